package d.a.b.injection

import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs actions one at a time, in the order they were queued. The action at the head is the one
 * running; the controller removes it and starts the next once it completes or is cancelled.
 */
class ActionQueue(val controller: AccessibilityController) {

    /**
     * Links the controller back to this queue.
     */
    class ExecutorCallback(val actionQueue: ActionQueue) : AccessibilityController.Callback

    interface QueueListener {
        fun onActionCompleted(action: Action)
        fun onActionCancelled(action: Action)
    }

    val listeners: MutableList<QueueListener> = CopyOnWriteArrayList()
    val pendingActions = ArrayDeque<Action>()

    init {
        // Without this callback the controller has no queue to report ends to, so the head would
        // never leave.
        controller.callback = ExecutorCallback(this)
    }

    fun addListener(listener: QueueListener) {
        listeners.add(listener)
    }

    fun enqueue(action: Action) {
        pendingActions.addLast(action)
        // Only an action that finds the queue empty starts right away; the others wait their turn.
        if (pendingActions.size == 1) {
            runNextAction()
        }
    }

    /**
     * Performs the action at the head, leaving it there until its end is reported. An action that
     * dispatched nothing (a gesture the API level lacks, or one refused) never reports an end, so
     * it is reported cancelled here and the queue moves on.
     */
    fun runNextAction() {
        val action = pendingActions.peekFirst() ?: return
        // Cleared before perform, so only a dispatch made by this action counts.
        controller.actionDispatched = false
        action.perform(controller)
        if (!controller.actionDispatched) {
            // Without this report the undispatched head would stay in place, and no later action
            // would ever start.
            AccessibilityController.reportActionCancelled(controller)
        }
    }
}
