/*
 * Acts as the RouterFactory for the main screen. It holds fifteen dependencies as public
 * properties and hands all of them to a new MainPresenter each time create is called.
 */
package app.di.factories

import app.main.presenter.MainPresenter
import app.component.AppStartup
import app.ads.AdManager
import app.ads.LicenseStatusHolder
import app.engine.device.InputDeviceMonitor
import app.licensing.setup.TrialController
import app.license.factory.LicenseQueries
import app.license.factory.LicenseUseCases
import app.license.factory.PreferencesHolder
import app.core.RouterFactory
import app.navigation.Navigator
import app.state.StateNotifier
import app.state.help.GuideLinkProvider
import app.overlay.permission.AppInfo
import app.license.check.LicenseChecker
import app.news.dialog.ReleaseNewsDialog
import app.news.prefs.ReleaseNewsStore

class MainPresenterBuilder(
    val appInfo: AppInfo,
    val inputDeviceMonitor: InputDeviceMonitor,
    val licenseChecker: LicenseChecker,
    val licenseQueries: LicenseQueries,
    val navigator: Navigator,
    val guideLinkProvider: GuideLinkProvider,
    val appState: StateNotifier,
    val licenseUseCases: LicenseUseCases,
    val preferencesHolder: PreferencesHolder,
    val trialController: TrialController,
    val appStartup: AppStartup,
    val adManager: AdManager,
    val licenseStatusHolder: LicenseStatusHolder,
    val releaseNews: ReleaseNewsStore,
    val releaseNewsDialog: ReleaseNewsDialog
) : RouterFactory {

    /**
     * Arguments are passed by position, so their order here must match MainPresenter's
     * constructor. Every presenter built this way shares the same dependency instances held by
     * this builder.
     */
    override fun create(): MainPresenter {
        return MainPresenter(
            appInfo, inputDeviceMonitor, licenseChecker, licenseQueries,
            navigator, guideLinkProvider,
            appState, licenseUseCases, preferencesHolder, trialController, appStartup,
            adManager, licenseStatusHolder,
            releaseNews, releaseNewsDialog)
    }
}
