package app.actions

import android.view.View
import app.controller.command.ScrollDownCommand
import app.controller.command.ScrollLeftCommand
import app.controller.command.ScrollRightCommand
import app.controller.command.ScrollUpCommand

/**
 * Buttons of the scroll-mode overlay: 0 closes the mode; 1 to 4 scroll up, down, left and right
 * from the pointer, over the distance the speed sets.
 */
class ButtonClickListener(val button: Int, val scrollView: ScrollModeView) : View.OnClickListener {

    /**
     * The controller's speed and pointer position are read at click time, so each press uses their
     * current values.
     */
    override fun onClick(v: View?) {
        with(ScrollModeView.getController(scrollView)) {
            // A button number outside 0 to 4 enqueues nothing, but still reaches the fade call
            // below.
            when (button) {
                0 -> onClosedListener.onFinished()
                1 -> actionExecutor.enqueue(ScrollUpCommand(speed, posX, posY))
                2 -> actionExecutor.enqueue(ScrollDownCommand(speed, posX, posY))
                3 -> actionExecutor.enqueue(ScrollLeftCommand(speed, posX, posY))
                4 -> actionExecutor.enqueue(ScrollRightCommand(speed, posX, posY))
            }
        }
        if (button != 0) {
            // Using a button counts as a touch: the controls show fully again.
            ScrollModeView.fadeOutControls(scrollView)
        }
    }
}
