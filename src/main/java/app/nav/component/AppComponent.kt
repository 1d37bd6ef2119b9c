package app.nav.component

import android.app.Activity
import android.content.Context
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity
import app.a11y.AccessibilityServiceBase
import app.ads.AdManager
import app.component.AppStartup
import app.engine.base.EngineMarker
import app.core.RouterFactory
import app.license.check.LicenseChecker
import app.license.factory.LaunchBillingFlow
import app.license.factory.LicenseQueries
import app.licensing.setup.TrialController
import app.navigation.Navigator
import app.overlay.permission.AppInfo
import app.overlay.permission.CrashLogger
import app.overlay.permission.OverlayPermissionChecker
import app.overlay.permission.PermissionRequester
import app.prefs.AppSettings
import app.state.EulaPreferences
import app.state.StateNotifier
import app.state.help.GuideLinkProvider
import app.ui.callback.UiCallback
import app.ui.settings.SettingsFragment
import app.update.presenter.UpdatePresenter

/**
 * Application-wide component that is also a UiCallback and exposes the shared services as
 * read-only properties.
 */
interface AppComponent: UiCallback {
    val crashLogger: CrashLogger
    val gestureHistory: GuideLinkProvider
    val analytics: LicenseQueries
    val preferences: LicenseChecker
    val dialogs: EngineMarker
    val screenState: OverlayPermissionChecker
    val billing: AppSettings
    val context: Context
    val config: AppStartup
    /**
     * Nullable, so callers check it before starting an activity from it.
     */
    val activityClass: Class<out Activity?>?
    val sessionStore: StateNotifier
    /**
     * Takes the running accessibility service as the owner of the dialog.
     */
    fun showDialog(service: AccessibilityServiceBase)
    val updater: AdManager
    /**
     * Nullable like activityClass, and restricted to MainActivity subclasses.
     */
    val mainActivityClass: Class<out MainActivity?>?
    val licenseManager: LaunchBillingFlow
    val settingsStore: AppInfo
    /**
     * Receives the settings fragment the event comes from.
     */
    fun handleEvent(fragment: SettingsFragment)
    val overlayController: PermissionRequester
    val components: RouterFactory
    val tracker: UpdatePresenter
    val adManager: TrialController
    val notifications: Navigator
    val storage: EulaPreferences
}
