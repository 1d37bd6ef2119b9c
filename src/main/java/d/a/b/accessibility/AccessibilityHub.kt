package d.a.b.accessibility

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * Base of the app's accessibility service. The service only acts on the screen (gestures, global
 * actions, window lists); it does not follow accessibility events.
 */
abstract class AccessibilityHub : AccessibilityService() {
    /**
     * Callbacks registered for the lifetime of the service.
     */
    @JvmField
    val a11yServiceLifecycle = A11yServiceLifecycle()

    /**
     * AccessibilityService requires this override; events are ignored.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    /**
     * onInterrupt is also abstract in AccessibilityService; nothing here needs stopping.
     */
    override fun onInterrupt() {}
}
