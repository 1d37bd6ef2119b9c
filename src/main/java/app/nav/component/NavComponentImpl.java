package app.nav.component;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.license.factory.LaunchBillingFlow;
import app.license.factory.LicenseQueries;
import app.ui.navigation.AppModel;
import app.ui.navigation.AppNavigator;
import app.ui.navigation.MainNavigatorFactory;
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
import app.nav.module.ProvideModelFactory;
import app.nav.module.ProvideNavControllerFactory;
import app.nav.module.ProvideNavigatorFactory;
import app.nav.module.ProvideNavigatorTypedFactory;
import app.nav.module.ProvidePresenterFactory;
import app.nav.module.ProvideRoutingFactory;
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

public final class NavComponentImpl implements NavComponent {

    public Provider<AppModel> modelProvider;

    public Provider<FragmentActivity> activityProvider;

    public Provider<RouterState> stateProvider;

    public Provider<RouterFactory> factoryProvider;

    public Provider<MainPresenter> routerProvider;

    public Provider<AppInfo> infoProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<GuideLinkProvider> supportInfoProvider;

    public Provider<AppPresenter> presenterProvider;

    public Provider<NavController> navControllerProvider;

    public Provider<AppNavigator> bridgeNavigatorProvider;

    public Provider<RouteFactory.Callbacks> controllerFactoryProvider;

    public Provider<NavigationFacade.Navigator> presenterFactoryProvider;

    public final AppComponent component;

    /**
     * Wiring order matters: each provider is created after the providers it is built from, so
     * every factory receives a non-null provider. DoubleCheck wraps make those bindings single
     * instances per component; the nested AppComponent providers are unscoped and call the parent
     * component on every get().
     */
    public NavComponentImpl(NavModule navModule, ActivityModule activityModule, AppComponent appComponent) {
        this.component = appComponent;

        this.modelProvider = DoubleCheck.provider(new ProvideModelFactory(navModule));
        this.activityProvider = DoubleCheck.provider(new ProvideActivityFactory(activityModule));
        this.stateProvider = DoubleCheck.provider(new ProvideStateFactory(navModule));
        this.factoryProvider = new NavComponentImpl.FactoryProvider(appComponent);
        // Scoped, so RouterFactory.create() runs at most once per component even though
        // FactoryProvider asks the parent on each call.
        this.routerProvider = DoubleCheck.provider(new ProvideRoutingFactory(navModule, factoryProvider));
        this.infoProvider = new NavComponentImpl.InfoProvider(appComponent);
        this.navigatorProvider = new NavComponentImpl.NavigatorProvider(appComponent);
        this.supportInfoProvider = new NavComponentImpl.SupportInfoProvider(appComponent);
        this.presenterProvider = DoubleCheck.provider(new ProvidePresenterFactory(navModule, infoProvider, navigatorProvider, supportInfoProvider));
        this.navControllerProvider = DoubleCheck.provider(new ProvideNavControllerFactory(navModule, activityProvider));
        // The same AppNavigator instance backs controllerFactoryProvider, presenterFactoryProvider
        // and the typed binding below, because all three read this one scoped provider.
        this.bridgeNavigatorProvider = DoubleCheck.provider(new MainNavigatorFactory(navControllerProvider, activityProvider));
        this.controllerFactoryProvider = DoubleCheck.provider(new ProvideNavigatorFactory(navModule, bridgeNavigatorProvider));
        this.presenterFactoryProvider = DoubleCheck.provider(new ProvideBridgeFactory(navModule, bridgeNavigatorProvider));
        // This binding is built but its provider is not kept.
        DoubleCheck.provider(new ProvideNavigatorTypedFactory(navModule, bridgeNavigatorProvider));
    }

    @Override
    public RouterState getStateHolder() {
        // Returns the scoped instance, so repeated calls yield the same RouterState that
        // injectMembers fills.
        return stateProvider.get();
    }

    @Override
    public void inject(RouterState routerState) {

        EulaPreferences eulaPreferencesProvider = component.getEulaPreferences();
        Preconditions.checkNotNull(eulaPreferencesProvider, "Cannot return null from a non-@Nullable component method");
        routerState.settings = eulaPreferencesProvider;

        UpdatePresenter updatePresenterProvider = component.getUpdatePresenter();
        Preconditions.checkNotNull(updatePresenterProvider, "Cannot return null from a non-@Nullable component method");

        AppSettings appSettingsProvider = component.getAppSettings();
        Preconditions.checkNotNull(appSettingsProvider, "Cannot return null from a non-@Nullable component method");
        // A new SettingsHolder and UpdateComponents are built on every injection; only appModel
        // comes from a scoped provider here.
        SettingsHolder settingsHolderProvider = new SettingsHolder(appSettingsProvider);

        routerState.updateComponents = new UpdateComponents(updatePresenterProvider, settingsHolderProvider);

        AppInfo appInfo = component.getAppInfo();
        Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable component method");
        routerState.appInfo = appInfo;

        Navigator navigator = component.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        routerState.updateRepository = navigator;

        routerState.fragmentSwitcher = modelProvider.get();

        OverlayPermissionChecker permissionChecker = component.getOverlayPermissionChecker();
        Preconditions.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        routerState.billingState = permissionChecker;

        PermissionRequester permissionRequester = component.getPermissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        routerState.updateDialogs = permissionRequester;

        CrashLogger crashLogger = component.getCrashLogger();
        Preconditions.checkNotNull(crashLogger, "Cannot return null from a non-@Nullable component method");
        routerState.errorReporter = crashLogger;

    }

    @Override
    public MainPresenter getMainPresenter() {
        return routerProvider.get();
    }

    @Override
    public NavigationFacade navigationFacade() {
        Context context = component.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");

        NavigationFacade.Navigator factory = presenterFactoryProvider.get();

        AppInfo info = component.getAppInfo();
        Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable component method");

        LicenseChecker checker = component.getLicenseChecker();
        Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable component method");
        return new NavigationFacade(context, factory, info, checker);
    }

    @Override
    public AppPresenter getAppPresenter() {
        return presenterProvider.get();
    }

    @Override
    public RouteFactory routeFactory() {
        LicenseChecker checker = component.getLicenseChecker();
        Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable component method");

        LicenseQueries queries = component.getLicenseQueries();
        Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable component method");

        AppInfo info = component.getAppInfo();
        Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable component method");

        RouteFactory.Callbacks factory = controllerFactoryProvider.get();

        LaunchBillingFlow flow = component.getLaunchBillingFlow();
        Preconditions.checkNotNull(flow, "Cannot return null from a non-@Nullable component method");
        return new RouteFactory(checker, queries, info, factory, flow);
    }

    /**
     * Provider forwarding to the parent component so RouterFactory can feed a DoubleCheck-wrapped
     * binding here.
     */
    public static class FactoryProvider implements Provider<RouterFactory> {

        public final AppComponent component;

        public FactoryProvider(AppComponent appComponent) {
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
     * Forwards to the parent on each get(); no caching at this level.
     */
    public static class InfoProvider implements Provider<AppInfo> {
        public final AppComponent component;

        public InfoProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public AppInfo get() {
            AppInfo appInfo = component.getAppInfo();
            Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable component method");
            return appInfo;
        }
    }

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
    public static class SupportInfoProvider implements Provider<GuideLinkProvider> {

        public final AppComponent component;

        public SupportInfoProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public GuideLinkProvider get() {
            GuideLinkProvider supportInfoProvider = component.getGuideLinkProvider();
            Preconditions.checkNotNull(supportInfoProvider, "Cannot return null from a non-@Nullable component method");
            return supportInfoProvider;
        }
    }
}
