/*
 * Dagger factory that builds a new TrialController on each get() from a ListenerRegistry,
 * LicenseChecker, StateNotifier, Navigator and CountdownTimer taken from their providers.
 */
package app.licensing.setup;

import app.engine.callback.ListenerRegistry;
import app.license.check.LicenseChecker;
import app.licensing.manager.CountdownTimer;
import app.navigation.Navigator;
import app.state.StateNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrialControllerFactory implements Factory<TrialController> {
    public final Provider<ListenerRegistry> monitorProvider;
    public final Provider<LicenseChecker> lifecycleProvider;
    public final Provider<StateNotifier> registryProvider;
    public final Provider<Navigator> actionsProvider;
    public final Provider<CountdownTimer> timerProvider;
    public TrialControllerFactory(Provider<ListenerRegistry> monitorProvider,
                                  Provider<LicenseChecker> lifecycleProvider,
                                  Provider<StateNotifier> registryProvider,
                                  Provider<Navigator> actionsProvider,
                                  Provider<CountdownTimer> timerProvider) {
        this.monitorProvider = monitorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.registryProvider = registryProvider;
        this.actionsProvider = actionsProvider;
        this.timerProvider = timerProvider;
    }
    @Override
    public TrialController get() {
        // Each new controller registers listeners on the checker and the notifier and resets the
        // supplied timer. Calling get() more than once therefore gives controllers that all react
        // to the same events and all reset the same timer whenever the providers return shared
        // instances.
        return new TrialController(
          monitorProvider.get(),
          lifecycleProvider.get(),
          registryProvider.get(),
          actionsProvider.get(),
          timerProvider.get());
    }
}
