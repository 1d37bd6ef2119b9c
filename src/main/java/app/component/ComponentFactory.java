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
public final class ComponentFactory implements Factory {
    /**
     * Field names do not match their types, for example billingProvider holds UpdatePresenter and
     * analyticsProvider holds Engine; go by the types when wiring.
     */
    public final Provider<Context> contextProvider;
    public final Provider<UpdatePresenter> billingProvider;
    public final Provider<Engine> analyticsProvider;
    public final Provider<EngineBase.EngineFactory> wizardProvider;
    public final Provider<LicenseStateReporter> ttsProvider;
    public final Provider<FirebaseEventLogger> audioProvider;
    public final Provider<SettingsSaver> gestureProvider;
    public final Provider<AppSettings> networkProvider;
    public final Provider<Navigator> storageProvider;
    public final Provider<CrashLogger> settingsProvider;
    public final Provider<AppInfo> fileProvider;
    public final Provider<EulaPreferences.EulaConfig> eulaConfigProvider;
    public final Provider<OverlayPermissionChecker> preferencesProvider;
    public final Provider<TrialWiring> dialogProvider;
    public final Provider<InputDeviceMonitor> navigationProvider;

    /**
     * The parameter order here differs from the field declaration order, so call sites must follow
     * this signature.
     */
    public ComponentFactory(Provider<Context> contextProvider, Provider<CrashLogger> settingsProvider, Provider<AppInfo> fileProvider, Provider<Navigator> storageProvider, Provider<AppSettings> networkProvider, Provider<OverlayPermissionChecker> preferencesProvider, Provider<UpdatePresenter> billingProvider, Provider<InputDeviceMonitor> navigationProvider, Provider<Engine> analyticsProvider, Provider<EngineBase.EngineFactory> wizardProvider, Provider<EulaPreferences.EulaConfig> eulaConfigProvider, Provider<TrialWiring> dialogProvider, Provider<LicenseStateReporter> ttsProvider, Provider<FirebaseEventLogger> audioProvider, Provider<SettingsSaver> gestureProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.fileProvider = fileProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.billingProvider = billingProvider;
        this.navigationProvider = navigationProvider;
        this.analyticsProvider = analyticsProvider;
        this.wizardProvider = wizardProvider;
        this.eulaConfigProvider = eulaConfigProvider;
        this.dialogProvider = dialogProvider;
        this.ttsProvider = ttsProvider;
        this.audioProvider = audioProvider;
        this.gestureProvider = gestureProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed in constructor order, which must match AppStartup's parameter order
        // exactly. Providers are resolved left to right, once per call.
        return new AppStartup(this.contextProvider.get(), this.settingsProvider.get(), this.fileProvider.get(), this.storageProvider.get(), this.networkProvider.get(), this.preferencesProvider.get(), this.billingProvider.get(), this.navigationProvider.get(), this.analyticsProvider.get(), this.wizardProvider.get(), this.eulaConfigProvider.get(), this.dialogProvider.get(), this.ttsProvider.get(), this.audioProvider.get(), this.gestureProvider.get());
    }
}
