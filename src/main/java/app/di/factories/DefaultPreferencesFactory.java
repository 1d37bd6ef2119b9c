/*
 * Dagger factory that takes a Context from its provider and returns that context's default
 * SharedPreferences from PreferenceManager. Each get() repeats both the provider call and the
 * lookup. The null checks make a missing context or result fail here instead of later.
 */
package app.di.factories;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPreferencesFactory implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public DefaultPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // The context is fetched before the module check, so the provider runs even when the
        // module is null.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        // A null context throws here, and the message names the parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The message string is only the exception text for a null lookup result and has no effect
        // otherwise.
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        Preconditions.checkNotNull(defaultSharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return defaultSharedPreferences;
    }
}
