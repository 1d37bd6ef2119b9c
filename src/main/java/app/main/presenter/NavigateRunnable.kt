/*
 * Runnable that asks the held presenter's navigator to open the main screen.
 */
package app.main.presenter

class NavigateRunnable: Runnable {
    constructor(presenter: MainPresenter) {
        this.presenter = presenter
    }

    override fun run() {
        presenter.navigator.openMainScreen()
    }

    val presenter: MainPresenter
}
