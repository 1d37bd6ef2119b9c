package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import app.res.LayoutIds
import d.a.b.touch.ViewUtils
import ease.ui.gesture.PinchModel

/**
 * Overlay of the pinch mode: shows the chosen finger points as dots, and each finger's movement
 * as an arrow once its end point is chosen.
 */
@SuppressLint("ViewConstructor")
class PinchActionView(context: Context, attrs: AttributeSet?) :
    PointsActionView(context, attrs, LayoutIds.action_generator_pinch) {

    /**
     * Must be assigned before the first draw; onDraw reads it without a check.
     */
    lateinit var model: PinchModel

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val screenPoints = arrayOf(model.point1, model.point2, model.point3, model.point4)
        // Points before the current one are fixed; the current one shows once it has been placed.
        val shown = model.state.ordinal + if (model.currentPlaced) 1 else 0
        // Points not yet shown stay at (0, 0) and are never drawn.
        val points = Array(screenPoints.size) { PointF() }
        // minOf keeps the loop inside the four-element array whatever the ordinal.
        for (i in 0 until minOf(shown, screenPoints.size)) {
            ViewUtils.toLocalPointF(screenPoints[i].x.toInt(), screenPoints[i].y.toInt(), points[i], this)
            painter.drawDot(points[i], canvas)
        }
        // Finger 1 moves from point 1 to point 3, finger 2 from point 2 to point 4.
        if (shown > 2) {
            painter.drawArrowBetween(points[0], points[2], canvas)
        }
        if (shown > 3) {
            painter.drawArrowBetween(points[1], points[3], canvas)
        }
    }
}
