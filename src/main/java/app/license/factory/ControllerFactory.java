/*
 * Each get() creates a LaunchBillingFlow from the billing manager and license queries supplied by
 * the two providers at call time. The factory holds no state beyond those providers.
 */
package app.license.factory;

import ease.billing.BillingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<LaunchBillingFlow> {
    public final Provider<BillingManager> licenseProvider;
    public final Provider<LicenseQueries> holderProvider;

    public ControllerFactory(Provider<BillingManager> licenseProvider, Provider<LicenseQueries> holderProvider) {
        this.licenseProvider = licenseProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public LaunchBillingFlow get() {
        return new LaunchBillingFlow(licenseProvider.get(), holderProvider.get());
    }
}
