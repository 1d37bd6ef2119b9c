/*
 * Performs a drag and drop as two gesture steps submitted together. The first is a press that
 * holds at the start point without lifting. The second continues that stroke to the end point,
 * where the finger lifts. Below Android O it does nothing.
 */
package app.controller.command

import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.graphics.Point
import android.os.Build
import android.view.ViewConfiguration
import app.gesture.GestureStep
import d.a.b.injection.AccessibilityController
import d.a.b.injection.Action
import java.util.ArrayDeque

class DragAndDropGesture(start: Point, end: Point) : Action {
    private val startX = start.x
    private val startY = start.y
    private val endX = end.x
    private val endY = end.y

    override fun perform(controller: AccessibilityController) {
        val startX = startX.toFloat()
        val startY = startY.toFloat()
        val endX = endX.toFloat()
        val endY = endY.toFloat()

        // continueStroke and the willContinue stroke constructor need API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Hold near the start point for twice the long-press timeout, then continue the stroke to the end point.
        val pressDuration = ViewConfiguration.getLongPressTimeout() * 2L
        val pressPath = Path().apply {
            moveTo(startX, startY)
            // The 2 px nudge gives the hold stroke a length, and the drag path must start at that
            // same point to continue it.
            lineTo(startX + 2f, startY + 2f)
        }
        val press = GestureDescription.StrokeDescription(pressPath, 0L, pressDuration, true)
        val dragPath = Path().apply {
            moveTo(startX + 2f, startY + 2f)
            lineTo(endX, endY)
        }
        // Lasts 201 ms and lifts the finger at the end point.
        val release = press.continueStroke(
            dragPath,
            0L,
            201L,
            false
        )

        val strokes = ArrayDeque<GestureStep>(2)
        strokes.add(GestureStep(GestureDescription.Builder().addStroke(press).build()))
        strokes.add(GestureStep(GestureDescription.Builder().addStroke(release).build()))
        controller.submitGestureQueue(strokes)
    }
}
