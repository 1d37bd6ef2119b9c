package app.nav.module;

import app.ui.navigation.AppModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Creates a fresh AppModel per call; scoping comes from the DoubleCheck wrapper.
 */
public final class ProvideModelFactory implements Factory<AppModel> {

    public final NavModule module;

    public ProvideModelFactory(NavModule module) {
        this.module = module;
    }

    @Override
    public AppModel get() {
        AppModel model = new AppModel();
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
