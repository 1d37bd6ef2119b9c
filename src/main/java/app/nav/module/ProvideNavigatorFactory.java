/*
 * Serves the AppNavigator from the given provider under the RouteFactory.Callbacks type. With
 * NavComponentImpl's scoped provider, RouteFactory callbacks and the navigation facade act on the
 * same navigator.
 */
package app.nav.module;

import app.ui.navigation.AppNavigator;
import app.main.presenter.RouteFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes AppNavigator as RouteFactory.Callbacks; no new object is created.
 */
public final class ProvideNavigatorFactory implements Factory<RouteFactory.Callbacks> {

    public final NavModule module;

    public final Provider<AppNavigator> navigatorProvider;

    public ProvideNavigatorFactory(NavModule module, Provider<AppNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * A null from the provider throws NullPointerException before it can reach RouteFactory.
     */
    @Override
    public RouteFactory.Callbacks get() {
        AppNavigator navigator = navigatorProvider.get();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
