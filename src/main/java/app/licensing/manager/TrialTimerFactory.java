package app.licensing.manager;

import android.content.Context;

import app.license.check.LicenseChecker;
import app.licensing.storage.LicenseStore;
import ease.billing.BillingManager;
import ease.billing.Labeled;
import h.a.b;
import j.a.a;

public final class TrialTimerFactory implements b {
    public final a<Context> contextProvider;
    public final a<LicenseChecker> lifecycleProvider;
    public final a<LicenseStore> licenseStoreProvider;
    public final a<Labeled> settingsProvider;
    public final a<BillingManager> signerProvider;

    public TrialTimerFactory(a<Context> contextProvider, a<LicenseChecker> lifecycleProvider,
                             a<LicenseStore> licenseStoreProvider, a<Labeled> settingsProvider,
                             a<BillingManager> signerProvider) {
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.licenseStoreProvider = licenseStoreProvider;
        this.settingsProvider = settingsProvider;
        this.signerProvider = signerProvider;
    }
    @Override
    public Object get() {
        return new LicenseManager(
                contextProvider.get(),
                lifecycleProvider.get(),
                licenseStoreProvider.get(),
                settingsProvider.get(),
                signerProvider.get());
    }
}
