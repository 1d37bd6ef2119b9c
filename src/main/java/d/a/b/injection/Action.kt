package d.a.b.injection

/**
 * A queued gesture. [perform] hands it to the controller, which reports its end to the
 * [ActionQueue].
 */
interface Action {
    /**
     * If nothing is dispatched during this call, the queue reports the action cancelled right
     * after.
     */
    fun perform(controller: AccessibilityController)
}
