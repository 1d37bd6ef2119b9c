/*
 * Tracks at most one running engine, built by the factory from the accessibility service. The
 * state is worked out from which fields are set, and start and stop also set flags on the shared
 * state notifier. Factory and service must both be assigned before start.
 */
package app.engine;

import app.state.StateNotifier;
import d.a.b.accessibility.AccessibilityHub;
import app.overlay.permission.CrashLogger;

/**
 * Owns at most one engine instance, created from the factory and service and dropped on stop.
 */
public class Engine {

    public enum EngineState {
        STATE_DISABLED, STATE_STOPPED, STATE_RUNNING
    }

    public EngineBase engine;

    public EngineBase.EngineFactory factory;

    public AccessibilityHub service;

    public final CrashLogger crashLogger;

    public Engine(CrashLogger crashLogger) {
        this.crashLogger = crashLogger;
    }

    public EngineState getState() {
        // DISABLED is checked first, so an engine that was started still reports DISABLED once its
        // factory or service is cleared.
        if (factory == null || service == null) return EngineState.STATE_DISABLED;
        if (engine == null) return EngineState.STATE_STOPPED;
        return EngineState.STATE_RUNNING;
    }

    public boolean isDisabled() { return getState() == EngineState.STATE_DISABLED; }
    public boolean isRunning() { return getState() == EngineState.STATE_RUNNING; }

    public void start() {
        if (factory == null || service == null) {
            crashLogger.logException(new IllegalStateException("trying to start non-initialized engine"));
            return;
        }
        engine = factory.create(service);

        StateNotifier.getInstance().setSecondFlag(true);
    }

    public void stop() {
        // Misuse is logged through the crash logger instead of thrown, so the caller carries on.
        if (engine == null) {
            crashLogger.logException(new IllegalStateException("trying to stop non-initialized engine"));
            return;
        }

        engine.destroy();
        engine = null;

        StateNotifier.getInstance().setSecondFlag(false);
        // Stop also clears the third flag, which start never sets.
        StateNotifier.getInstance().setThirdFlag(false);
    }

}
