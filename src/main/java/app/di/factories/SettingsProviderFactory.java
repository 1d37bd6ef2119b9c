/*
 * Dagger factory that returns the PreferenceKeys from its provider unchanged, after null-checking
 * the module and the value. It creates nothing itself, so whether callers share one PreferenceKeys
 * depends on that provider alone.
 */
package app.di.factories;

import app.settings.PreferenceKeys;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsProviderFactory implements Factory {
    public final AppModule module;
    public final Provider<PreferenceKeys> settingsProvider;

    public SettingsProviderFactory(AppModule module, Provider<PreferenceKeys> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        PreferenceKeys preferences = settingsProvider.get();
        if (module == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // This second check repeats the Kotlin check above for the same value, so it cannot fail
        // once that check has passed.
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
