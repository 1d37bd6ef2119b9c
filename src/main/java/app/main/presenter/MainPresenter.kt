/*
 * Drives the launcher screen by pushing license status, switch state, the detected-device list and
 * ad visibility into a LauncherView, using the FragmentActivity for strings and dialogs.
 * Input-device events and StateNotifier changes both re-evaluate the switch, and device events
 * also rebuild the device list. The switch handler setNotificationActive either starts the engine
 * through AppStartup or opens a confirmation dialog whose buttons run DialogAction code 0
 * (refresh) or 1 (stop). The view and activity fields are nullable and assigned from outside, and
 * most methods do nothing while the one they need is null.
 */
package app.main.presenter

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.InputDevice
import app.component.AppStartup
import app.core.component.R
import app.ads.AdManager
import app.ads.LicenseStatusHolder
import app.engine.Engine
import app.engine.device.InputDeviceMonitor
import app.licensing.setup.TrialController
import app.license.factory.LicenseQueries
import app.license.factory.LicenseUseCases
import app.license.factory.PreferencesHolder
import app.launcher.contract.LauncherView
import app.ui.dialog.DismissOnCancelListener
import app.ui.dialog.DismissOnClickListener
import app.navigation.Navigator
import app.state.StateNotifier
import app.state.help.GuideLinkProvider
import app.overlay.permission.AppInfo
import app.license.check.LicenseChecker
import app.news.dialog.ReleaseNewsDialog
import app.news.prefs.ReleaseNewsStore
import com.zalnera.ease_apps_common.ui.view.activity.AdActivity
import com.google.android.gms.ads.AdListener
import androidx.fragment.app.FragmentActivity
import util.time.text.format.DurationFormat

/**
 * Presenter for the main launcher UI.
 */
class MainPresenter(
    @JvmField val appInfo: AppInfo,
    @JvmField val mInputDeviceManager: InputDeviceMonitor,
    @JvmField val mLicenseState: LicenseChecker,
    @JvmField val getLicenseInfo: LicenseQueries,
    @JvmField val navigator: Navigator,
    @JvmField val guideLinkProvider: GuideLinkProvider,
    @JvmField val stateNotifier: StateNotifier,
    private val getNeedToNotifyPurchase: LicenseUseCases,
    private val setPurchaseNotified: PreferencesHolder,
    private val mTrialTimeEnforcer: TrialController,
    private val mAppStartup: AppStartup,
    private val mAdsProvider: AdManager,
    private val mAdsState: LicenseStatusHolder,
    @JvmField val releaseNewsStore: ReleaseNewsStore,
    @JvmField val releaseNewsDialog: ReleaseNewsDialog,
): StateNotifier.Listener, InputDeviceMonitor.DeviceListener {
    companion object {
        /**
         * Simple class name used as the log tag by AdLogListener.
         */
        private val TAG = MainPresenter::class.java.simpleName
    }

    /**
     * While null, updateViewState, refreshInputDevices, showPurchaseStatus and setAdsVisible do
     * nothing, and refreshState returns at once.
     */
    @JvmField var view: LauncherView? = null
    /**
     * Needed for string lookup and dialogs: getTrialInfo returns "" and setNotificationActive does
     * nothing while this is null.
     */
    @JvmField var activity: FragmentActivity? = null
    @JvmField var switchTextRunnable: SwitchTextRunnable? = null
    /**
     * Last value given to setAdsVisible. refreshState compares against it so the ad is only loaded
     * or cleared when visibility actually changes; it starts false, so no ad shows until the first
     * refresh.
     */
    private var adsEnabled: Boolean = false
    @JvmField val adListener: AdListener = AdLogListener() // Listener to track ads
    /**
     * The no-argument constructor binds to the Looper of the thread that builds the presenter.
     */
    @JvmField val handler = Handler()

    /**
     * Both dialog-showing paths add their dialog here before showing it.
     */
    @JvmField val dialogs: MutableList<Dialog> = ArrayList()
    /**
     * Re-renders the license text, and possibly the purchase thank-you dialog, each time the
     * checker reports a state change.
     */
    @JvmField val licenseStatusListener = object: LicenseChecker.LicenseStatusListener {
        override fun onStateChanged(licenseChecker: LicenseChecker) {
            showPurchaseStatus()
        }
    }

    inner class SwitchTextRunnable: Runnable {
        override fun run() {}
    }

    /** Logs the ad lifecycle events */
    private class AdLogListener: AdListener() {
        override fun onAdClosed() {
            Log.d(TAG, "onAdClosed")
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            Log.d(TAG, "onAdFailedToLoad. code: $errorCode")
        }

        override fun onAdImpression() {
            Log.d(TAG, "onAdImpression")
        }

        override fun onAdLeftApplication() {
            Log.d(TAG, "onAdLeftApplication")
        }

        override fun onAdLoaded() {
            Log.d(TAG, "onAdLoaded")
        }

        override fun onAdOpened() {
            Log.d(TAG, "onAdOpened")
        }

        override fun onAdClicked() {
            Log.d(TAG, "onAdClicked")
        }
    }

    /**
     * Button action for the stop-confirmation dialog: code 0 keeps the engine running, code 1
     * stops it.
     */
    private class DialogAction(private val action: Int,
                               private val presenter: MainPresenter
    ): Runnable {
        override fun run() {
            when (action) {
                0 -> { // keep running, refresh the screen
                    // Re-syncs the switch from StateNotifier, so a switch the user flipped off
                    // returns to showing the engine as running.
                    presenter.refreshState()
                }
                1 -> { // stop the engine
                    presenter.mAppStartup.run {
                        // Clearing the start-on-startup flag first means
                        // AppStartup.onServiceConnected will not restart the engine when the
                        // service reconnects.
                        mPreferencesBase.setStartEngineOnStartupPreference(false)
                        stopFromAPI(null)
                    }
                    // After stopping, a required license sends the user to AdActivity.
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the navigator's context
                    // even if it is not an Activity.
                    if (presenter.mLicenseState.isLicenseRequired()) {
                        presenter.navigator.run {
                            context.startActivity(
                                Intent(
                                    context,
                                    AdActivity::class.java
                                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                            )
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * A device change can alter both the listed devices and whether the switch may be enabled.
     */
    override fun onDeviceAdded(dev: InputDevice) {
        refreshInputDevices()
        updateViewState()
    }

    override fun onDeviceRemoved(dev: InputDevice) {
        refreshInputDevices()
        updateViewState()
    }

    /**
     * Gives the formatted remaining trial time only in TRIAL_STOPPED or TRIAL_COUNTING, and "" in
     * other states. The run block always returns, so the elvis branch is reached only when
     * activity is null.
     */
    fun getTrialInfo(): String {
        activity?.run {
            return when (mTrialTimeEnforcer.state) {
                TrialController.TrialState.TRIAL_STOPPED, TrialController.TrialState.TRIAL_COUNTING ->
                    getString(
                        R.string.billing_remaining_trial_time,
                        DurationFormat.formatDuration(mTrialTimeEnforcer.remainingTrialTime)
                    )
                else -> ""
            }
        } ?: return ""
    }

    /**
     * Called from the switch. Turning on starts the engine only if it is STATE_STOPPED, the
     * license check passes, and devices are not required or are present; otherwise nothing
     * happens. Turning off never stops the engine directly and instead asks for confirmation.
     */
    fun setNotificationActive(enabled: Boolean) {
        activity?.run {
            if (enabled) {
                mAppStartup.run {
                    if (mEngine.getState() == Engine.EngineState.STATE_STOPPED) {
                        if (!needsLicenseCheck() && (!mInputDeviceManager.isEnabled() || mInputDeviceManager.hasDevices())) {
                            // Needs the accessibility service to be connected, since
                            // AppStartup.onServiceConnected is what sets a11yServiceComp. The
                            // service is started before the preference is saved and the engine
                            // starts.
                            a11yServiceComp!!.start()
                            mPreferencesBase.setStartEngineOnStartupPreference(true)
                            mEngine.start()
                        }
                    }
                }
            } else {
                val cancelAction = DialogAction(0,
                    this@MainPresenter
                )
                val confirmAction = DialogAction(
                    1,
                    this@MainPresenter
                )
                val appName = appInfo.appLabel
                // The buttons are deliberately crossed: the positive button carries the "no" label
                // and keeps running, while the negative button carries "yes" and stops.
                val dialog = AlertDialog.Builder(this)
                    .setTitle(appName)
                    .setMessage(
                        getString(
                            R.string.notification_stop_confirmation,
                            appName
                        )
                    )
                    .setPositiveButton(
                        getString(
                            R.string.notification_stop_confirmation_no
                        )
                    ) { _, _ ->
                        cancelAction.run()
                    }
                    .setNegativeButton(
                        getString(
                            R.string.notification_stop_confirmation_yes
                        )
                    ) { _, _ ->
                        confirmAction.run()
                    }
                    .setOnCancelListener {
                        // Dismissing with back or an outside touch counts as "no".
                        cancelAction.run()
                    }
                    .create()
                dialogs.add(dialog)
                dialog.show()
            }
        }
    }

    /**
     * Loads AdMob using the ad provider's settings label, or clears the placeholder, then records
     * the new state.
     */
    fun setAdsVisible(visible: Boolean) {
        if (visible) {
            view?.loadAdMob(mAdsProvider.settings.label)
        } else {
            view?.clearAdPlaceholder()
        }
        adsEnabled = visible
    }

    /**
     * A set secondFlag (which onSecondChanged receives as running) makes the switch enabled and
     * checked so it can be turned off. Otherwise it is unchecked and enabled unless monitoring is
     * on with no devices; for example, monitoring on with zero devices gives a disabled, unchecked
     * switch.
     */
    fun updateViewState() {
        view?.run {
            if (stateNotifier.secondFlag) {
                setSwitchEnabled(true)
                setSwitchChecked(true)
            } else {
                // enabled (settable by the user) unless the device manager is enabled and has no input devices
                setSwitchEnabled(!mInputDeviceManager.isEnabled() || mInputDeviceManager.hasDevices())
                setSwitchChecked(false)
            }
        }
    }

    /**
     * Works only while monitoring is enabled; otherwise the view keeps its last list. Entries
     * without a device are skipped, and the type label is joystick, mouse, or "" for any other
     * type.
     */
    fun refreshInputDevices() {
        view?.run {
            if (mInputDeviceManager.isEnabled()) {
                val text = ArrayList<String>()
                mInputDeviceManager.devices.forEach {
                    it?.device?.let { device ->
                        text.add(device.name)
                    }
                }
                showDetectedDevices(text, when(mInputDeviceManager.type) {
                    InputDeviceMonitor.DeviceType.JOYSTICK ->
                        mInputDeviceManager.context.getString(R.string.device_type_joystick)
                    InputDeviceMonitor.DeviceType.MOUSE ->
                        mInputDeviceManager.context.getString(R.string.device_type_mouse)
                    else -> ""
                })
            }
        }
    }

    /**
     * Displays purchase status in the status bar.
     *
     * NOTE: Activity needs to be present.
     */
    fun showPurchaseStatus() {
        // Needs both view and activity, and does nothing if either is null.
        view?.run {
            activity?.let { activity ->
                when(mLicenseState.state) {
                    LicenseChecker.LicenseStatus.CHECKING_LICENSE ->
                        setLicenseInfo(activity.getString(R.string.billing_checking_license))
                    // A licensed state clears the status text. If getNeedToNotifyPurchase returns
                    // a product, a thank-you dialog appears, and both OK and cancel run
                    // setPurchaseNotified.
                    LicenseChecker.LicenseStatus.LICENSED -> {
                        setLicenseInfo(null)
                        val product = getNeedToNotifyPurchase()
                        if (product != null) {
                            val appName = appInfo.appLabel
                            val onClose = { setPurchaseNotified() }
                            val dialog = AlertDialog.Builder(activity)
                                .setTitle(appName)
                                .setMessage(
                                    if (product.isSubscription) {
                                        activity.getString(
                                            R.string.billing_thanks_for_subscribing, appName
                                        )
                                    } else {
                                        activity.getString(
                                            R.string.billing_thanks_for_purchasing, appName
                                        )
                                    }
                                )
                                .setPositiveButton(android.R.string.ok, DismissOnClickListener(onClose))
                                .setOnCancelListener(DismissOnCancelListener(onClose))
                                .create()
                            dialogs.add(dialog)
                            dialog.show()
                        }
                    }
                    LicenseChecker.LicenseStatus.DEMO -> {
                        setLicenseInfo(activity.getString(R.string.billing_demo_mode))
                    }
                    LicenseChecker.LicenseStatus.TIMEOUT -> {
                        setLicenseInfo(activity.getString(R.string.billing_demo_mode_timeout))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Refreshes license text, switch, devices and then ads, in that order. Ads are shown unless
     * the state is LICENSED: starting from adsEnabled false, a DEMO state loads an ad once, and
     * later refreshes that are still DEMO do not reload it.
     */
    fun refreshState() {
        if (view == null) return
        showPurchaseStatus()
        updateViewState()
        refreshInputDevices()
        val showAds = mAdsState.licenseInfo.state != LicenseChecker.LicenseStatus.LICENSED
        if (view != null && adsEnabled != showAds) {
            setAdsVisible(showAds)
        }
    }

    /**
     * The engine's running flag drives the switch.
     */
    override fun onSecondChanged(running: Boolean) {
        updateViewState()
    }

    /**
     * First and third flag changes do not affect this screen.
     */
    override fun onFirstChanged(enabled: Boolean) {}

    override fun onThirdChanged(visible: Boolean) {}
}
