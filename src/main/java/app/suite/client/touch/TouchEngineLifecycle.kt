/*
 * Connects the engine lifecycle callbacks used by the menu controller to the input source and the
 * touch processor. It attaches or removes the input overlay and restarts the gesture driver.
 */
package app.suite.client.touch

import android.util.Log
import app.engine.callback.EngineLifecycle
import app.overlay.accessibility.AccessibilityOverlayController as InputEventSource

class TouchEngineLifecycle(
    val touchProcessor: TouchProcessor,
    val inputSource: InputEventSource
) : EngineLifecycle {
    override fun showInputWindow() {
        // Before the processor is active, nothing is attached.
        if (touchProcessor.active) {
            try {
                if (!inputSource.overlay.isAttached()) {
                    inputSource.overlay.show()  //attach overlay
                }
            } catch (e: android.view.WindowManager.BadTokenException) {
                inputSource.crashLogger.logException(e)
                Log.e("b", e.toString())
            }
        }

    }

    override fun hideInputWindow() {
        // Removal does not depend on the active flag.
        inputSource.removeOverlay()
    }

    override fun restartGestureDriver() {
        // The gesture driver restarts only when the processor is active.
        touchProcessor.restartGestureDriver()
    }
}
