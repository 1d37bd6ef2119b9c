/*
 * Draws the drag-and-drop overlay: a border decoration plus the recorded swipe as dots and an
 * arrow. Construction inflates the layout, wires the close button and DragTouchListener, and
 * enables drawing. DragAndDropController assigns controller and model before it inserts the view,
 * so they are set before onDraw runs. Touch handling updates the shared model and invalidates this
 * view, and onDraw redraws from that model.
 */
package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.controller.state.DragAndDropController
import ease.ui.gesture.GesturePoints
import app.actions.paint.ArrowPainter
import app.actions.paint.BorderDecoration
import app.actions.paint.Decoration
import app.overlay.permission.EaseApplication
import d.a.b.touch.TapLayout
import d.a.b.touch.ViewUtils

@SuppressLint("ClickableViewAccessibility")
class DragAndDropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TapLayout(context, null) {

    lateinit var controller: DragAndDropController
    lateinit var model: GesturePoints
    lateinit var drawing: ArrowPainter
    private val drawer: Decoration

    init {
        (context.applicationContext as EaseApplication).component.inject(this)

        // Inflate the layout
        inflate(context, LayoutIds.action_generator_drag_and_drop, this)
        val closeButton = this.findViewById<ImageButton>(ViewIds.closeButton)
        closeButton.setOnClickListener(CloseClickListener(this))
        val name = findViewById<TextView>(ViewIds.text_action_name)
        name.setText(StringIds.action_drag_and_drop)

        // Add handler of touches
        setOnTouchListener(DragTouchListener(this))
        drawer = BorderDecoration(this)
        // ViewGroups skip onDraw by default; without this the border and arrow would never be
        // painted.
        setWillNotDraw(false)
    }

    // Draws decorations and the current points of the swipe
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.draw(canvas)
        // Count 0 draws only the border, 1 adds the start dot, and 2 adds the end dot and an
        // arrow; points are kept in screen coordinates and converted to this view's local ones on
        // each draw.
        if (model.count > 0) {
            val start = PointF()
            ViewUtils.toLocalPointF(model.start, start, this)
            drawing.drawDot(start, canvas)
            if (model.count > 1) {
                val end = PointF()
                ViewUtils.toLocalPointF(model.end, end, this)
                drawing.drawDot(end, canvas)
                drawing.drawArrowBetween(start, end, canvas)
            }
        }
    }

}
