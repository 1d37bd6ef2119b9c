/*
 * Dagger factory that returns a new ToggleHolder constructed with false from each get(), after
 * null-checking the module.
 */
package app.di.factories;

import app.toggle.ToggleHolder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ToggleHolderFactory implements Factory {
    public final AppModule module;

    public ToggleHolderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }

        ToggleHolder holder = new ToggleHolder(false);
        Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
