package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import app.res.LayoutIds
import d.a.b.touch.ViewUtils
import ease.ui.gesture.ScrollModel

/**
 * Overlay of the scroll mode with a chosen point: shows the scroll point and, once it is fixed,
 * the four single-scroll arrows around it and the repeating-scroll arrows past their tips.
 */
@SuppressLint("ViewConstructor")
class ScrollActionView(context: Context, attrs: AttributeSet?) :
    PointsActionView(context, attrs, LayoutIds.action_generator_scroll) {

    /**
     * Must be assigned before the first draw; onDraw reads it without a check.
     */
    lateinit var model: ScrollModel

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = PointF()
        ViewUtils.toLocalPointF(model.point, center, this)
        painter.drawDot(center, canvas)
        // While the scroll point is still being placed, only its dot is drawn.
        if (ScrollModel.State.WAIT_DIRECTION_LOCATION_MOVE == model.state) {
            return
        }
        // Distances from the centre in px: single arrows run from inner to tip, repeat arrows from
        // tip to end.
        val inner = model.px(ScrollModel.POINT_RADIUS_DP).toFloat()
        val tip = model.px(ScrollModel.ARROW_LENGTH_DP).toFloat()
        val end = model.px(ScrollModel.REPEAT_LENGTH_DP).toFloat()
        // Up, down, left, right.
        for ((dx, dy) in arrayOf(0f to -1f, 0f to 1f, -1f to 0f, 1f to 0f)) {
            // Screen y grows downward, so up uses dy = -1.
            painter.drawArrowBetween(
                PointF(center.x + dx * inner, center.y + dy * inner),
                PointF(center.x + dx * tip, center.y + dy * tip), canvas
            )
            // The repeat arrow carries on in the same direction, past the single arrow's tip.
            painter.drawArrowBetween(
                PointF(center.x + dx * tip, center.y + dy * tip),
                PointF(center.x + dx * end, center.y + dy * end), canvas
            )
        }
    }
}
