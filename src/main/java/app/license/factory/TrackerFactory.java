/*
 * Holds only the preferences provider and reads it on every get() rather than once at
 * construction. Each PreferencesHolder therefore receives whatever repository the provider returns
 * at that moment.
 */
package app.license.factory;

import preferences.PreferencesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the provided preferences repository in a new PreferencesHolder.
 */
public final class TrackerFactory implements Factory<PreferencesHolder> {
    public final Provider<PreferencesRepository> licenseProvider;

    public TrackerFactory(Provider<PreferencesRepository> licenseProvider) {
        this.licenseProvider = licenseProvider;
    }

    @Override
    public PreferencesHolder get() {
        return new PreferencesHolder(licenseProvider.get());
    }
}
