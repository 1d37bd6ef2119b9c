/*
 * Dagger factory whose get() builds a new Pair of three fixed strings on every call, once it has
 * checked that the module reference is not null.
 */
package app.di.factories;

import app.model.Pair;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AdConfigFactory implements Factory {
    public final AppModule module;

    public AdConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // throw null raises a NullPointerException, so a factory built without a module fails on
        // its first get().
        if (module == null) {
            throw null;
        }
        Pair pair = new Pair("YOUR_ADMOB_APP_ID", "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2");
        Preconditions.checkNotNull(pair, "Cannot return null from a non-@Nullable @Provides method");
        return pair;
    }
}
