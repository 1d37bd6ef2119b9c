/*
 * Assembles the navigation-level object graph for one activity from NavModule, ActivityModule and
 * the parent AppComponent. The constructor only links providers. Those wrapped in DoubleCheck
 * build their object on the first get() and return that same instance afterwards, so the fragment
 * switcher, activity, RouterState, both presenters, NavController and AppNavigator exist once per
 * component. Parent bindings come through small Provider adapters that call AppComponent on every
 * get() and reject null. navigationFacade() and routeFactory() build a new object on every call,
 * but both reuse the one scoped AppNavigator underneath.
 */
package app.nav.component;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.license.factory.LaunchBillingFlow;
import app.license.factory.LicenseQueries;
import app.ui.navigation.FragmentSwitcher;
import app.ui.navigation.AppNavigator;
import app.ui.navigation.AppNavigatorFactory;
import app.main.presenter.AppPresenter;
import app.main.presenter.MainPresenter;
import app.main.presenter.NavigationFacade;
import app.main.presenter.RouteFactory;
import app.main.presenter.RouterState;
import app.core.RouterFactory;
import app.nav.module.ActivityModule;
import app.nav.module.NavModule;
import app.nav.module.ProvideActivityFactory;
import app.nav.module.ProvideBridgeFactory;
import app.nav.module.ProvideFragmentSwitcherFactory;
import app.nav.module.ProvideNavControllerFactory;
import app.nav.module.ProvideNavigatorFactory;
import app.nav.module.ProvideNavigatorTypedFactory;
import app.nav.module.ProvidePresenterFactory;
import app.nav.module.ProvideMainPresenterFactory;
import app.nav.module.ProvideStateFactory;
import app.navigation.Navigator;
import app.core.main.prefs.AppSettings;
import app.state.EulaPreferences;
import app.state.help.GuideLinkProvider;
import app.update.presenter.SettingsHolder;
import app.update.presenter.UpdateComponents;
import app.update.presenter.UpdatePresenter;
import app.license.check.LicenseChecker;
import app.overlay.permission.AppInfo;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.OverlayPermissionChecker;
import app.overlay.permission.PermissionRequester;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Every scoped object below lives as long as this instance, so a new NavComponentImpl yields a new
 * RouterState, new presenters and a new navigator.
 */
public final class NavComponentImpl implements NavComponent {

    public Provider<FragmentSwitcher> fragmentSwitcherProvider;

    public Provider<FragmentActivity> activityProvider;

    /**
     * Scoped, so getStateHolder() returns one RouterState per component. inject() fills whatever
     * RouterState it is handed, which need not be this one.
     */
    public Provider<RouterState> routerStateProvider;

    public Provider<RouterFactory> routerFactoryProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    /**
     * These three adapters feed only appPresenterProvider, which is scoped. The parent is
     * therefore consulted for them once, when the AppPresenter is first built.
     */
    public Provider<AppInfo> appInfoProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<GuideLinkProvider> guideLinkProviderProvider;

    public Provider<AppPresenter> appPresenterProvider;

    public Provider<NavController> navControllerProvider;

    public Provider<AppNavigator> appNavigatorProvider;

    public Provider<RouteFactory.Callbacks> routeCallbacksProvider;

    public Provider<NavigationFacade.Navigator> facadeNavigatorProvider;

    /**
     * inject(), navigationFacade() and routeFactory() call the parent's getters directly on each
     * call instead of going through provider fields.
     */
    public final AppComponent component;

    /**
     * Each provider must be assigned before any provider that takes it as an argument, for example
     * activityProvider before navControllerProvider, and navControllerProvider before
     * appNavigatorProvider. Passing a still-null field would hand a null provider to the factory.
     * No domain object is created here, because DoubleCheck defers each one to its first get().
     */
    public NavComponentImpl(NavModule navModule, ActivityModule activityModule, AppComponent appComponent) {
        this.component = appComponent;

        this.fragmentSwitcherProvider = DoubleCheck.provider(new ProvideFragmentSwitcherFactory(navModule));
        this.activityProvider = DoubleCheck.provider(new ProvideActivityFactory(activityModule));
        this.routerStateProvider = DoubleCheck.provider(new ProvideStateFactory(navModule));
        this.routerFactoryProvider = new NavComponentImpl.RouterFactoryProvider(appComponent);
        // Scoped, so RouterFactory.create() runs at most once per component even though
        // RouterFactoryProvider asks the parent on each call.
        this.mainPresenterProvider = DoubleCheck.provider(new ProvideMainPresenterFactory(navModule, routerFactoryProvider));
        this.appInfoProvider = new NavComponentImpl.AppInfoProvider(appComponent);
        this.navigatorProvider = new NavComponentImpl.NavigatorProvider(appComponent);
        this.guideLinkProviderProvider = new NavComponentImpl.GuideLinkProviderProvider(appComponent);
        this.appPresenterProvider = DoubleCheck.provider(new ProvidePresenterFactory(navModule, appInfoProvider, navigatorProvider, guideLinkProviderProvider));
        // The NavController is found on first use, not here. The first get(), even an indirect one
        // through navigationFacade() or routeFactory(), must come after the activity's navigation
        // host exists, or the lookup throws.
        this.navControllerProvider = DoubleCheck.provider(new ProvideNavControllerFactory(navModule, activityProvider));
        // The same AppNavigator instance backs routeCallbacksProvider, facadeNavigatorProvider
        // and the typed binding below, because all three read this one scoped provider.
        this.appNavigatorProvider = DoubleCheck.provider(new AppNavigatorFactory(navControllerProvider, activityProvider));
        this.routeCallbacksProvider = DoubleCheck.provider(new ProvideNavigatorFactory(navModule, appNavigatorProvider));
        this.facadeNavigatorProvider = DoubleCheck.provider(new ProvideBridgeFactory(navModule, appNavigatorProvider));
        // This binding is built but its provider is not kept.
        DoubleCheck.provider(new ProvideNavigatorTypedFactory(navModule, appNavigatorProvider));
    }

    @Override
    public RouterState getStateHolder() {
        // On the first call this creates the RouterState through ProvideStateFactory. Nothing here
        // fills its fields; inject() does that.
        return routerStateProvider.get();
    }

    /**
     * Fills the RouterState from parent bindings plus the scoped FragmentSwitcher. Each parent
     * getter is null-checked in turn. A null throws NullPointerException with that message: fields
     * assigned before it stay set, and the later ones are left untouched.
     */
    @Override
    public void inject(RouterState routerState) {

        EulaPreferences eulaPreferences = component.getEulaPreferences();
        Preconditions.checkNotNull(eulaPreferences, "Cannot return null from a non-@Nullable component method");
        routerState.eulaPreferences = eulaPreferences;

        // Not stored on its own; it is paired with a SettingsHolder into UpdateComponents below.
        UpdatePresenter updatePresenter = component.getUpdatePresenter();
        Preconditions.checkNotNull(updatePresenter, "Cannot return null from a non-@Nullable component method");

        AppSettings appSettings = component.getAppSettings();
        Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
        // A new SettingsHolder is built around the parent's AppSettings on every inject() call.
        SettingsHolder settingsHolder = new SettingsHolder(appSettings);

        routerState.updateComponents = new UpdateComponents(updatePresenter, settingsHolder);

        AppInfo appInfo = component.getAppInfo();
        Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable component method");
        routerState.appInfo = appInfo;

        Navigator navigator = component.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        routerState.navigator = navigator;

        // Scoped, so every RouterState injected by this component shares one FragmentSwitcher.
        routerState.fragmentSwitcher = fragmentSwitcherProvider.get();

        OverlayPermissionChecker permissionChecker = component.getOverlayPermissionChecker();
        Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        routerState.overlayPermissionChecker = permissionChecker;

        PermissionRequester permissionRequester = component.getPermissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        routerState.permissionRequester = permissionRequester;

        CrashLogger crashLogger = component.getCrashLogger();
        Preconditions.checkNotNull(crashLogger, "Cannot return null from a non-@Nullable component method");
        // The CrashLogger is stored in the field named errorReporter.
        routerState.errorReporter = crashLogger;

    }

    /**
     * The first call asks the parent for RouterFactory and calls create() on it. Later calls
     * return the cached presenter.
     */
    @Override
    public MainPresenter getMainPresenter() {
        return mainPresenterProvider.get();
    }

    /**
     * Returns a new NavigationFacade per call. Context, AppInfo and LicenseChecker come straight
     * from the parent, while the navigator is the component's single AppNavigator served through
     * ProvideBridgeFactory.
     */
    @Override
    public NavigationFacade navigationFacade() {
        Context context = component.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");

        // If nothing has asked for it yet, this call creates the NavController and AppNavigator.
        NavigationFacade.Navigator navigator = facadeNavigatorProvider.get();

        AppInfo info = component.getAppInfo();
        Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable component method");

        LicenseChecker checker = component.getLicenseChecker();
        Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable component method");
        return new NavigationFacade(context, navigator, info, checker);
    }

    /**
     * The first call builds the AppPresenter from three parent bindings. Later calls return that
     * same presenter.
     */
    @Override
    public AppPresenter getAppPresenter() {
        return appPresenterProvider.get();
    }

    /**
     * Returns a new RouteFactory per call, built from four parent bindings and the scoped
     * AppNavigator acting as its callbacks. Values are fetched in argument order, so a null
     * LicenseChecker throws before the later ones are requested.
     */
    @Override
    public RouteFactory routeFactory() {
        LicenseChecker checker = component.getLicenseChecker();
        Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable component method");

        LicenseQueries queries = component.getLicenseQueries();
        Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable component method");

        AppInfo info = component.getAppInfo();
        Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable component method");

        RouteFactory.Callbacks callbacks = routeCallbacksProvider.get();

        LaunchBillingFlow flow = component.getLaunchBillingFlow();
        Preconditions.checkNotNull(flow, "Cannot return null from a non-@Nullable component method");
        return new RouteFactory(checker, queries, info, callbacks, flow);
    }

    /**
     * Turns the parent's getter into a Provider. It caches nothing, so any single-instance
     * behaviour comes from the DoubleCheck wrapping whatever consumes it.
     */
    public static class RouterFactoryProvider implements Provider<RouterFactory> {

        public final AppComponent component;

        public RouterFactoryProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public RouterFactory get() {
            RouterFactory routerFactory = component.getRouterFactory();
            Preconditions.checkNotNull(routerFactory, "Cannot return null from a non-@Nullable component method");
            return routerFactory;
        }
    }

    /**
     * Same pattern as RouterFactoryProvider, for the parent's AppInfo.
     */
    public static class AppInfoProvider implements Provider<AppInfo> {
        public final AppComponent component;

        public AppInfoProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public AppInfo get() {
            AppInfo appInfo = component.getAppInfo();
            Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable component method");
            return appInfo;
        }
    }

    /**
     * Same pattern as RouterFactoryProvider, for the parent's Navigator.
     */
    public static class NavigatorProvider implements Provider<Navigator> {

        public final AppComponent component;

        public NavigatorProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Navigator get() {
            Navigator navigator = component.getNavigator();
            Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }
    /**
     * Same pattern as RouterFactoryProvider, for the parent's GuideLinkProvider.
     */
    public static class GuideLinkProviderProvider implements Provider<GuideLinkProvider> {

        public final AppComponent component;

        public GuideLinkProviderProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public GuideLinkProvider get() {
            GuideLinkProvider guideLinkProvider = component.getGuideLinkProvider();
            Preconditions.checkNotNull(guideLinkProvider, "Cannot return null from a non-@Nullable component method");
            return guideLinkProvider;
        }
    }
}
