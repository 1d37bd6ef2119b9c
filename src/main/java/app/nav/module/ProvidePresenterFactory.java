/*
 * Builds a new AppPresenter on each get() from AppInfo, Navigator and GuideLinkProvider, resolving
 * the three providers in that order.
 */
package app.nav.module;

import app.main.presenter.AppPresenter;
import app.navigation.Navigator;
import app.state.help.GuideLinkProvider;
import app.overlay.permission.AppInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<AppPresenter> {

    public final NavModule module;

    public final Provider<AppInfo> appInfoProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<GuideLinkProvider> guideLinkProviderProvider;

    public ProvidePresenterFactory(NavModule module,
                                   Provider<AppInfo> appInfoProvider,
                                   Provider<Navigator> navigatorProvider,
                                   Provider<GuideLinkProvider> guideLinkProviderProvider) {
        this.module = module;
        this.appInfoProvider = appInfoProvider;
        this.navigatorProvider = navigatorProvider;
        this.guideLinkProviderProvider = guideLinkProviderProvider;
    }

    @Override
    public AppPresenter get() {
        // In NavComponentImpl this factory sits behind DoubleCheck. The three parent getters are
        // called only at the first getAppPresenter(), and later calls reuse that presenter without
        // consulting the parent again.
        AppPresenter presenter = new AppPresenter(
                appInfoProvider.get(),
                navigatorProvider.get(),
                guideLinkProviderProvider.get()
        );
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
