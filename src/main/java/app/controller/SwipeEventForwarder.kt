package app.controller

import app.callbacks.SwipeCallback
import app.controller.command.SwipeGesture

/**
 * Turns two chosen points into a swipe from the first point to the second; the name is ignored.
 */
internal class SwipeEventForwarder(private val controller: GestureController) : SwipeCallback {
    /**
     * The points keep their order, so the swipe runs from (x1, y1) to (x2, y2).
     */
    override fun onSwipe(x1: Int, y1: Int, x2: Int, y2: Int, action: String) {
        controller.execute(SwipeGesture(x1, y1, x2, y2))
    }
}
