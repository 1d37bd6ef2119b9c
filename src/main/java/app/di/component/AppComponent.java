package app.di.component;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;
import com.zalnera.ease_lib.a11y.accessibility_settings.view.activity.ErrorActivity;
import com.zalnera.ease_lib.action_generator.view.DragActionView;
import com.zalnera.ease_touch.preferences.ui.activity.PreferencesActivity;

import java.util.List;

import app.a11y.A11yServiceBase;
import app.actions.DragAndDropView;
import app.actions.ScrollModeView;
import app.actions.paint.ArrowPainter;
import app.ads.AdManager;
import app.ads.AdManagerFactory;
import app.ads.LicenseStatusHolder;
import app.ads.LicenseStatusHolderFactory;
import app.analytics.GestureMapperHolder;
import app.analytics.FirebaseEventLogger;
import app.analytics.LicenseStateReporter;
import app.analytics.LicenseStateReporterFactory;
import app.component.AppStartup;
import app.component.AppStartupFactory;
import app.controller.GestureController;
import app.controller.prefs.ScrollModePrefs;
import app.core.RouterFactory;
import app.core.common.prefs.CommonPreferences;
import app.core.main.prefs.AppSettings;
import app.di.AccessibilityServiceHolder;
import app.di.OrientationMonitorFactory;
import app.di.MenuEntriesFactory;
import app.di.MenuEntriesModule;
import app.di.ServiceExtFactory;
import app.di.ServiceExtProviderFactory;
import app.di.AccessibilitySupportFactory;
import app.di.factories.AdConfigFactory;
import app.di.factories.AnalyticsFactory;
import app.di.factories.SettingsSaverFactory;
import app.di.factories.DefaultPreferencesFactory;
import app.di.factories.FeedbackFactory;
import app.di.factories.LicenseLabel;
import app.di.factories.MainPresenterBuilder;
import app.di.factories.AppModule;
import app.di.factories.CrashLoggerFactory;
import app.di.factories.SettingsFactory;
import app.di.factories.SettingsListenerFactory;
import app.di.factories.SettingsProviderFactory;
import app.di.factories.TouchEngineFactory;
import app.engine.Engine;
import app.engine.EngineBase;
import app.engine.bus.EventBusManager;
import app.engine.callback.ListenerRegistry;
import app.engine.callback.ListenerRegistryFactory;
import app.engine.callback.OverlayMenuController;
import app.engine.device.InputDeviceMonitor;
import app.feedback.HapticFeedback;
import app.input.gesture.GestureMapper;
import app.input.lib.generator.prefs.ScrollModePrefs_Factory;
import app.license.check.LicenseChecker;
import app.license.check.LicenseCheckerFactory;
import app.license.factory.LaunchBillingFlow;
import app.license.factory.LicenseHolderFactory;
import app.license.factory.LicenseQueries;
import app.license.factory.LicenseUseCases;
import app.license.factory.PreferencesHolder;
import app.license.factory.SettingsManagerFactory;
import app.license.factory.TrackerFactory;
import app.licensing.manager.CountdownTimer;
import app.licensing.manager.CountdownTimerFactory;
import app.licensing.manager.LicenseManager;
import app.licensing.manager.TrialTimerFactory;
import app.licensing.setup.TrialController;
import app.licensing.setup.TrialControllerFactory;
import app.licensing.setup.TrialPresenterFactory;
import app.licensing.setup.TrialWiring;
import app.licensing.storage.LicensePreferences;
import app.licensing.storage.LicenseSigner;
import app.licensing.storage.LicenseSignerFactory;
import app.licensing.storage.LicenseStore;
import app.licensing.storage.LicenseStoreFactory;
import app.model.Pair;
import app.nav.module.InputModule;
import app.nav.module.NetworkModule;
import app.nav.module.ProvideGestureMapperFactory;
import app.nav.module.ProvideBillingClientFactory;
import app.nav.module.ProvideEventBusManagerFactory;
import app.nav.module.ProvideEulaPreferencesFactory;
import app.nav.module.ProvideUpdateInfoSourceFactory;
import app.nav.module.ProvideInfoFactory;
import app.nav.module.ProvideEngineFactory;
import app.nav.module.ProvidePreferencesFactory;
import app.nav.module.ProvideUpdatePresenterFactory;
import app.nav.module.ProvideInputDeviceMonitorFactory;
import app.navigation.Navigator;
import app.navigation.NavigatorFactory;
import app.news.dialog.ReleaseNewsDialog;
import app.news.prefs.ReleaseNewsStore;
import app.overlay.ViewStack;
import app.overlay.ViewStackFactory;
import app.overlay.permission.AppInfo;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.DisplayInfo;
import app.overlay.permission.DisplayInfoFactory;
import app.overlay.permission.OrientationMonitor;
import app.overlay.permission.OverlayPermissionChecker;
import app.overlay.permission.OverlayPermissionCheckerFactory;
import app.overlay.permission.PermissionRequester;
import app.overlay.permission.PermissionRequesterFactory;
import app.settings.PreferenceKeys;
import app.settings.store.SettingsSaver;
import app.state.EulaPreferences;
import app.state.StateNotifier;
import app.state.StateNotifierFactory;
import app.state.help.GuideLinkProvider;
import app.state.help.GuideLinkProviderFactory;
import app.suite.client.di.component.A11yServiceSubcomponent;
import app.suite.client.touch.TouchEngine;
import app.support.RemoteLicenseConfig;
import app.support.RemoteLicenseConfigFactory;
import app.ui.settings.SettingsFragment;
import app.ui.settings2.SettingsListener;
import app.update.presenter.UpdatePresenter;
import app.update.provider.ForceUpdateProvider;
import app.update.provider.ForceUpdateProviderFactory;
import d.a.b.accessibility.AccessibilityHub;
import d.a.b.accessibility.AccessibilitySupport;
import d.a.b.injection.AccessibilityController;
import d.a.b.injection.ActionQueue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import ease.billing.BillingManager;
import ease.billing.Labeled;
import ease.cache.MenuEntry;
import javax.inject.Provider;

/**
 * The application component, wired by hand from the existing factories. App builds it once and
 * publishes it. DoubleCheck-wrapped bindings are single instances for the whole process; the rest
 * build a new object on every get(). Nothing is built in the constructor: every binding is created
 * on first use, so FirebaseEventLogger, which reads the published component, is built only after
 * App has published it.
 */
public final class AppComponent implements ApplicationComponent {

    public Provider<Context> contextProvider;

    public Provider<EulaPreferences.EulaConfig> eulaConfigProvider;

    public Provider<InputDeviceMonitor.DeviceFilter> deviceFilterProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<PreferenceKeys> preferenceKeysProvider;

    public Provider<AppSettings> appSettingsProvider;

    public Provider<CrashLogger> crashLoggerProvider;

    public Provider<FirebaseEventLogger> firebaseEventLoggerProvider;

    public Provider<SettingsSaver> settingsSaverProvider;

    public Provider<HapticFeedback> hapticFeedbackProvider;

    public Provider<SettingsListener> settingsListenerProvider;

    public Provider<Pair> adConfigProvider;

    public Provider<Labeled> labeledProvider;

    public Provider<BillingManager> billingManagerProvider;

    public Provider<EventBusManager> eventBusManagerProvider;

    public Provider<EulaPreferences> eulaPreferencesProvider;

    public Provider<AppInfo> appInfoProvider;

    public Provider<Engine> engineProvider;

    public Provider<LicensePreferences> preferencesRepositoryProvider;

    public Provider<RemoteLicenseConfig> remoteLicenseConfigProvider;

    public Provider<ForceUpdateProvider> forceUpdateProvider;

    public Provider<ForceUpdateProvider> updateInfoSourceProvider;

    public Provider<UpdatePresenter> updatePresenterProvider;

    public Provider<InputDeviceMonitor> inputDeviceMonitorProvider;

    public Provider<List<MenuEntry>> menuEntriesProvider;

    public Provider<OrientationMonitor> orientationMonitorProvider;

    public Provider<StateNotifier> stateNotifierProvider;

    public Provider<ListenerRegistry> listenerRegistryProvider;

    public Provider<LicenseChecker> licenseCheckerProvider;

    public Provider<LicenseSigner> licenseSignerProvider;

    public Provider<LicenseStore> licenseStoreProvider;

    public Provider<LicenseManager> licenseManagerProvider;

    public Provider<LicenseQueries> licenseQueriesProvider;

    public Provider<LicenseUseCases> licenseUseCasesProvider;

    public Provider<PreferencesHolder> preferencesHolderProvider;

    public Provider<LaunchBillingFlow> launchBillingFlowProvider;

    public Provider<CountdownTimer> countdownTimerProvider;

    public Provider<GuideLinkProvider> guideLinkProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<TrialController> trialControllerProvider;

    public Provider<TrialWiring> trialWiringProvider;

    public Provider<LicenseStateReporter> licenseStateReporterProvider;

    public Provider<LicenseStatusHolder> licenseStatusHolderProvider;

    public Provider<AdManager> adManagerProvider;

    public Provider<OverlayPermissionChecker> overlayPermissionCheckerProvider;

    public Provider<PermissionRequester> permissionRequesterProvider;

    public Provider<DisplayInfo> displayInfoProvider;

    public Provider<ScrollModePrefs> scrollModePrefsProvider;

    public Provider<CommonPreferences> commonPreferencesProvider;

    public Provider<ArrowPainter> arrowPainterProvider;

    public Provider<EngineBase.EngineFactory> engineFactoryProvider;

    public Provider<AppStartup> appStartupProvider;

    public Provider<RouterFactory> routerFactoryProvider;

    /**
     * Each provider is created after the providers it is built from (in this order: preferences,
     * logging and analytics, billing and update, licensing and trial, then AppStartup).
     */
    @SuppressWarnings("unchecked")
    public AppComponent(AppModule appModule, MenuEntriesModule menuEntriesModule, NetworkModule networkModule,
                        Context context, EulaPreferences.EulaConfig eulaConfig, InputDeviceMonitor.DeviceFilter deviceFilter) {
        // Wrap the constructor arguments as-is; every get() returns the same object that was
        // passed in.
        this.contextProvider = InstanceFactory.create(context);
        this.eulaConfigProvider = InstanceFactory.create(eulaConfig);
        this.deviceFilterProvider = InstanceFactory.create(deviceFilter);

        this.sharedPreferencesProvider = new DefaultPreferencesFactory(appModule, contextProvider);
        // Scoped: every binding that reads preferences or AppSettings sees this one
        // PreferenceKeys.
        this.preferenceKeysProvider = DoubleCheck.provider(new SettingsFactory(appModule, contextProvider, sharedPreferencesProvider));
        // The same PreferenceKeys object, bound as AppSettings.
        this.appSettingsProvider = new SettingsProviderFactory(appModule, preferenceKeysProvider);
        this.crashLoggerProvider = new CrashLoggerFactory(appModule);
        this.firebaseEventLoggerProvider = DoubleCheck.provider(new AnalyticsFactory(appModule, contextProvider));
        // Scoped: SharedPreferences keeps its listeners weakly, so the component holds the one saver.
        this.settingsSaverProvider = DoubleCheck.provider(new SettingsSaverFactory(appModule, sharedPreferencesProvider, preferenceKeysProvider, firebaseEventLoggerProvider));
        this.hapticFeedbackProvider = new FeedbackFactory(appModule, contextProvider, preferenceKeysProvider);
        this.settingsListenerProvider = new SettingsListenerFactory(appModule);
        this.adConfigProvider = new AdConfigFactory(appModule);
        // Built once here; every get() returns this same label, for the billing manager and the
        // license manager alike.
        this.labeledProvider = InstanceFactory.<Labeled>create(new LicenseLabel());

        // Scoped: the license manager, the billing-flow launcher and the trial wiring share one
        // billing manager.
        this.billingManagerProvider = DoubleCheck.provider(new ProvideBillingClientFactory(networkModule, contextProvider, labeledProvider, crashLoggerProvider));
        this.eventBusManagerProvider = new ProvideEventBusManagerFactory(networkModule);
        this.eulaPreferencesProvider = new ProvideEulaPreferencesFactory(networkModule, eulaConfigProvider, appSettingsProvider);
        this.appInfoProvider = new ProvideInfoFactory(networkModule, contextProvider);
        this.engineProvider = DoubleCheck.provider(new ProvideEngineFactory(networkModule, crashLoggerProvider));
        this.preferencesRepositoryProvider = new ProvidePreferencesFactory(networkModule, sharedPreferencesProvider);
        // Scoped, with the force-update provider below: the update source and the countdown timer
        // read one remote config.
        this.remoteLicenseConfigProvider = DoubleCheck.provider(new RemoteLicenseConfigFactory(appInfoProvider));
        this.forceUpdateProvider = DoubleCheck.provider(new ForceUpdateProviderFactory(remoteLicenseConfigProvider, appInfoProvider));
        this.updateInfoSourceProvider = new ProvideUpdateInfoSourceFactory(networkModule, forceUpdateProvider);
        // ProvideUpdateInfoSourceFactory binds the ForceUpdateProvider as the UpdateInfoSource it implements.
        this.updatePresenterProvider = DoubleCheck.provider(new ProvideUpdatePresenterFactory(networkModule, (Provider) updateInfoSourceProvider));
        this.inputDeviceMonitorProvider = DoubleCheck.provider(new ProvideInputDeviceMonitorFactory(networkModule, contextProvider, deviceFilterProvider));
        // Not scoped, so each get() runs the factory again. The settings fragment and the overlay
        // menu controller each get their own result.
        this.menuEntriesProvider = new MenuEntriesFactory(menuEntriesModule);
        // Scoped: the service forwards configuration changes to this one instance.
        this.orientationMonitorProvider = DoubleCheck.provider(new OrientationMonitorFactory(contextProvider));
        // Scoped around a shared factory instance: the trial controller, the engine and the router
        // share one notifier.
        this.stateNotifierProvider = DoubleCheck.provider(StateNotifierFactory.INSTANCE);
        this.listenerRegistryProvider = DoubleCheck.provider(ListenerRegistryFactory.INSTANCE);

        // Scoped: the navigator, the trial controller, the reporter, the status holder and the
        // router all read one license checker.
        this.licenseCheckerProvider = DoubleCheck.provider(LicenseCheckerFactory.INSTANCE);
        // Signer and store are not scoped; each get() of the store runs its factory again and asks
        // for a signer.
        this.licenseSignerProvider = new LicenseSignerFactory(contextProvider);
        this.licenseStoreProvider = new LicenseStoreFactory(sharedPreferencesProvider, licenseSignerProvider);
        // Scoped: the license state seen through LicenseHolderFactory and the navigator comes from
        // this one manager.
        this.licenseManagerProvider = DoubleCheck.provider(new TrialTimerFactory(contextProvider, licenseCheckerProvider, licenseStoreProvider, labeledProvider, billingManagerProvider));
        this.licenseQueriesProvider = new LicenseHolderFactory(licenseManagerProvider);
        // ProvidePreferencesFactory binds LicensePreferences as the PreferencesRepository it implements.
        this.licenseUseCasesProvider = new SettingsManagerFactory((Provider) preferencesRepositoryProvider, licenseQueriesProvider);
        // The same raw cast as the line above. A mismatch between the bound type and the expected
        // type appears only as a ClassCastException when get() runs.
        this.preferencesHolderProvider = new TrackerFactory((Provider) preferencesRepositoryProvider);
        this.launchBillingFlowProvider = new app.license.factory.ControllerFactory(billingManagerProvider, licenseQueriesProvider);
        this.countdownTimerProvider = DoubleCheck.provider(new CountdownTimerFactory(licenseStoreProvider, remoteLicenseConfigProvider));
        this.guideLinkProvider = new GuideLinkProviderFactory(contextProvider);
        this.navigatorProvider = new NavigatorFactory(contextProvider, guideLinkProvider, licenseCheckerProvider, licenseManagerProvider);
        // Scoped: the trial wiring, the license reporter and the router share one trial
        // controller.
        this.trialControllerProvider = DoubleCheck.provider(new TrialControllerFactory(listenerRegistryProvider, licenseCheckerProvider, stateNotifierProvider, navigatorProvider, countdownTimerProvider));
        this.trialWiringProvider = new TrialPresenterFactory(trialControllerProvider, billingManagerProvider, navigatorProvider);
        this.licenseStateReporterProvider = new LicenseStateReporterFactory(licenseCheckerProvider, licenseQueriesProvider, trialControllerProvider, firebaseEventLoggerProvider);
        this.licenseStatusHolderProvider = new LicenseStatusHolderFactory(licenseCheckerProvider);
        this.adManagerProvider = DoubleCheck.provider(new AdManagerFactory(contextProvider, adConfigProvider, licenseStatusHolderProvider));

        this.overlayPermissionCheckerProvider = new OverlayPermissionCheckerFactory(contextProvider);
        this.permissionRequesterProvider = new PermissionRequesterFactory(contextProvider, overlayPermissionCheckerProvider);
        this.displayInfoProvider = new DisplayInfoFactory(contextProvider);
        this.scrollModePrefsProvider = new ScrollModePrefs_Factory(contextProvider, sharedPreferencesProvider, displayInfoProvider);
        // Not scoped: DragAndDropView and ScrollModeView each get a painter of their own.
        this.arrowPainterProvider = () -> new ArrowPainter(contextProvider.get());
        // DoubleCheck.provider takes a type bounded by Provider, which a bare lambda cannot
        // target; the cast gives the lambda that type. Scoped, so the fragment and the overlay
        // controller share one CommonPreferences.
        this.commonPreferencesProvider = DoubleCheck.provider((Provider<CommonPreferences>) () -> new CommonPreferences(contextProvider.get(), sharedPreferencesProvider.get()));

        // Built once here; every get() returns this same factory.
        this.engineFactoryProvider = InstanceFactory.<EngineBase.EngineFactory>create(new TouchEngineFactory());
        // Scoped. The first get() also builds every dependency listed here, including the
        // analytics logger, so it must not run before App has published the component.
        this.appStartupProvider = DoubleCheck.provider(new AppStartupFactory(contextProvider, crashLoggerProvider, appInfoProvider, navigatorProvider, appSettingsProvider, overlayPermissionCheckerProvider, updatePresenterProvider, inputDeviceMonitorProvider, engineProvider, engineFactoryProvider, eulaConfigProvider, trialWiringProvider, licenseStateReporterProvider, firebaseEventLoggerProvider, settingsSaverProvider));
        // Not scoped: each get() builds a new MainPresenterBuilder. It also pulls AppStartup and
        // the ad manager, so the first call builds them as well.
        this.routerFactoryProvider = () -> {
            // One store feeds both the builder and its dialog, so the two read and write the same
            // release-news state.
            ReleaseNewsStore releaseNewsStore = new ReleaseNewsStore(contextProvider.get(), sharedPreferencesProvider.get(), appInfoProvider.get());
            return new MainPresenterBuilder(appInfoProvider.get(), inputDeviceMonitorProvider.get(), licenseCheckerProvider.get(),
                    licenseQueriesProvider.get(), navigatorProvider.get(), guideLinkProvider.get(), stateNotifierProvider.get(),
                    licenseUseCasesProvider.get(), preferencesHolderProvider.get(), trialControllerProvider.get(),
                    appStartupProvider.get(), adManagerProvider.get(), licenseStatusHolderProvider.get(),
                    releaseNewsStore, new ReleaseNewsDialog(releaseNewsStore));
        };
    }

    @Override
    public CrashLogger getCrashLogger() {
        return crashLoggerProvider.get();
    }

    @Override
    public GuideLinkProvider getGuideLinkProvider() {
        return guideLinkProvider.get();
    }

    @Override
    public LicenseQueries getLicenseQueries() {
        return licenseQueriesProvider.get();
    }

    @Override
    public LicenseChecker getLicenseChecker() {
        return licenseCheckerProvider.get();
    }

    @Override
    public SettingsListener getSettingsListener() {
        return settingsListenerProvider.get();
    }

    @Override
    public OverlayPermissionChecker getOverlayPermissionChecker() {
        return overlayPermissionCheckerProvider.get();
    }

    @Override
    public AppSettings getAppSettings() {
        return appSettingsProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public AppStartup getAppStartup() {
        return appStartupProvider.get();
    }

    @Override
    public Class<? extends Activity> getSettingsActivityClass() {
        // Returns a class, so no activity or binding is built.
        return PreferencesActivity.class;
    }

    @Override
    public StateNotifier getStateNotifier() {
        return stateNotifierProvider.get();
    }

    @Override
    public AdManager getAdManager() {
        return adManagerProvider.get();
    }

    @Override
    public Class<? extends MainActivity> getMainActivity() {
        return MainActivity.class;
    }

    @Override
    public LaunchBillingFlow getLaunchBillingFlow() {
        return launchBillingFlowProvider.get();
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfoProvider.get();
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        return permissionRequesterProvider.get();
    }

    @Override
    public RouterFactory getRouterFactory() {
        return routerFactoryProvider.get();
    }

    @Override
    public UpdatePresenter getUpdatePresenter() {
        return updatePresenterProvider.get();
    }

    @Override
    public TrialController getTrialController() {
        return trialControllerProvider.get();
    }

    @Override
    public Navigator getNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public EulaPreferences getEulaPreferences() {
        return eulaPreferencesProvider.get();
    }

    @Override
    public PreferenceKeys getPreferences() {
        return preferenceKeysProvider.get();
    }

    @Override
    public void inject(A11yServiceBase service) {
        // The scoped monitor; engines get the same instance, so forwarding configuration changes
        // to it reaches them too.
        service.mScreenOrientation = orientationMonitorProvider.get();
        service.mAppStartup = appStartupProvider.get();
        service.crashLogger = crashLoggerProvider.get();
    }

    @Override
    public void inject(SettingsFragment fragment) {
        fragment.commonPreferences = commonPreferencesProvider.get();
        fragment.menuButtons = menuEntriesProvider.get();
    }

    @Override
    public void inject(DragAndDropView view) {
        // A fresh painter per view; views do not share drawing state.
        view.drawing = arrowPainterProvider.get();
    }

    @Override
    public void inject(ScrollModeView view) {
        view.drawing = arrowPainterProvider.get();
    }

    @Override
    public void inject(GestureController controller) {
        controller.scrollModePrefs = scrollModePrefsProvider.get();
    }

    @Override
    public void inject(DragActionView view) {
        view.settings = appSettingsProvider.get();
    }

    @Override
    public void inject(ErrorActivity errorActivity) {
        errorActivity.appInfo = appInfoProvider.get();
    }

    /**
     * The accessibility service's subcomponent: the service and the objects that act through it,
     * one set per connected service, plus every binding of the application component.
     */
    public final class ServiceComponent implements A11yServiceSubcomponent {

        public Provider<AccessibilityHub> hubProvider;

        public Provider<AccessibilityService> serviceProvider;

        public Provider<AccessibilitySupport> accessibilitySupportProvider;

        public Provider<ViewStack> viewStackProvider;

        public Provider<ActionQueue> actionQueueProvider;

        public Provider<GestureMapper> gestureMapperProvider;

        public ServiceComponent(AccessibilityServiceHolder serviceHolder, InputModule inputModule) {
            // Not scoped; each get() asks the holder again.
            this.hubProvider = new ServiceExtFactory(serviceHolder);
            this.serviceProvider = new ServiceExtProviderFactory(serviceHolder);
            this.accessibilitySupportProvider = new AccessibilitySupportFactory(serviceHolder, hubProvider, crashLoggerProvider);
            // Scoped per service: every engine injected through this subcomponent shares one view
            // stack.
            this.viewStackProvider = DoubleCheck.provider(new ViewStackFactory(serviceProvider, crashLoggerProvider));
            // One queue per service; its controller injects the gestures through the service.
            this.actionQueueProvider = DoubleCheck.provider((Provider<ActionQueue>) () -> new ActionQueue(
                    new AccessibilityController(serviceProvider.get(), accessibilitySupportProvider.get(),
                            orientationMonitorProvider.get(), displayInfoProvider.get(), crashLoggerProvider.get())));
            // Not scoped: each holder gets its own mapper, but all of them feed the one action
            // queue of this service.
            this.gestureMapperProvider = new ProvideGestureMapperFactory(inputModule, actionQueueProvider, firebaseEventLoggerProvider, accessibilitySupportProvider);
        }

        @Override
        public void inject(EngineBase engine) {
            engine.viewStack = viewStackProvider.get();
            // The process-wide monitor, which is also the one given to the service and the action
            // queue.
            engine.orientationMonitor = orientationMonitorProvider.get();
        }

        @Override
        public void inject(TouchEngine engine) {
            engine.preferences = preferenceKeysProvider.get();
            engine.crashLogger = crashLoggerProvider.get();
            engine.appState = stateNotifierProvider.get();
            engine.commandBus = eventBusManagerProvider.get();
        }

        @Override
        public void inject(OverlayMenuController controller) {
            controller.preferencesBase = appSettingsProvider.get();
            controller.easeLibPreferences = commonPreferencesProvider.get();
            controller.accessibilitySupport = accessibilitySupportProvider.get();
            // The same queue the gesture mappers feed, so menu actions and mapped gestures run
            // through one queue.
            controller.queuedActionExecutor = actionQueueProvider.get();
            controller.analytics = firebaseEventLoggerProvider.get();
            controller.listenerRegistry = listenerRegistryProvider.get();
            // A fresh get() result, separate from the list given to the settings fragment.
            controller.actionMenuEntries = menuEntriesProvider.get();
        }

        @Override
        public void inject(GestureMapperHolder holder) {
            holder.gestureMapper = gestureMapperProvider.get();
        }
    }
}
