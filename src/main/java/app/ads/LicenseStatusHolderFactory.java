/*
 * Creates a new LicenseStatusHolder on each get(), around whatever LicenseChecker the provider
 * returns at that moment; the factory keeps nothing besides the provider.
 */
package app.ads;

import app.license.check.LicenseChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicenseStatusHolderFactory implements Factory<LicenseStatusHolder> {
    public final Provider<LicenseChecker> licenseProvider;

    public LicenseStatusHolderFactory(Provider<LicenseChecker> licenseProvider) {
        this.licenseProvider = licenseProvider;
    }

    @Override
    public LicenseStatusHolder get() {
        return new LicenseStatusHolder(licenseProvider.get());
    }
}
