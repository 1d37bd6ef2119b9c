package app.nav.component

import app.analytics.GestureMapperHolder
import app.engine.EngineBase
import app.engine.callback.OverlayMenuController

/**
 * Fills the injected fields of an engine, an overlay controller or a settings holder.
 */
interface CoreInjector {
    /**
     * Which overload runs depends on the static type of the argument passed.
     */
    fun inject(engine: EngineBase)
    fun inject(controller: OverlayMenuController)
    fun inject(holder: GestureMapperHolder)
}
