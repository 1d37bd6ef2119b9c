package app.component

import android.content.Context
import android.view.InputDevice
import app.a11y.A11yServiceBase
import app.analytics.GestureMapperHolder
import app.analytics.FirebaseEventLogger
import app.analytics.LicenseStateReporter
import app.analytics.PrefsEventListener
import app.analytics.UsageTimeTracker
import app.engine.Engine
import app.engine.EngineBase
import app.engine.bus.EventBusManager
import app.engine.device.InputDeviceMonitor
import app.licensing.setup.TrialWiring
import app.navigation.Navigator
import app.core.main.prefs.AppSettings
import app.settings.store.SettingsSaver
import app.state.StateNotifier
import app.state.EulaPreferences
import app.update.presenter.UpdatePresenter
import app.overlay.permission.AppInfo
import app.overlay.permission.CrashLogger
import app.overlay.permission.OverlayPermissionChecker
import app.command.PinchCommand
import app.command.ScrollCommand
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Startup class for the application.
 * It coordinates the modules passing metadata between them.
 */
class AppStartup(
    private val context: Context,
    private val crashLogger: CrashLogger,
    private val mInfo: AppInfo,
    private val mNavigator: Navigator,
    val mPreferencesBase: AppSettings,
    private val mPermissions: OverlayPermissionChecker,
    private val mGetUpdate: UpdatePresenter,
    val mInputDeviceManager: InputDeviceMonitor,
    val mEngine: Engine,
    private val engineBaseImplFactory: EngineBase.EngineFactory,
    eulaConfiguration: EulaPreferences.EulaConfig,
    licensingSubsystem: TrialWiring,
    licenseTracker: LicenseStateReporter,
    analytics: FirebaseEventLogger,
    preferencesUserPropertyTracker: SettingsSaver
): InputDeviceMonitor.DeviceListener {
    /**
     * The EULA state reads from the same preferences holder that the rest of startup uses.
     */
    private val eulaState: EulaPreferences = EulaPreferences(eulaConfiguration, mPreferencesBase)
    val appState: StateNotifier = StateNotifier.getInstance()

    /** Component containing the accessibility service active object */
    var a11yServiceComp: A11yServiceBase? = null

    /**
     * These trackers register themselves on creation. SharedPreferences holds its listeners weakly,
     * so the preference listener is kept in a field.
     */
    init {
        // Create and initialize class for usage time tracking.
        UsageTimeTracker(context, mPreferencesBase, analytics)
    }

    // Create and initialize PrefsEventListener to save preference events with the analytics API
    private val prefsEventListener = PrefsEventListener(mPreferencesBase.preferences, analytics)

    private val gestureMapperHolder = GestureMapperHolder()

    /**
     * Registering with the event bus and the device manager comes last, after every field is set,
     * so a callback never sees a half-built object.
     */
    init {
        // Configure analytics to monitor user preferences
        preferencesUserPropertyTracker.enableDeferredAnalyticsEvent()

        // Register in Event Bus.
        EventBusManager.getInstance().register(this)

        // Watch for input device changes.
        mInputDeviceManager.listeners.add(this)
    }

    /**
     * Input device added callback.
     * @param dev [InputDevice] that caused the event
     */
    override fun onDeviceAdded(dev: InputDevice) {
        // Checks run from cheapest to most specific; a disabled or already running engine is never
        // started a second time.
        if (mEngine.isDisabled) return

        if (mEngine.isRunning) return
        if (!mInputDeviceManager.isEnabled()) return
        if (!mInputDeviceManager.hasDevices()) return

        // When a license, EULA or permission check is still pending, the main screen is shown
        // instead of starting the engine.
        if (needsLicenseCheck()) {
            mNavigator.restartMainScreen(true)
        } else {
            // The accessibility service is started before the engine, so the engine has a service
            // to act through.
            a11yServiceComp?.start()
            mEngine.start()
        }
    }

    /** Input device removed callback. */
    override fun onDeviceRemoved(dev: InputDevice) {
        if (!mInputDeviceManager.isEnabled()) return

        // The engine stops only when the last device is gone; if the device manager is disabled,
        // device removal is ignored.
        if (!mInputDeviceManager.hasDevices() && mEngine.isRunning) {
            a11yServiceComp?.stop()
            mEngine.stop()
        }
    }

    /**
     * Returns true if the EULA flag is unset or false, if the overlay permission is missing, or if
     * the update limit date has passed.
     */
    fun needsLicenseCheck(): Boolean {
        val updateInfo = mGetUpdate.info
        val requestedLicenseIsBlank =
            !eulaState.settings.preferences.getBoolean(eulaState.prefKey, false)

        // the EULA flag is unset, the overlay permission is missing or the update limit date has passed
        return requestedLicenseIsBlank || !mPermissions.hasOverlayPermission() ||
                (updateInfo.isLimitDatePassed())
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startFromAPI(command: ScrollCommand?) {
        if (mEngine.isRunning) return
        // The main screen is opened whenever starting is not allowed: engine disabled, a check
        // pending, or device mode on with no devices.
        if (mEngine.isDisabled || needsLicenseCheck()
            || (mInputDeviceManager.isEnabled() && !mInputDeviceManager.hasDevices())) {
            mNavigator.restartMainScreen(true)
        } else {
            a11yServiceComp?.start()
            mEngine.start()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopFromAPI(command: PinchCommand?) {
        // Stop requests are ignored while the engine is already stopped.
        if (!mEngine.isRunning) return
        mEngine.stop()
        // The accessibility service keeps running only while device mode is on and devices are
        // present, so device-triggered restarts still work.
        if (a11yServiceComp != null && (!mInputDeviceManager.isEnabled() || !mInputDeviceManager.hasDevices())) {
            a11yServiceComp!!.stop()
        }
    }

    /**
     * Called by the accessibility service once it is connected. Only from here on can the engine
     * be started: it gets the service to run on and the factory that builds engines on it.
     */
    fun onServiceConnected(service: A11yServiceBase) {
        mEngine.factory = engineBaseImplFactory
        mEngine.service = service
        a11yServiceComp = service
        // Builds the per-gesture analytics from the service's subcomponent.
        service.a11yServiceSubcomponent.inject(gestureMapperHolder)
        appState.setFirstFlag(true)
        // The main screen's switch sets this on start and clears it on stop.
        if (mPreferencesBase.preferences.getBoolean(mPreferencesBase.startEngineOnStartupKey, false)) {
            startFromAPI(null)
        }
    }

    /** Called when the accessibility service unbinds: stops a running engine and undoes the connect. */
    fun onServiceDisconnected(service: A11yServiceBase) {
        stopFromAPI(null)
        appState.setFirstFlag(false)
        gestureMapperHolder.gestureMapper = null
        a11yServiceComp = null
        mEngine.service = null
        mEngine.factory = null
    }

}
