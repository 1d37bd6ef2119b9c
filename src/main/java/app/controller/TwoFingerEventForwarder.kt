package app.controller

import android.graphics.PointF
import app.callbacks.TwoFingerCallback
import app.controller.command.PinchGesture

/**
 * Turns two fingers' start and end points into a pinch, passing coordinates in order: both
 * origins, then both destinations, each as x then y. The name is ignored.
 */
internal class TwoFingerEventForwarder(private val controller: GestureController) : TwoFingerCallback {
    override fun onPoints(
        originFinger1: PointF,
        originFinger2: PointF,
        destinationFinger1: PointF,
        destinationFinger2: PointF,
        action: String
    ) {
        controller.execute(
            PinchGesture(
                originFinger1.x,
                originFinger1.y,
                originFinger2.x,
                originFinger2.y,
                destinationFinger1.x,
                destinationFinger1.y,
                destinationFinger2.x,
                destinationFinger2.y
            )
        )
    }
}
