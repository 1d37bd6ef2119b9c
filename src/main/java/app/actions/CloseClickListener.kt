/*
 * Hands a click to the drag view's controller, which removes the overlay and notifies its closed
 * listener.
 */
package app.actions

import android.view.View
import app.controller.state.DragAndDropController

class CloseClickListener(val dragView: DragAndDropView) : View.OnClickListener {

    // Callback to close the overlay
    override fun onClick(v: View?)  {
        controller.closeOverlay()
    }

    private val controller: DragAndDropController
        get() = dragView.controller
}
