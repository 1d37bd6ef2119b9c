/*
 * Restarts the control fade on every touch event. When a finger lifts, it moves the scroll pointer
 * to that screen position and saves the position for the current orientation.
 */
package app.actions

import android.view.MotionEvent
import android.view.View

class ScrollTouchListener(val scrollView: ScrollModeView) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        ScrollModeView.fadeOutControls(scrollView)

        if (event!!.action == MotionEvent.ACTION_UP) {
            with(ScrollModeView.getController(scrollView)) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                posX = x
                posY = y

                view.movePointer(x, y)
                scrollModePreferences.setPosition(posX, posY, view.isLandscape)
            }
        }

        return true
    }

}
