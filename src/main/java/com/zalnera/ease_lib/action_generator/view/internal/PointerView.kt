package com.zalnera.ease_lib.action_generator.view.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.actions.paint.ArrowPainter

/**
 * Little circle drawn onscreen to indicate mouse action.
 *
 * @constructor Creates an instance of PointerView class.
 * @param context Application context
 * @param set [AttributeSet] of the layout containing this view
 */
@SuppressLint("ViewConstructor")
class PointerView(context: Context, set: AttributeSet?) : View(context, set) {
    /** Paint used for drawing */
    private val paint : Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Stroke width */
    private val strokeWidth: Float

    /** Stroke width of ring */
    private val ringWidth: Float

    /** Class initializer */
    init {
        // Get display metrics
        val res: Resources = context.resources
        val metrics = res.displayMetrics

        // Initialize stroke widths
        strokeWidth = ArrowPainter.dpToPx(1, metrics)
        // Both widths are converted from dp so the rings keep the same physical thickness on every
        // screen density.
        ringWidth = ArrowPainter.dpToPx(3, metrics)
    }

    /**
     * Draw pointer image based on [drawRadius]
     * @param cx Center x coordinate
     * @param cy Center y coordinate
     * @param drawRadius Radius of the ring to draw
     * @param canvas Canvas used for drawing
     */
    fun drawPointer(cx: Float, cy: Float, drawRadius: Float, canvas: Canvas) {
        // Draw outer black ring
        paint.run {
            // The paint is shared across calls and onDraw, so every property this method relies on
            // is set again before each circle.
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = this@PointerView.strokeWidth
        }
        canvas.drawCircle(cx, cy, drawRadius, paint)

        // Draw inner white ring
        var radius = drawRadius - ringWidth
        paint.run {
            color = Color.WHITE
            strokeWidth = this@PointerView.ringWidth
        }
        canvas.drawCircle(cx, cy, radius, paint)

        // Draw center black ring
        radius -= this.strokeWidth
        paint.run {
            color = Color.BLACK
            strokeWidth = this@PointerView.strokeWidth
        }
        canvas.drawCircle(cx, cy, radius, paint)
    }

    /**
     * Function called on view refresh
     * @param canvas Canvas used for drawing
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.run {
            paint.run {
                flags = Paint.ANTI_ALIAS_FLAG
                // View alpha ranges from 0 to 1, and Paint alpha from 0 to 255; for example, 0.5
                // becomes 127.
                alpha = (255 * this@PointerView.alpha).toInt()
            }

            // Get view dimensions and derivates
            val cx: Float = this@PointerView.width / 2.0f
            val cy: Float = this@PointerView.height / 2.0f
            // The radius comes from the width alone, so a view taller than it is wide still draws
            // a circle that fits horizontally; the 2 px margin keeps the outer stroke from being
            // clipped at the edge.
            val radius = cx - 2.0f

            // Draw PointerView image
            drawPointer(cx, cy, radius, this)

            // Draw cursor image
            drawPointer(cx, cy, radius / 3.0f, this)
        }
    }
}
