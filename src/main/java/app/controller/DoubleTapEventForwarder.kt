package app.controller

import app.callbacks.PointCallback
import app.controller.command.DoubleClickCommand

/**
 * Turns a chosen screen point into a click there; the name is ignored.
 */
internal class DoubleTapEventForwarder(private val controller: GestureController) : PointCallback {
    /**
     * DoubleClickCommand taps the point twice, 100 ms apart, on API 24 and up.
     */
    override fun onPoint(x: Int, y: Int, action: String) {
        controller.execute(DoubleClickCommand(x, y))
    }
}
