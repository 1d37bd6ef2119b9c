package app.engine.callback

/**
 * Operations a view receives from its engine; bind comes first.
 */
interface ViewCallbacks
{
	/** The engine lifecycle handed over by bind. */
	var engineLifecycle: EngineLifecycle
	fun bind(engine: EngineLifecycle)
	fun restore()
	fun minimize()
	fun click(x: Int, y: Int)
	fun updatePosition(screenX: Int, screenY: Int)
	fun setOffset(offsetX: Int, offsetY: Int)
	fun destroy()
}
