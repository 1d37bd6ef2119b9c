package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView
import app.actions.paint.BorderDecoration
import app.actions.paint.Decoration
import app.res.LayoutIds
import app.res.ViewIds
import d.a.b.touch.TapLayout

/**
 * Overlay of the one-point modes (double tap, long press): a border, the mode's title and a close
 * button; the point is chosen with a click anywhere.
 */
@SuppressLint("ViewConstructor")
class OnePointActionView(context: Context, attrs: AttributeSet?) : TapLayout(context, attrs) {

    private val drawer: Decoration

    /**
     * The layout is inflated before the border decoration is built, so the children exist first.
     */
    init {
        inflate(context, LayoutIds.action_generator_one_point, this)
        drawer = BorderDecoration(this)
        // ViewGroups skip onDraw unless told otherwise.
        setWillNotDraw(false)
    }

    /**
     * title is a string resource id, passed to TextView.setText(int).
     */
    fun setTitle(title: Int) {
        findViewById<TextView>(ViewIds.text_action_name).setText(title)
    }

    /**
     * This runs before the children are drawn, so the border lies beneath the title and close
     * button.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.draw(canvas)
    }
}
