/*
 * Returns the AppNavigator from the given provider typed as plain Object, after a null check.
 * Callers must cast it to reach any navigator method.
 */
package app.nav.module;

import app.ui.navigation.AppNavigator;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideNavigatorTypedFactory implements Factory<Object> {

    public final NavModule module;

    public final Provider<AppNavigator> navigatorProvider;

    public ProvideNavigatorTypedFactory(NavModule module,
                                        Provider<AppNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        AppNavigator navigator = navigatorProvider.get();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
