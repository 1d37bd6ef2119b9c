/*
 * Dagger factory that builds a new LicenseManager on each get(). It passes the Context,
 * LicenseChecker, LicenseStore, Labeled and BillingManager in that constructor order, and
 * signerProvider is the one that supplies the BillingManager. The providers' own scopes decide
 * whether these dependencies are shared or fresh; this class does not.
 */
package app.licensing.manager;

import android.content.Context;

import app.license.check.LicenseChecker;
import app.licensing.storage.LicenseStore;
import ease.billing.BillingManager;
import ease.billing.Labeled;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrialTimerFactory implements Factory<LicenseManager> {
    public final Provider<Context> contextProvider;
    public final Provider<LicenseChecker> lifecycleProvider;
    public final Provider<LicenseStore> licenseStoreProvider;
    public final Provider<Labeled> settingsProvider;
    public final Provider<BillingManager> signerProvider;

    public TrialTimerFactory(Provider<Context> contextProvider, Provider<LicenseChecker> lifecycleProvider,
                             Provider<LicenseStore> licenseStoreProvider, Provider<Labeled> settingsProvider,
                             Provider<BillingManager> signerProvider) {
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.licenseStoreProvider = licenseStoreProvider;
        this.settingsProvider = settingsProvider;
        this.signerProvider = signerProvider;
    }
    @Override
    public LicenseManager get() {
        // Each provider is asked for its value at call time, in parameter order, so a provider
        // that throws stops construction before any later provider is called.
        return new LicenseManager(
                contextProvider.get(),
                lifecycleProvider.get(),
                licenseStoreProvider.get(),
                settingsProvider.get(),
                signerProvider.get());
    }
}
