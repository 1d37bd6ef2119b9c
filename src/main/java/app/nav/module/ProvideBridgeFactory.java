package app.nav.module;

import app.main.model.AppNavigator;
import app.main.presenter.NavigationFacade;
import d.c.b.b.b.i.j_2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes AppNavigator as NavigationFacade.PresenterFactory; no new object is created.
 */
public final class ProvideBridgeFactory implements Factory<NavigationFacade.PresenterFactory> {

    public final NavModule module;

    public final Provider<AppNavigator> navigatorProvider;

    public ProvideBridgeFactory(NavModule module, Provider<AppNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public NavigationFacade.PresenterFactory get() {
        AppNavigator navigator = navigatorProvider.get();
        j_2.A(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
