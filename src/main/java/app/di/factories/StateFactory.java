/*
 * Dagger factory that returns a new StateDependency from each get() call, after checking that the
 * module reference is not null.
 */
package app.di.factories;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class StateFactory implements Factory {
    public final AppModule module;

    public StateFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }

        StateDependency dependency = new StateDependency();
        Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
