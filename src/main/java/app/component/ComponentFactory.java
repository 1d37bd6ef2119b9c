package app.component;

import android.content.Context;

import app.analytics.FirebaseEventLogger;
import app.analytics.LicenseStateReporter;
import app.analytics.PreferenceChangeDispatcher;
import app.engine.Engine;
import app.engine.EngineBase;
import app.engine.device.InputDeviceMonitor;
import app.core.component.eula.Eula;
import app.licensing.setup.TrialWiring;
import app.navigation.Navigator;
import app.prefs.AppSettings;
import app.update.presenter.UpdatePresenter;
import app.overlay.permission.AppInfo;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.OverlayPermissionChecker;

import h.a.b;

import j.a.a;

/**
 * Provider-backed factory: each get() builds a new AppStartup from fresh provider values.
 */
public final class ComponentFactory implements b {
    /**
     * Field names do not match their types, for example billingProvider holds UpdatePresenter and
     * analyticsProvider holds Engine; go by the types when wiring.
     */
    public final a<Context> contextProvider;
    public final a<UpdatePresenter> billingProvider;
    public final a<Engine> analyticsProvider;
    public final a<EngineBase.EngineFactory> wizardProvider;
    public final a<LicenseStateReporter> ttsProvider;
    public final a<FirebaseEventLogger> audioProvider;
    public final a<PreferenceChangeDispatcher> gestureProvider;
    public final a<AppSettings> networkProvider;
    public final a<Navigator> storageProvider;
    public final a<CrashLogger> settingsProvider;
    public final a<AppInfo> fileProvider;
    public final a<Eula.EulaConfig> eulaConfigProvider;
    public final a<OverlayPermissionChecker> preferencesProvider;
    public final a<TrialWiring> dialogProvider;
    public final a<InputDeviceMonitor> navigationProvider;

    /**
     * The parameter order here differs from the field declaration order, so call sites must follow
     * this signature.
     */
    public ComponentFactory(a<Context> contextProvider, a<CrashLogger> settingsProvider, a<AppInfo> fileProvider, a<Navigator> storageProvider, a<AppSettings> networkProvider, a<OverlayPermissionChecker> preferencesProvider, a<UpdatePresenter> billingProvider, a<InputDeviceMonitor> navigationProvider, a<Engine> analyticsProvider, a<EngineBase.EngineFactory> wizardProvider, a<Eula.EulaConfig> eulaConfigProvider, a<TrialWiring> dialogProvider, a<LicenseStateReporter> ttsProvider, a<FirebaseEventLogger> audioProvider, a<PreferenceChangeDispatcher> gestureProvider) {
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
