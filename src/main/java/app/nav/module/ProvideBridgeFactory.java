/*
 * Serves the AppNavigator from the given provider under the NavigationFacade.Navigator type. When
 * that provider is scoped, every facade shares one navigator with any other binding that reads it.
 */
package app.nav.module;

import app.ui.navigation.AppNavigator;
import app.main.presenter.NavigationFacade;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes AppNavigator as NavigationFacade.Navigator; no new object is created.
 */
public final class ProvideBridgeFactory implements Factory<NavigationFacade.Navigator> {

    public final NavModule module;

    public final Provider<AppNavigator> navigatorProvider;

    public ProvideBridgeFactory(NavModule module, Provider<AppNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * A null from the navigator provider throws NullPointerException here, so it never reaches
     * NavigationFacade.
     */
    @Override
    public NavigationFacade.Navigator get() {
        AppNavigator navigator = navigatorProvider.get();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
