package app.main.presenter

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.InputDevice
import app.component.AppStartup
import app.core.component.R
import app.core.component.ads.AdsProviderBase
import app.core.component.ads.AdsStateBase
import app.core.component.di.Injector
import app.engine.EngineBase
import app.core.component.engine.device.InputDeviceManagerBase
import app.core.component.licensing.TrialControllerBase
import app.core.component.licensing.usecase.LicenseQueriesBase
import app.core.component.licensing.usecase.LicenseUseCasesBase
import app.core.component.licensing.usecase.SetPurchaseNotifiedBase
import app.launcher.contract.LauncherView
import app.ui.dialog.DismissOnCancelListener
import app.ui.dialog.DismissOnClickListener
import app.core.component.navigation.NavigatorBase
import app.core.component.state.AppState
import app.core.component.state.support.SupportInfoBase
import app.core.lib.base.AppInfoBase
import app.core.lib.billing.license.LicenseCheckerBase
import app.core.lib.news.dialog.ReleaseNewsDialogBase
import app.news.prefs.ReleaseNewsStore
import com.zalnera.ease_apps_common.ui.view.activity.AdActivity
import com.google.android.gms.ads.AdListener
import f.l.d.e_2
import util.time.text.format.AppHolder

/**
 * Presenter for the main launcher UI.
 */
class MainFragmentPresenter(
    private val mInfo: AppInfoBase,
    private val mAppState: AppState,
    private val mInputDeviceManager: InputDeviceManagerBase,
    private val mLicenseState: LicenseCheckerBase,
    private val getLicenseInfo: LicenseQueriesBase,
    private val getNeedToNotifyPurchase: LicenseUseCasesBase,
    private val setPurchaseNotified: SetPurchaseNotifiedBase,
    private val mTrialTimeEnforcer: TrialControllerBase,
    val mNavigator: NavigatorBase,
    private val mGetSupportInfo: SupportInfoBase,
    private val mAdsState: AdsStateBase,
    private val mAdsProvider: AdsProviderBase,
    private val mAppStartup: AppStartup,
    private val releaseNews: ReleaseNewsStore,
    private val releaseNewsDialog: ReleaseNewsDialogBase,
): AppState.Listener, InputDeviceManagerBase.DeviceListener {
    companion object {
        private val TAG = MainFragmentPresenter::class.java.simpleName
    }

    var view: LauncherView? = null
    /**
     * This is null while no activity is attached; most UI methods then do nothing.
     */
    var activity: e_2? = null
    var refresher: Refresher? = null
    private var adsEnabled: Boolean = false
    private val adListener: AdListener = AdLogListener() // Listener to track ads
    private val handler = Handler()

    /**
     * Dialogs are kept in this list so they stay reachable after they are shown.
     */
    private val dialogs: MutableList<Dialog> = ArrayList()
    private val inputListener = object: LicenseCheckerBase.LicenseStatusListener {
        override fun onStateChanged(licenseChecker: LicenseCheckerBase) {
            showPurchaseStatus()
        }
    }

    inner class Refresher: Runnable {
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
     * An action of 0 refreshes the screen, and 1 stops the engine; any other value throws.
     */
    private class DialogAction(private val action: Int,
                               private val presenter: MainFragmentPresenter
    ): Runnable {
        override fun run() {
            when (action) {
                0 -> { // keep running, refresh the screen
                    presenter.refreshState()
                }
                1 -> { // stop the engine
                    presenter.mAppStartup.run {
                        // The startup preference is cleared before stopping, so the engine does
                        // not come back on the next launch.
                        mPreferencesBase.setStartEngineOnStartupPreference(false)
                        stopFromAPI(null)
                    }
                    // Only users who need a license are sent to the ad screen. NEW_TASK is
                    // required because the navigator's context may not be an activity.
                    if (presenter.mLicenseState.isLicenseRequired()) {
                        presenter.mNavigator.run {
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

    override fun onDeviceAdded(dev: InputDevice) {
        refreshInputDevices()
        updateViewState()
    }

    override fun onDeviceRemoved(dev: InputDevice) {
        refreshInputDevices()
        updateViewState()
    }

    /**
     * Returns an empty string when no activity is attached or no trial is in progress.
     */
    fun getTrialStatusText(): String {
        activity?.run {
            return when (mTrialTimeEnforcer.state) {
                TrialControllerBase.TrialState.TRIAL_STOPPED, TrialControllerBase.TrialState.TRIAL_COUNTING ->
                    getString(
                        R.string.billing_remaining_trial_time,
                        AppHolder.formatDuration(mTrialTimeEnforcer.remainingTrialTime)
                    )
                else -> ""
            }
        } ?: return ""
    }

    fun setNotificationActive(enabled: Boolean) {
        activity?.run {
            if (enabled) {
                mAppStartup.run {
                    // Starting happens only from the stopped state and only when no checks are
                    // pending and device requirements are met; otherwise the call does nothing.
                    if (mEngine.getState() == EngineBase.EngineState.STATE_STOPPED) {
                        if (!needsLicenseCheck() && (!mInputDeviceManager.isEnabled() || mInputDeviceManager.hasDevices())) {
                            // This assumes AppStartup has already been given a11yServiceComp.
                            a11yServiceComp!!.start()
                            mPreferencesBase.setStartEngineOnStartupPreference(true)
                            mEngine.start()
                        }
                    }
                }
            } else {
                // Turning the switch off asks for confirmation first. Cancelling or dismissing the
                // dialog only refreshes the screen, so the switch goes back to its real state.
                val cancelAction = DialogAction(0,
                    this@MainFragmentPresenter
                )
                val confirmAction = DialogAction(
                    1,
                    this@MainFragmentPresenter
                )
                val appName = Injector.component!!.appInfo().applicationName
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
                        cancelAction.run()
                    }
                    .create()
                dialogs.add(dialog)
                dialog.show()
            }
        }
    }

    fun setAdsVisible(visible: Boolean) {
        if (visible) {
            view?.loadAd(mAdsProvider.getAdsSettings().testDeviceHashedId)
        } else {
            view?.clearAdPlaceholder()
        }
        // adsEnabled records the last requested state, which lets refreshState skip calls that
        // would not change anything.
        adsEnabled = visible
    }

    fun updateViewState() {
        view?.run {
            // While the flag is set, the switch is shown as on and enabled so the user can turn it
            // off.
            if (mAppState.getSecondFlag()) {
                setSwitchEnabled(true)
                setSwitchChecked(true)
            } else {
                // enabled (settable by the user) unless the device manager is enabled and has no input devices
                setSwitchEnabled(!mInputDeviceManager.isEnabled() || mInputDeviceManager.hasDevices())
                setSwitchChecked(false)
            }
        }
    }

    fun refreshInputDevices() {
        view?.run {
            if (mInputDeviceManager.isEnabled()) {
                val text = ArrayList<String>()
                mInputDeviceManager.getDevices().forEach {
                    // Null entries and entries without a device are skipped.
                    it?.device?.let { device ->
                        text.add(device.name)
                    }
                }
                // An unknown device type is labelled with an empty string.
                showDetectedDevices(text, when(mInputDeviceManager.getType()) {
                    InputDeviceManagerBase.DeviceType.DEVICE_JOYSTICK ->
                        mInputDeviceManager.getContext().getString(R.string.device_type_joystick)
                    InputDeviceManagerBase.DeviceType.DEVICE_MOUSE ->
                        mInputDeviceManager.getContext().getString(R.string.device_type_mouse)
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
        view?.run {
            activity?.let { activity ->
                when(mLicenseState.state) {
                    LicenseCheckerBase.LicenseStatus.NOT_CHECKED ->
                        setLicenseInfo(activity.getString(R.string.billing_checking_license))
                    LicenseCheckerBase.LicenseStatus.LICENSED_OLD_CACHED,
                    LicenseCheckerBase.LicenseStatus.LICENSED -> {
                        setLicenseInfo(null)
                        // A thank-you dialog appears only when a purchase has not yet been
                        // acknowledged; closing it in either way marks the purchase as notified.
                        val product = getNeedToNotifyPurchase()
                        if (product != null) {
                            val appName = mInfo.applicationName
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
                    LicenseCheckerBase.LicenseStatus.DEMO_MODE -> {
                        setLicenseInfo(activity.getString(R.string.billing_demo_mode))
                    }
                    LicenseCheckerBase.LicenseStatus.DEMO_MODE_TIMEOUT -> {
                        setLicenseInfo(activity.getString(R.string.billing_demo_mode_timeout))
                    }
                    else -> {}
                }
            }
        }
    }

    fun refreshState() {
        // Without a view there is nothing to update.
        if (view == null) return
        showPurchaseStatus()
        updateViewState()
        refreshInputDevices()
        // Ads are shown for every license state except LICENSED, including cached old licenses and
        // states not yet checked.
        val showAds = mAdsState.licenseChecker.state != LicenseCheckerBase.LicenseStatus.LICENSED
        if (view != null && adsEnabled != showAds) {
            setAdsVisible(showAds)
        }
    }

    override fun onEngineStateChanged(running: Boolean) {
        updateViewState()
    }

    override fun onServiceStateChanged(enabled: Boolean) {}

    override fun onUiStateChanged(visible: Boolean) {}
}
