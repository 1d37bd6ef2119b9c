package app.license.factory;

import preferences.PreferencesRepository;
import h.a.Factory;
import j.a.Provider;

/**
 * Each get() wraps the provided preferences repository in a new PreferenceQueries.
 */
public final class TrackerFactory implements Factory<PreferenceQueries> {
    public final Provider<PreferencesRepository> licenseProvider;

    public TrackerFactory(Provider<PreferencesRepository> licenseProvider) {
        this.licenseProvider = licenseProvider;
    }

    @Override
    public PreferenceQueries get() {
        return new PreferenceQueries(licenseProvider.get());
    }
}
