package app.main.presenter

/**
 * When run, this opens the main screen through the presenter's navigator.
 */
class NavigateRunnable: Runnable {
    constructor(presenter: MainFragmentPresenter) {
        this.presenter = presenter
    }

    override fun run() {
        presenter.mNavigator.openMainScreen()
    }

    val presenter: MainFragmentPresenter
}
