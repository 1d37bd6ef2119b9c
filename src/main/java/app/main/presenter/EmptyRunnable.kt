package app.main.presenter

/**
 * This is a shared no-op Runnable for places that need a Runnable but have nothing to do.
 */
class EmptyRunnable: Runnable {
    override fun run() {}

    companion object {
        val instance = EmptyRunnable()
    }
}
