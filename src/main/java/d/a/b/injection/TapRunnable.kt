package d.a.b.injection

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import d.a.b.accessibility.AccessibilitySupport
import d.a.b.injection.AccessibilityController.Companion.reportActionCompleted
import d.a.b.injection.AccessibilityController.Companion.notifyActionFinished

/**
 * Performs an action on the node found at a screen point; posted when accessibility gestures
 * are not available.
 *
 * @param executor Gesture executor.
 * @param screenX X coordinate within screen bounds.
 * @param screenY Y coordinate within screen bounds.
 * @param actionFlags Action to perform on the node.
 */
class TapRunnable(val executor: AccessibilityController,
                  val screenX: Int,
                  val screenY: Int,
                  val actionFlags: Int) :
        Runnable {
    /**
     * Runs on the controller's handler. The action is always reported as ended, even when no node
     * is found or the action fails.
     */
    override fun run() {
        val support = executor.accessibilitySupport!!
        // Use the root of the first window whose bounds and root bounds contain the point,
        // skipping accessibility overlays.
        var node: AccessibilityNodeInfo? = null
        val allWindows = support.accessibilityService.windows
        val tmpRect = Rect()
        var i = 0
        // Stops at the first matching window.
        while (i < allWindows.size && node == null) {
            allWindows[i].getBoundsInScreen(tmpRect)
            if (tmpRect.contains(screenX, screenY) &&
                    allWindows[i].type != AccessibilityWindowInfo.TYPE_ACCESSIBILITY_OVERLAY) {
                node = allWindows[i].root
                if (node != null) {
                    node.getBoundsInScreen(tmpRect)
                    // A root that does not contain the point is dropped, and the search continues
                    // with the next window.
                    if (!tmpRect.contains(screenX, screenY)) {
                        node = null
                    }
                }
            }
            i++
        }
        if (node == null) {
            // Fallback when no window matched or every matching root was dropped.
            node = support.accessibilityService.rootInActiveWindow
        }
        if (node != null) {
            node =
                AccessibilitySupport.findClickableAt(node, AccessibilitySupport.PointQuery(screenX, screenY, actionFlags))
            // With actionFlags 0 the node is only looked up and no action is performed.
            if (node != null && actionFlags != 0) {
                val isTextEntry =
                    node.isEditable || (node.className != null && node.className
                        .toString().equals("android.widget.EditText", ignoreCase = true))
                // Text entry nodes get input focus before a click.
                if (actionFlags and AccessibilityNodeInfo.ACTION_CLICK != 0 && isTextEntry) {
                    node.performAction(AccessibilityNodeInfo.ACTION_FOCUS)
                }
                // Perform the requested action.
                node.performAction(actionFlags)
            }
        }
        notifyActionFinished(executor)
        reportActionCompleted(executor)
    }
}
