/*
 * Creates a new UpdatePresenter from an UpdateInfoSource on each get(). The source is resolved at
 * call time, so presenters from separate calls share a source only if that provider returns the
 * same instance.
 */
package app.nav.module;

import app.update.source.UpdateInfoSource;
import app.update.presenter.UpdatePresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideUpdatePresenterFactory implements Factory<UpdatePresenter> {

    public final NetworkModule module;

    public final Provider<UpdateInfoSource> sourceProvider;

    public ProvideUpdatePresenterFactory(NetworkModule module,
                                         Provider<UpdateInfoSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public UpdatePresenter get() {
        UpdatePresenter updatePresenter = new UpdatePresenter(sourceProvider.get());
        Preconditions.checkNotNull(updatePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return updatePresenter;
    }
}
