package app.controller

import app.callbacks.RectTextCallback
import app.controller.command.SwipeGesture

/**
 * Turns a selected rectangle into a drag from its first corner to its second; the text is ignored.
 */
internal class SwipeEventForwarder(private val controller: GestureController) : RectTextCallback {
    override fun onRect(x1: Int, y1: Int, x2: Int, y2: Int, text: String) {
        controller.execute(SwipeGesture(x1, y1, x2, y2))
    }
}
