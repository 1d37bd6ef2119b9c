/*
 * Dagger factory that builds a new TrialWiring on each get() from the TrialController,
 * BillingManager and Navigator providers, in that argument order.
 */
package app.licensing.setup;

import app.navigation.Navigator;
import ease.billing.BillingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrialPresenterFactory implements Factory<TrialWiring> {
    public final Provider<TrialController> trialProvider;

    public final Provider<BillingManager> licenseProvider;

    public final Provider<Navigator> lifecycleProvider;

    public TrialPresenterFactory(Provider<TrialController> trialProvider,
                                 Provider<BillingManager> licenseProvider,
                                 Provider<Navigator> lifecycleProvider) {
        this.trialProvider = trialProvider;
        this.licenseProvider = licenseProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public TrialWiring get() {
        // Asking trialProvider for a controller may construct one, which registers its listeners
        // and resets the trial timer as a side effect.
        return new TrialWiring(
                trialProvider.get(),
                licenseProvider.get(),
                lifecycleProvider.get()
        );
    }
}
