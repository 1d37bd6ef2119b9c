/*
 * Creates a new RouterState through its no-argument constructor on each get(). NavComponentImpl
 * caches it, and inject() fills its fields.
 */
package app.nav.module;

import app.main.presenter.RouterState;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProvideStateFactory implements Factory<RouterState> {

    public final NavModule module;

    public ProvideStateFactory(NavModule module) {
        this.module = module;
    }

    @Override
    public RouterState get() {
        RouterState holder = new RouterState();
        Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
