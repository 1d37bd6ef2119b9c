package d.a.b.injection

import android.os.Build
import android.util.Log
import android.widget.Toast
import app.gesture.GestureDispatcher
import d.a.b.injection.AccessibilityController.Companion.TAG
import d.a.b.injection.AccessibilityController.Companion.reportActionCompleted
import d.a.b.injection.AccessibilityController.Companion.reportActionCancelled
import d.a.b.injection.AccessibilityController.Companion.notifyActionFinished
import app.res.StringIds

/**
 * Listens to [GestureDescription] callbacks and reports them to [AccessibilityController].
 */
class GestureCallback(val executor: AccessibilityController) : GestureDispatcher.GestureListener {
    /**
     * Runs once every step of the submitted gesture has finished.
     */
    override fun onQueueEmpty() {
        notifyActionFinished(executor)
        if (executor.cancelPending) {
            // The tap following a cancelled gesture finished; report the original action as
            // cancelled.
            Log.d(TAG, "onGestureCompleted: reported main action cancelled")
            executor.cancelPending = false
            reportActionCancelled(executor)
        } else {
            reportActionCompleted(executor)
        }
    }

    /**
     * Any cancellation shows a toast. If the follow-up tap itself was cancelled, the action is
     * reported cancelled and the queue moves on without another tap.
     */
    override fun onFinished(cancelled: Boolean) {
        if (cancelled) {
            Toast.makeText(
                executor.accessibilityService.applicationContext,
                StringIds.toast_gesture_cancelled,
                Toast.LENGTH_SHORT
            ).show()
        }
        if (executor.cancelPending) {
            Log.e(TAG, "gesture workaround failed")
            executor.cancelPending = false
            notifyActionFinished(executor)
            reportActionCancelled(executor)
            return
        }
        if (cancelled &&
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
        ) {
            // On API 24 and 25, a cancelled gesture is followed by a tap just beyond the
            // screen size.
            val screenSize = executor.screen!!.realScreenSize
            // Set before performTap, so the callbacks for that tap take the cancelPending
            // branches.
            executor.cancelPending = true
            notifyActionFinished(executor)
            // The point is past the screen size in both axes. Sanitising only clamps negatives, so
            // it is sent as is.
            executor.performTap(screenSize.x + 1, screenSize.y + 1)
            return
        }
        notifyActionFinished(executor)
        // Try to run the next action.
        reportActionCancelled(executor)
    }
}
