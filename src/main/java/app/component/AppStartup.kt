package app.component

import android.content.Context
import android.view.InputDevice
import app.core.component.analytics.AnalyticsHolder
import app.core.component.analytics.FlavoredEventLoggerBase
import app.core.component.analytics.LicenseAnalyticsTrackerBase
import app.core.component.analytics.PreferencesMonitor
import app.core.component.analytics.PreferencesUserPropertyTrackerBase
import app.analytics.UsageTimeTracker
import app.engine.EngineBase
import app.core.component.engine.a11y.A11yListenerBase
import app.core.component.engine.a11y.A11yServiceComponentBase
import app.engine.bus.EventBusManager
import app.core.component.engine.device.InputDeviceManagerBase
import app.engine.EngineFactory
import app.core.component.licensing.LicensingComponentBase_Setup
import app.core.component.navigation.NavigatorBase
import app.core.component.prefs.PreferencesHolderBase
import app.core.component.state.AppState
import app.state.EulaPreferences
import app.core.component.update.usecase.PeriodicUpdaterBase
import app.core.lib.base.AppInfoBase
import app.core.lib.base.CrashLoggerBase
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
    private val crashLogger: CrashLoggerBase,
    private val mInfo: AppInfoBase,
    private val mNavigator: NavigatorBase,
    val mPreferencesBase: PreferencesHolderBase,
    private val mPermissions: OverlayPermissionChecker,
    private val mGetUpdate: PeriodicUpdaterBase,
    val mInputDeviceManager: InputDeviceManagerBase,
    val mEngine: EngineBase,
    private val engineBaseImplFactory: EngineFactory,
    eulaConfiguration: EulaPreferences.EulaConfig,
    licensingSubsystem: LicensingComponentBase_Setup,
    licenseTracker: LicenseAnalyticsTrackerBase,
    analytics: FlavoredEventLoggerBase,
    preferencesUserPropertyTracker: PreferencesUserPropertyTrackerBase
): InputDeviceManagerBase.DeviceListener {
    /**
     * The EULA state reads from the same preferences holder that the rest of startup uses.
     */
    private val eulaState: EulaPreferences = EulaPreferences(eulaConfiguration, mPreferencesBase)
    val appState: AppState = AppState.getsInstance()

    /** Facility for handling events tracked with A11y */
    var a11yListener: A11yListenerBase? = null
    /** Component containing the accessibility service active object */
    var a11yServiceComp: A11yServiceComponentBase? = null

    /**
     * These trackers are only constructed here and are not kept in fields, so they must register
     * themselves on creation to have any effect.
     */
    init {
        // Create and initialize class for usage time tracking.
        UsageTimeTracker(context, mPreferencesBase, analytics)

        // Create and initialize PreferencesMonitor to save preference events with the analytics API
        PreferencesMonitor(mPreferencesBase.preferences, analytics)
    }

    private val analyticsHolder = AnalyticsHolder()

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
        mInputDeviceManager.addListener(this)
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
        val updateInfo = mGetUpdate.get()
        val requestedLicenseIsBlank =
            !eulaState.settings.preferences.getBoolean(eulaState.prefKey, false)

        // the EULA flag is unset, the overlay permission is missing or the update limit date has passed
        return requestedLicenseIsBlank || !mPermissions.hasOverlayPermission() ||
                (updateInfo.isLimitDatePassed())
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startFromAPI(ensc: ScrollCommand?) {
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
    fun stopFromAPI(ensc: PinchCommand?) {
        // Stop requests are ignored while the engine is already stopped.
        if (!mEngine.isRunning) return
        mEngine.stop()
        // The accessibility service keeps running only while device mode is on and devices are
        // present, so device-triggered restarts still work.
        if (a11yServiceComp != null && (!mInputDeviceManager.isEnabled() || !mInputDeviceManager.hasDevices())) {
            a11yServiceComp!!.stop()
        }
    }

}
