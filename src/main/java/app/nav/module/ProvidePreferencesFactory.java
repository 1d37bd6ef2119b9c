/*
 * Wraps the SharedPreferences from its provider in a new LicensePreferences on each get(). Two
 * calls therefore give two wrappers over whatever preferences the provider returns.
 */
package app.nav.module;

import android.content.SharedPreferences;

import app.licensing.storage.LicensePreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidePreferencesFactory implements Factory<LicensePreferences> {

    public final NetworkModule module;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public ProvidePreferencesFactory(NetworkModule module,
                                     Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public LicensePreferences get() {
        LicensePreferences provider = new LicensePreferences(sharedPreferencesProvider.get());
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
