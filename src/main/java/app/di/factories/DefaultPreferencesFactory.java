package app.di.factories;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import d.c.b.b.b.i.j_2;

import h.a.Factory;

import j.a.Provider;

import k.h.b.Intrinsics;

/**
 * Supplies the app's default SharedPreferences for the injected context.
 */
public final class DefaultPreferencesFactory implements Factory {
    public final ModuleHolder module;
    public final Provider<Context> contextProvider;

    public DefaultPreferencesFactory(ModuleHolder module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ModuleHolder module = this.module;
        // The context is fetched before the module null check.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        Intrinsics.e(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Checks the platform return value for null, since the declared type does not rule it out.
        Intrinsics.d(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        j_2.A(defaultSharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return defaultSharedPreferences;
    }
}
