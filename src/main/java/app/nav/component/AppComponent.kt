/*
 * Declares the application-level dependency graph as an interface. It is a ViewInjector that also
 * exposes shared services as read-only properties: crash logging, licensing and billing, settings,
 * overlay permissions, ads, navigation, trial and EULA state. It also has two inject methods, one
 * for the accessibility service and one for the settings fragment. An implementation supplies
 * every member, and callers only read properties or ask for injection, so no call order is imposed
 * here.
 */
package app.nav.component

import android.app.Activity
import android.content.Context
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity
import app.a11y.A11yServiceBase
import app.ads.AdManager
import app.component.AppStartup
import app.ui.settings2.SettingsListener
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
import app.settings.PreferenceKeys
import app.core.main.prefs.AppSettings
import app.state.EulaPreferences
import app.state.StateNotifier
import app.state.help.GuideLinkProvider
import app.ui.callback.ViewInjector
import app.ui.settings.SettingsFragment
import app.update.presenter.UpdatePresenter

/**
 * Application-wide component that is also a ViewInjector and exposes the shared services as
 * read-only properties.
 */
interface AppComponent: ViewInjector {
    val crashLogger: CrashLogger
    val guideLinkProvider: GuideLinkProvider
    val licenseQueries: LicenseQueries
    val licenseChecker: LicenseChecker
    val settingsListener: SettingsListener
    val overlayPermissionChecker: OverlayPermissionChecker
    val appSettings: AppSettings
    val context: Context
    val appStartup: AppStartup
    /**
     * Nullable at both levels, so a caller must handle the case where no settings activity class
     * is supplied.
     */
    val settingsActivityClass: Class<out Activity?>?
    val stateNotifier: StateNotifier
    /**
     * Fills the accessibility service's injected fields.
     */
    fun inject(service: A11yServiceBase)
    val adManager: AdManager
    /**
     * Nullable like settingsActivityClass, and restricted to MainActivity subclasses.
     */
    val mainActivity: Class<out MainActivity?>?
    val launchBillingFlow: LaunchBillingFlow
    val appInfo: AppInfo
    /**
     * Fills the settings fragment's injected fields.
     */
    fun inject(fragment: SettingsFragment)
    val permissionRequester: PermissionRequester
    /**
     * Its create() returns a MainPresenter, which is separate from the mainPresenter property that
     * NavComponent exposes.
     */
    val routerFactory: RouterFactory
    val updatePresenter: UpdatePresenter
    val trialController: TrialController
    val navigator: Navigator
    val eulaPreferences: EulaPreferences
    val preferences: PreferenceKeys
}
