package app.engine.callback

/**
 * Start, stop and release operations of an engine.
 */
interface EngineLifecycle
{
	fun start()
	fun stop()
	fun release()
}
