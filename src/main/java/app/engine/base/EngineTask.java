package app.engine.base;

import app.component.AppStartup;
import app.core.AppHolder;
import app.state.StateNotifier;

/**
 * Captures the shared notifier and startup object at construction, so AppHolder.appComponent must
 * already be set.
 */
public abstract class EngineTask {
    public final StateNotifier stateNotifier;

    public final AppStartup appStartup;

    public EngineTask() {
        stateNotifier = StateNotifier.getInstance();

        appStartup = AppHolder.appComponent.getAppStartup();
    }

    public abstract void execute(EngineComponent component);
}
