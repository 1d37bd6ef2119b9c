package d.a.b.accessibility

import android.accessibilityservice.AccessibilityService
import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import app.overlay.permission.CrashLogger

/**
 * Gives the gesture code access to the running accessibility service and its node tree.
 */
class AccessibilitySupport(
    @JvmField val accessibilityService: AccessibilityService,
    @Suppress("UNUSED_PARAMETER") crashLogger: CrashLogger
) {
    /**
     * A screen point and the node actions (AccessibilityNodeInfo.ACTION_* bits) a node must offer;
     * 0 accepts any node.
     */
    class PointQuery(val x: Int, val y: Int, val flags: Int)

    companion object {
        /**
         * The deepest node under [root] whose screen bounds contain the point and that offers the
         * queried actions, or null when there is none.
         */
        @JvmStatic
        fun findClickableAt(root: AccessibilityNodeInfo, query: PointQuery): AccessibilityNodeInfo? {
            val bounds = Rect()
            root.getBoundsInScreen(bounds)
            // A point outside this node's bounds ends the search of its whole subtree.
            if (!bounds.contains(query.x, query.y)) {
                return null
            }
            // Later children are drawn on top, so they are searched first.
            for (i in root.childCount - 1 downTo 0) {
                // Null children and children not visible to the user are skipped, along with their
                // subtrees.
                val child = root.getChild(i) ?: continue
                if (!child.isVisibleToUser) {
                    continue
                }
                val found = findClickableAt(child, query)
                if (found != null) {
                    return found
                }
            }
            // Every requested bit must be present: flags 3 needs both bit 1 and bit 2, not just
            // one. The int form of getActions() is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            return if (query.flags == 0 || (root.actions and query.flags) == query.flags) root else null
        }
    }
}
