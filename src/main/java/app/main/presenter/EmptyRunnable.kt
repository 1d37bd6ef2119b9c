/*
 * Singleton Runnable whose run does nothing, a no-op action.
 */
package app.main.presenter

object EmptyRunnable: Runnable {
    override fun run() {}
}
