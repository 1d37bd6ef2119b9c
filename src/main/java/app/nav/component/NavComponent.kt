package app.nav.component

import app.main.presenter.AppPresenter
import app.main.presenter.MainPresenter
import app.main.presenter.NavigationFacade
import app.main.presenter.RouteFactory
import app.main.presenter.RouterState

/**
 * viewState is writable. feature, navigation and permissions may be null; moduleSettings never is.
 */
interface NavComponent {
    var viewState: RouterState
    val feature: MainPresenter?
    val navigation: NavigationFacade?
    val permissions: AppPresenter?
    val moduleSettings: RouteFactory
}
