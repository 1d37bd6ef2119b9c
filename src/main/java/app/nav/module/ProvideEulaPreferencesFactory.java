package app.nav.module;

import app.core.main.prefs.AppSettings;
import app.state.EulaPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: each get() creates a new EulaPreferences from the current configuration and settings.
 */
public final class ProvideEulaPreferencesFactory implements Factory<EulaPreferences> {

    public final Provider<EulaPreferences.EulaConfig> configurationProvider;

    public final Provider<AppSettings> appSettingsProvider;

    public final NetworkModule module;

    public ProvideEulaPreferencesFactory(NetworkModule module,
                                         Provider<EulaPreferences.EulaConfig> configurationProvider,
                                         Provider<AppSettings> appSettingsProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public EulaPreferences get() {
        // Both providers are resolved on every call, left to right: configuration first, then
        // settings. Two calls build two separate EulaPreferences.
        EulaPreferences eulaPreferences = new EulaPreferences(
                configurationProvider.get(),appSettingsProvider.get()
        );
        // A new expression never yields null, so this only keeps the provider contract.
        Preconditions.checkNotNull(eulaPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return eulaPreferences;
    }
}
