/*
 * On each get(), builds a LicenseUseCases from a preferences repository and a LicenseQueries. Both
 * are fetched from their providers at call time rather than at construction, so each instance
 * receives what the providers return then.
 */
package app.license.factory;

import preferences.PreferencesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsManagerFactory implements Factory<LicenseUseCases> {
    public final Provider<PreferencesRepository> licenseProvider;
    public final Provider<LicenseQueries> holderProvider;

    public SettingsManagerFactory(Provider<PreferencesRepository> licenseProvider, Provider<LicenseQueries> holderProvider) {
        this.licenseProvider = licenseProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public LicenseUseCases get() {
        return new LicenseUseCases(licenseProvider.get(), holderProvider.get());
    }
}
