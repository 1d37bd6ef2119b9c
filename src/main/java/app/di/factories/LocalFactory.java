package app.di.factories;

import d.c.b.b.b.i.j_2;

import h.a.Factory;

/**
 * Provider for a new LocalDependency on every call; the module is checked for null but not
 * otherwise used.
 */
public final class LocalFactory implements Factory {
    public final ModuleHolder module;

    public LocalFactory(ModuleHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        LocalDependency dependency = new LocalDependency();
        // Rejects a null result.
        j_2.A(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
