package app.nav.module;

import app.main.presenter.RouterState;
import d.c.b.b.b.i.j_2;
import dagger.internal.Factory;

/**
 * Creates an empty RouterState; its fields are filled later by injectMembers.
 */
public final class ProvideStateFactory implements Factory<RouterState> {

    public final NavModule module;

    public ProvideStateFactory(NavModule module) {
        this.module = module;
    }

    @Override
    public RouterState get() {
        RouterState holder = new RouterState();
        j_2.A(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
