package app.engine.callback

/**
 * Shows and hides the engine's input window, and restarts its gesture driver.
 */
interface EngineLifecycle
{
	fun showInputWindow()
	fun hideInputWindow()
	fun restartGestureDriver()
}
