/*
 * Creates a new LicenseQueries around the provider's LicenseManager on every get(). Whether that
 * manager is shared is left to the provider.
 */
package app.license.factory;

import app.licensing.manager.LicenseManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LicenseHolderFactory implements Factory<LicenseQueries> {
    public final Provider<LicenseManager> provider;

    public LicenseHolderFactory(Provider<LicenseManager> provider) {
        this.provider = provider;
    }

    @Override
    public LicenseQueries get() {
        return new LicenseQueries(provider.get());
    }
}
