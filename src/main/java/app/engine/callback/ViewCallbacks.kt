package app.engine.callback

/**
 * Operations a view receives from its engine; bind comes first.
 */
interface ViewCallbacks
{
	/** The engine lifecycle handed over by bind. */
	var actionDispatchersCallbacks: EngineLifecycle
	fun bind(engine: EngineLifecycle)
	fun refresh()
	fun remove()
	fun updateSize(width: Int, height: Int)
	fun updatePosition(screenX: Int, screenY: Int)
	fun setOffset(offsetX: Int, offsetY: Int)
	fun hide()
}
