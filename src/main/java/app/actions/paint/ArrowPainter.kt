package app.actions.paint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.TypedValue
import app.res.ColorRes
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws the chosen points of a gesture as dots and the movement between two of them as an arrow.
 */
class ArrowPainter(context: Context) {
    private val metrics = context.resources.displayMetrics

    /**
     * getColor(int) without a theme is deprecated; the annotation silences that warning.
     */
    @Suppress("DEPRECATION")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(ColorRes.ease_apps_blue)
        // 3 dp at density 2.0 gives a 6 px stroke.
        strokeWidth = dpToPx(3f, metrics)
        strokeCap = Paint.Cap.ROUND
    }

    private val dotRadius = dpToPx(8f, metrics)
    private val headLength = dpToPx(16f, metrics)

    /**
     * The paint is shared, so each draw call sets the style it needs first.
     */
    fun drawDot(point: PointF, canvas: Canvas) {
        paint.style = Paint.Style.FILL
        canvas.drawCircle(point.x, point.y, dotRadius, paint)
    }

    /**
     * A line from [from] to [to] with an arrow head at [to].
     */
    fun drawArrowBetween(from: PointF, to: PointF, canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        canvas.drawLine(from.x, from.y, to.x, to.y, paint)
        // If from equals to, atan2(0, 0) is 0 and the head is drawn as if pointing right.
        val angle = atan2((to.y - from.y).toDouble(), (to.x - from.x).toDouble())
        for (side in doubleArrayOf(HEAD_ANGLE, -HEAD_ANGLE)) {
            // Subtracting steps back along the shaft. E.g. angle 0, 16 px head: barbs end at to.x
            // - 13.9, to.y ∓ 8.
            val x = to.x - headLength * cos(angle + side).toFloat()
            val y = to.y - headLength * sin(angle + side).toFloat()
            canvas.drawLine(to.x, to.y, x, y, paint)
        }
    }

    companion object {
        /**
         * π/6 is 30°, the angle of each barb from the shaft.
         */
        private const val HEAD_ANGLE = Math.PI / 6

        /**
         * Int overload for Java callers; same result as the top-level Float version.
         */
        @JvmStatic
        fun dpToPx(dp: Int, metrics: DisplayMetrics): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
    }
}

fun dpToPx(dp: Float, metrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
