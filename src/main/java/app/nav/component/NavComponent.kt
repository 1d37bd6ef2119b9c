package app.nav.component

import app.main.presenter.AppPresenter
import app.main.presenter.MainPresenter
import app.main.presenter.NavigationFacade
import app.main.presenter.RouteFactory
import app.main.presenter.RouterState

/**
 * Per-activity component of the launcher activities; the fragments and dialogs get their presenters
 * from it.
 */
interface NavComponent {
    val stateHolder: RouterState
    fun inject(routerState: RouterState)
    val mainPresenter: MainPresenter
    fun navigationFacade(): NavigationFacade
    val appPresenter: AppPresenter
    fun routeFactory(): RouteFactory
}
