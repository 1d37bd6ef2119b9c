/*
 * Obtains a MainPresenter by asking the RouterFactory provider for a factory and calling create()
 * on it, so each get() returns whatever that create() produces.
 */
package app.nav.module;

import app.main.presenter.MainPresenter;
import app.core.RouterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideMainPresenterFactory implements Factory<MainPresenter> {

    public final Provider<RouterFactory> routerFactoryProvider;

    public final NavModule module;

    public ProvideMainPresenterFactory(NavModule module, Provider<RouterFactory> routerFactoryProvider) {
        this.module = module;
        this.routerFactoryProvider = routerFactoryProvider;
    }

    @Override
    public MainPresenter get() {
        // A null from create() throws NullPointerException here. In NavComponentImpl this path
        // runs once, because DoubleCheck caches the result.
        MainPresenter presenter = routerFactoryProvider.get().create();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
