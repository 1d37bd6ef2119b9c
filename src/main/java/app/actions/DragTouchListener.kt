package app.actions

import android.view.MotionEvent
import android.view.View
import app.controller.command.DragAndDropGesture
import app.controller.state.DragAndDropController

// OnTouchListener of overlay view
class DragTouchListener(val dragView: DragAndDropView) : View.OnTouchListener {

    // Called when the user touches the overlay
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only the finger lift counts, so one tap gives one point however long the finger moves.
        if (event!!.action == MotionEvent.ACTION_UP) {
            controller {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                // Taken before the model changes: a swipe is queued only when both points already
                // existed before this tap.
                val hadTwoPoints: Boolean = (model.count == 2)

                // Starting point, only while fewer than two points are stored
                if (model.count < 2) {
                    model.start.set(x, y)
                    model.count = 1
                }

                // Ending point
                model.end.set(x, y)
                // After the first tap both start and end hold the same point, so the view draws a
                // dot and not an arrow.
                model.count = 2
                view.invalidate() // This is needed to redraw the lines and arrow

                if (hadTwoPoints) {
                    // With three or more taps the start stays and the end moves to each new tap,
                    // so every tap after the second queues one swipe.
                    actionExecutor.enqueue(DragAndDropGesture(model.start,model.end))
                }
            }
        }

        // Always consumes the event, so touches are never passed to views beneath.
        return true
    }

    private fun controller(body: DragAndDropController.() -> Unit) {
        dragView.controller.apply {
            body()
        }
    }
}
