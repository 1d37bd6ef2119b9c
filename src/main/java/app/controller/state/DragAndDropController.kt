/*
 * Owns the drag-and-drop overlay: it builds a DragAndDropView and the GesturePoints model they
 * share, links the two and inserts the view at zIndex. Closing, completing or cancelling removes
 * the view and tells the closed listener, while release removes it without notifying.
 */
package app.controller.state

import android.content.Context
import ease.ui.gesture.GesturePoints
import app.actions.DragAndDropView
import d.a.b.injection.ActionQueue
import app.overlay.TouchOverlayView

class DragAndDropController(context: Context,
                            val overlayView: TouchOverlayView,
                            val onClosedListener: GestureState.ClosedListener,
                            val actionExecutor: ActionQueue,
                            zIndex: Int) : GestureState {

    override fun onComplete() { closeOverlay() }
    override fun onCancel() { closeOverlay() }
    override fun pressAt(x: Int, y: Int) {}
    override fun tapAt(x: Int, y: Int) = view.moveTo(x, y)
    override fun release() { overlayView.removeView(view) }

    // The first point becomes the start of the swipe, any later one its end
    override fun updatePoint(x: Int, y: Int) {
        // A count of 0 or 1 overwrites start and leaves count at 1; end is replaced only once
        // count is already 2, as DragTouchListener sets it.
        if (model.count < 2) {
            model.start.set(x, y)
            model.count = 1
        } else {
            model.end.set(x, y)
            model.count = 2
        }
        view.invalidate()
    }

    fun closeOverlay() {
        overlayView.removeView(view)
        onClosedListener.onFinished()
    }

    val view: DragAndDropView = DragAndDropView(context)
    val model = GesturePoints()

    init {
        view.controller = this
        view.model = model
        overlayView.insertView(view, zIndex)
    }
}
