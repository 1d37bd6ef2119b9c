package app.nav.module;

import app.core.main.prefs.AppSettings;
import app.state.EulaPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: each get() creates a new EulaPreferences from the current configuration and settings.
 */
public final class ProvideConfigFactory implements Factory<EulaPreferences> {

    public final Provider<EulaPreferences.EulaConfig> configurationProvider;

    public final Provider<AppSettings> preferencesProvider;

    public final NetworkModule module;

    public ProvideConfigFactory(NetworkModule module,
                                Provider<EulaPreferences.EulaConfig> configurationProvider,
                                Provider<AppSettings> preferencesProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EulaPreferences get() {
        EulaPreferences provider = new EulaPreferences(
                configurationProvider.get(),preferencesProvider.get()
        );
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
