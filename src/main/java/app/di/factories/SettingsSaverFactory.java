/*
 * Dagger factory that builds a SettingsSaver from three dependencies: SharedPreferences, the
 * PreferenceKeys settings and the FirebaseEventLogger analytics logger. On each get() it calls all
 * three providers, null-checks the module and then each value in turn. It then constructs a new
 * SettingsSaver.
 */
package app.di.factories;

import android.content.SharedPreferences;

import app.analytics.FirebaseEventLogger;

import app.settings.PreferenceKeys;

import app.settings.store.SettingsSaver;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSaverFactory implements Factory {
    public final AppModule module;
    public final Provider<FirebaseEventLogger> analyticsProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<PreferenceKeys> settingsProvider;

    /**
     * Parameter order is preferences, settings, analytics, which matches the SettingsSaver
     * constructor arguments but not the order in which the fields above are declared.
     */
    public SettingsSaverFactory(AppModule module, Provider<SharedPreferences> preferencesProvider, Provider<PreferenceKeys> settingsProvider, Provider<FirebaseEventLogger> analyticsProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // All three providers are called before the module check, so each provider runs even if
        // get() then throws.
        SharedPreferences sharedPreferences = preferencesProvider.get();
        PreferenceKeys preferences = settingsProvider.get();
        FirebaseEventLogger analytics = analyticsProvider.get();
        if (module == null) {
            throw null;
        }
        // The checks run in argument order, so when several values are null the exception names
        // sharedPreferences first, then preferences, then analytics.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        SettingsSaver settingsSaver = new SettingsSaver(sharedPreferences, preferences, analytics);
        Preconditions.checkNotNull(settingsSaver, "Cannot return null from a non-@Nullable @Provides method");
        return settingsSaver;
    }
}
