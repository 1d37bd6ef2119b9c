package app.core

import app.main.presenter.MainPresenter

/**
 * Gives access to a MainPresenter through componentProvider.
 */
interface RouterFactory {
    val componentProvider: MainPresenter
}
