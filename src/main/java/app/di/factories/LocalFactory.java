/*
 * Dagger factory that returns a new LocalDependency from each get() call, as long as the module
 * reference is not null.
 */
package app.di.factories;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocalFactory implements Factory {
    public final AppModule module;

    public LocalFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        LocalDependency dependency = new LocalDependency();
        Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
