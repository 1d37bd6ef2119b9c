package app.licensing.setup;

import app.navigation.Navigator;
import ease.billing.BillingManager;
import h.a.b;
import j.a.a;

public final class TrialPresenterFactory implements b {
    public final a<TrialController> trialProvider;

    public final a<BillingManager> licenseProvider;

    public final a<Navigator> lifecycleProvider;

    public TrialPresenterFactory(a<TrialController> trialProvider,
                                 a<BillingManager> licenseProvider,
                                 a<Navigator> lifecycleProvider) {
        this.trialProvider = trialProvider;
        this.licenseProvider = licenseProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        return new TrialWiring(
                trialProvider.get(),
                licenseProvider.get(),
                lifecycleProvider.get()
        );
    }
}
