/*
 * Receives raw touches from the input overlay and either turns them into minimize requests or
 * forwards them to the gesture driver, together with the view's screen bounds. Point and offset
 * callbacks from the driver are relayed to the ViewCallbacks dispatcher. As a listener it also
 * receives state changes, which restart the driver, and preference edits, which reload the
 * four-finger setting. Everything stays idle until TouchEngine sets active, after creating the
 * crosshair view and the driver.
 */
package app.suite.client.touch

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.settings.PreferenceKeys
import app.engine.bus.MinimizeRequest
import app.engine.bus.EventBusManager
import app.engine.callback.ViewCallbacks
import app.engine.overlay.PointerOverlay
import app.engine.overlay.CrosshairView
import app.engine.overlay.TouchHandler
import app.state.StateNotifier
import app.overlay.accessibility.InputListenerAdapter
import app.overlay.TouchOverlayView
import d.a.b.touch.ViewUtils
import com.zalnera.ease_touch.App

class TouchProcessor(
    val overlayView: TouchOverlayView,  //is the overlay container
    val preferences: PreferenceKeys,
    val actionDispatcher: ViewCallbacks,
    val appState: StateNotifier
) : InputListenerAdapter(),
    PointerOverlay, SharedPreferences.OnSharedPreferenceChangeListener, StateNotifier.Listener {

    var gestureView: CrosshairView? = null    //the view shown in the overlay
    var gestureDriver: TouchHandler? = null
    /**
     * Mirrors the four-finger preference and stays false until loadPreferences runs.
     */
    var gestureEnabled: Boolean = false

    var active: Boolean = false  //true once the processor has been started

    override fun getView(): CrosshairView? {
        return gestureView
    }

    /**
     * A point chosen by the driver becomes a click at those coordinates through the dispatcher.
     */
    override fun setPoint(x: Int, y: Int) {
        actionDispatcher.click(x, y)
    }

    fun loadPreferences() {
        // Reads through App.component.preferences rather than the preferences property, and uses
        // fourFingerDefault when the key is absent.
        val prefs = App.component.preferences
        gestureEnabled = prefs.preferences.getBoolean(prefs.fourFingerKey, prefs.fourFingerDefault)
    }

    override fun restartGestureDriver() {
        if (!active) return

        // gestureDriver is assigned before active becomes true, so it is non-null past the check.
        gestureDriver!!.onStart()
    }

    override fun updatePoint(x: Int, y: Int) {
        actionDispatcher.updatePosition(x, y)
    }

    override fun setOffset(x: Int, y: Int) {
        actionDispatcher.setOffset(x, y)
    }

    //StateNotifier listener
    override fun onThirdChanged(isShowing: Boolean) {
        // Only a true value restarts the driver, and only once the processor is active.
        if (active && isShowing)
            gestureDriver!!.onStart()
    }

    //StateNotifier listener
    override fun onSecondChanged(isDraw: Boolean) {
        // Only a false value restarts the driver, and only once the processor is active.
        if (active && !isDraw)
            gestureDriver!!.onStart()
    }

    override fun onFirstChanged(hidden: Boolean) {}  //nothing

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to any other key are ignored.
        if (key == preferences.fourFingerKey) loadPreferences()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        Log.d(TAG, "onTouch: $event")

        // Before activation the driver is unset, so every event is dropped here.
        if (!active) return false

        //four or more fingers request the minimized mode, when enabled
        if (gestureEnabled && event.pointerCount >= 4) {
            // With the setting on, four or more pointers post a MinimizeRequest and restart the
            // driver, and this event is not forwarded.
            val request = MinimizeRequest()
            EventBusManager.getInstance().bus.post(request)

            gestureDriver!!.onStart()
            return false
        }

        //two fingers further apart than the view's larger side also request the minimized mode
        if (event.pointerCount == 2) {
            val firstPointer = MotionEvent.PointerCoords()
            val secondPointer = MotionEvent.PointerCoords()
            event.getPointerCoords(0, firstPointer)
            event.getPointerCoords(1, secondPointer)

            val deltaX = firstPointer.x - secondPointer.x
            val deltaY = firstPointer.y - secondPointer.y

            // Compares the squared pointer distance with the square of the view's larger side,
            // which avoids a square root. In a 1080 by 2340 view the limit is 5,475,600; pointers
            // at (0,0) and (1500,2000) give 6,250,000, so the request is posted.
            val maxLength = Math.max(v.width, v.height).toFloat()
            val pointerDistanceD2 = deltaX * deltaX + deltaY * deltaY
            if (pointerDistanceD2 > maxLength * maxLength) {
                val request = MinimizeRequest()
                EventBusManager.getInstance().bus.post(request)

                gestureDriver!!.onStart()
                return false
            }
        }

        // Every other event reaches the driver along with the view's bounds on screen.
        gestureDriver!!.onTouch(ViewUtils.getScreenBounds(v), event)  // pass event to the driver

        // Every path returns false, reporting the event to the caller as not consumed.
        return false
    }

    companion object {
        val TAG = TouchProcessor::class.java.simpleName
    }
}
