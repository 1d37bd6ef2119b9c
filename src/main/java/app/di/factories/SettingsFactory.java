/*
 * Dagger factory that builds a PreferenceKeys from a Context and a SharedPreferences instance,
 * pulling each from its own provider on every get(). Each call constructs a new PreferenceKeys,
 * and nothing here caches it. The module reference is only null-checked.
 */
package app.di.factories;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.PreferenceKeys;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFactory implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public SettingsFactory(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Context context = contextProvider.get();
        // Both providers run before the module check, so their work happens even when get() then
        // throws for a null module.
        SharedPreferences sharedPreferences = preferencesProvider.get();
        if (module == null) {
            throw null;
        }
        // The checks run in argument order, so if both values are null the exception names
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        PreferenceKeys preferenceKeys = new PreferenceKeys(context, sharedPreferences);
        Preconditions.checkNotNull(preferenceKeys, "Cannot return null from a non-@Nullable @Provides method");
        return preferenceKeys;
    }
}
