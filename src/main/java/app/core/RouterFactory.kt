package app.core

import app.main.presenter.MainPresenter

/**
 * Builds a MainPresenter.
 */
interface RouterFactory {
    fun create(): MainPresenter
}
