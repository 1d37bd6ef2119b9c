package app.licensing.setup;

import app.engine.callback.ListenerRegistry;
import app.license.check.LicenseChecker;
import app.licensing.manager.CountdownTimer;
import app.navigation.Navigator;
import app.state.StateNotifier;
import h.a.b;
import j.a.a;

public final class TrialControllerFactory implements b {
    public final a<ListenerRegistry> monitorProvider;
    public final a<LicenseChecker> lifecycleProvider;
    public final a<StateNotifier> registryProvider;
    public final a<Navigator> actionsProvider;
    public final a<CountdownTimer> timerProvider;
    public TrialControllerFactory(a<ListenerRegistry> monitorProvider,
                                  a<LicenseChecker> lifecycleProvider,
                                  a<StateNotifier> registryProvider,
                                  a<Navigator> actionsProvider,
                                  a<CountdownTimer> timerProvider) {
        this.monitorProvider = monitorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.registryProvider = registryProvider;
        this.actionsProvider = actionsProvider;
        this.timerProvider = timerProvider;
    }
    @Override
    public Object get() {
        return new TrialController(
          monitorProvider.get(),
          lifecycleProvider.get(),
          registryProvider.get(),
          actionsProvider.get(),
          timerProvider.get());
    }
}
