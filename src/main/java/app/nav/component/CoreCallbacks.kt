package app.nav.component

import app.analytics.AppSettingsHolder
import app.engine.EngineBase
import app.engine.callback.OverlayMenuController

/**
 * Notified when an engine attaches, an overlay controller loads or the settings change.
 */
interface CoreCallbacks {
    fun onComponentAttached(engine: EngineBase)
    fun onModuleLoaded(controller: OverlayMenuController)
    fun onConfigChanged(settings: AppSettingsHolder)
}
