package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import app.actions.paint.ArrowPainter
import app.actions.paint.BorderDecoration
import app.actions.paint.Decoration
import app.core.AppHolder
import app.core.main.prefs.AppSettings
import app.res.LayoutIds
import d.a.b.touch.TapLayout
import d.a.b.touch.ViewUtils
import ease.ui.gesture.ScrollModel

/**
 * Overlay of the scroll mode with a chosen point: shows the scroll point and, once it is fixed,
 * the four single-scroll arrows around it and the repeating-scroll arrows past their tips.
 */
@SuppressLint("ViewConstructor")
class ScrollActionView(context: Context, attrs: AttributeSet?) : TapLayout(context, attrs),
    SharedPreferences.OnSharedPreferenceChangeListener {

    @JvmField
    val settings: AppSettings = AppHolder.appComponent!!.appSettings

    lateinit var model: ScrollModel

    private val painter = ArrowPainter(context)
    private val drawer: Decoration

    init {
        inflate(context, LayoutIds.action_generator_scroll, this)
        drawer = BorderDecoration(this)
        setWillNotDraw(false)
        // ScrollOverlay unregisters this listener when the mode ends.
        settings.preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.draw(canvas)
        val center = PointF()
        ViewUtils.toLocalPointF(model.point, center, this)
        painter.drawDot(center, canvas)
        if (ScrollModel.State.WAIT_DIRECTION_LOCATION_MOVE == model.state) {
            return
        }
        val inner = model.px(ScrollModel.POINT_RADIUS_DP).toFloat()
        val tip = model.px(ScrollModel.ARROW_LENGTH_DP).toFloat()
        val end = model.px(ScrollModel.REPEAT_LENGTH_DP).toFloat()
        // Up, down, left, right.
        for ((dx, dy) in arrayOf(0f to -1f, 0f to 1f, -1f to 0f, 1f to 0f)) {
            painter.drawArrowBetween(
                PointF(center.x + dx * inner, center.y + dy * inner),
                PointF(center.x + dx * tip, center.y + dy * tip), canvas
            )
            painter.drawArrowBetween(
                PointF(center.x + dx * tip, center.y + dy * tip),
                PointF(center.x + dx * end, center.y + dy * end), canvas
            )
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        invalidate()
    }
}
