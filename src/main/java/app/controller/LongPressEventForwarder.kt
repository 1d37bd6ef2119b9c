package app.controller

import app.callbacks.PointCallback
import app.controller.command.LongPressCommand

/**
 * Turns a chosen screen point into a long press there; the name is ignored.
 */
internal class LongPressEventForwarder(private val controller: GestureController) : PointCallback {
    /**
     * Coordinates reach LongPressCommand unchanged, and the action name is dropped.
     */
    override fun onPoint(x: Int, y: Int, action: String) {
        controller.execute(LongPressCommand(x, y))
    }
}
