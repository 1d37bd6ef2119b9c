package app.nav.module;

import app.update.source.UpdateInfoSource;
import app.update.presenter.UpdatePresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the source in a new UpdatePresenter.
 */
public final class ProvideRepositoryFactory implements Factory<UpdatePresenter> {

    public final NetworkModule module;

    public final Provider<UpdateInfoSource> sourceProvider;

    public ProvideRepositoryFactory(NetworkModule module,
                                    Provider<UpdateInfoSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public UpdatePresenter get() {
        UpdatePresenter provider = new UpdatePresenter(sourceProvider.get());
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
