/*
 * Holds scroll-mode state, the speed and pointer position, which ScrollModeView's listeners update
 * and write back to ScrollModePrefs. Construction links the view, inserts it at zIndex, and loads
 * the seek bar and pointer from the preferences.
 */
package app.controller.state

import android.content.Context
import android.widget.SeekBar
import app.res.ViewIds
import app.controller.prefs.ScrollModePrefs
import app.actions.ScrollModeView
import d.a.b.injection.ActionQueue
import app.overlay.TouchOverlayView

class ScrollModeController(context: Context,
                           val overlayView: TouchOverlayView,
                           val onClosedListener: GestureState.ClosedListener,
                           val actionExecutor: ActionQueue,
                           zIndex: Int,
                           val scrollModePreferences: ScrollModePrefs) : GestureState {

    override fun updatePoint(x: Int, y: Int) { }
    override fun onComplete() { }
    override fun onCancel() { }
    override fun pressAt(x: Int, y: Int) { }
    override fun tapAt(x: Int, y: Int) = view.moveTo(x, y)
    override fun release() { overlayView.removeView(view) }

    // Read once from the preferences; the view's listeners keep it and the preferences in sync
    var speed: Int = scrollModePreferences.getSpeed()

    /**
     * Stays -1 only until init loads the saved position for the current orientation.
     */
    var posX: Int = -1

    var posY: Int = -1

    val view: ScrollModeView = ScrollModeView(context)

    init {
        view.controller = this
        overlayView.insertView(view, zIndex)
        // Max is set before progress, so a stored speed is clamped to 0..100: a saved 150 shows as
        // 100 while speed stays 150.
        view.findViewById<SeekBar>(ViewIds.scrollingSpeedSeekBar).max = 100
        view.findViewById<SeekBar>(ViewIds.scrollingSpeedSeekBar).progress = speed
        val (x, y) = if (view.isLandscape)
            scrollModePreferences.landscapePosition
        else
            scrollModePreferences.portraitPosition

        posX = x
        posY = y

        view.movePointer(posX, posY)
    }
}
