package app.component;

import android.content.Context;

import app.analytics.FirebaseEventLogger;
import app.analytics.LicenseStateReporter;
import app.engine.Engine;
import app.engine.EngineBase;
import app.engine.device.InputDeviceMonitor;
import app.state.EulaPreferences;
import app.licensing.setup.TrialWiring;
import app.navigation.Navigator;
import app.core.main.prefs.AppSettings;
import app.update.presenter.UpdatePresenter;
import app.overlay.permission.AppInfo;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.OverlayPermissionChecker;
import app.settings.store.SettingsSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider-backed factory: each get() builds a new AppStartup from fresh provider values.
 */
public final class AppStartupFactory implements Factory {
    /**
     * Providers are kept unresolved; nothing is fetched until get() is called.
     */
    public final Provider<Context> contextProvider;
    public final Provider<UpdatePresenter> updatePresenterProvider;
    public final Provider<Engine> engineProvider;
    public final Provider<EngineBase.EngineFactory> engineFactoryProvider;
    public final Provider<LicenseStateReporter> licenseStateReporterProvider;
    public final Provider<FirebaseEventLogger> firebaseEventLoggerProvider;
    public final Provider<SettingsSaver> settingsSaverProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<CrashLogger> crashLoggerProvider;
    public final Provider<AppInfo> appInfoProvider;
    public final Provider<EulaPreferences.EulaConfig> eulaConfigProvider;
    public final Provider<OverlayPermissionChecker> overlayPermissionCheckerProvider;
    public final Provider<TrialWiring> trialWiringProvider;
    public final Provider<InputDeviceMonitor> inputDeviceMonitorProvider;

    /**
     * The parameter order here differs from the field declaration order, so call sites must follow
     * this signature.
     */
    public AppStartupFactory(Provider<Context> contextProvider, Provider<CrashLogger> crashLoggerProvider, Provider<AppInfo> appInfoProvider, Provider<Navigator> navigatorProvider, Provider<AppSettings> appSettingsProvider, Provider<OverlayPermissionChecker> overlayPermissionCheckerProvider, Provider<UpdatePresenter> updatePresenterProvider, Provider<InputDeviceMonitor> inputDeviceMonitorProvider, Provider<Engine> engineProvider, Provider<EngineBase.EngineFactory> engineFactoryProvider, Provider<EulaPreferences.EulaConfig> eulaConfigProvider, Provider<TrialWiring> trialWiringProvider, Provider<LicenseStateReporter> licenseStateReporterProvider, Provider<FirebaseEventLogger> firebaseEventLoggerProvider, Provider<SettingsSaver> settingsSaverProvider) {
        // Assignments follow the parameter order; every field is final, so each must be set
        // exactly once here.
        this.contextProvider = contextProvider;
        this.crashLoggerProvider = crashLoggerProvider;
        this.appInfoProvider = appInfoProvider;
        this.navigatorProvider = navigatorProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.overlayPermissionCheckerProvider = overlayPermissionCheckerProvider;
        this.updatePresenterProvider = updatePresenterProvider;
        this.inputDeviceMonitorProvider = inputDeviceMonitorProvider;
        this.engineProvider = engineProvider;
        this.engineFactoryProvider = engineFactoryProvider;
        this.eulaConfigProvider = eulaConfigProvider;
        this.trialWiringProvider = trialWiringProvider;
        this.licenseStateReporterProvider = licenseStateReporterProvider;
        this.firebaseEventLoggerProvider = firebaseEventLoggerProvider;
        this.settingsSaverProvider = settingsSaverProvider;
    }

    /**
     * Implements the raw Factory type, so get() returns Object and callers need a cast to
     * AppStartup. A null from any provider is passed to AppStartup unchecked. Because every call
     * resolves all fifteen providers again, any provider that is not scoped gives each AppStartup
     * its own instance.
     */
    @Override
    public Object get() {
        // Arguments are passed in constructor order, which must match AppStartup's parameter order
        // exactly. Providers are resolved left to right, once per call.
        return new AppStartup(this.contextProvider.get(), this.crashLoggerProvider.get(), this.appInfoProvider.get(), this.navigatorProvider.get(), this.appSettingsProvider.get(), this.overlayPermissionCheckerProvider.get(), this.updatePresenterProvider.get(), this.inputDeviceMonitorProvider.get(), this.engineProvider.get(), this.engineFactoryProvider.get(), this.eulaConfigProvider.get(), this.trialWiringProvider.get(), this.licenseStateReporterProvider.get(), this.firebaseEventLoggerProvider.get(), this.settingsSaverProvider.get());
    }
}
