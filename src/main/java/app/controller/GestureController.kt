/*
 * Keeps one swappable gesture state in front of an action queue. The default tap state enqueues a
 * press for each chosen point. The queue's completion and cancellation events go to whichever
 * state is current. When a state reports it has closed, the reset callback runs and the default
 * state is reinstalled, which releases the state it replaces. Construction registers the queue
 * listener and injects the controller through the application component, so the application
 * context must be an EaseApplication.
 */
package app.controller

import app.callbacks.PointCallback
import app.controller.command.PressCommand
import app.controller.prefs.ScrollModePrefs
import app.controller.state.GestureState
import app.controller.state.TapState
import app.overlay.TouchOverlayView
import app.overlay.permission.EaseApplication
import d.a.b.injection.Action
import d.a.b.injection.ActionQueue

/**
 * Routes gestures to an action queue and keeps one current gesture state, which is notified as
 * queued actions complete or are cancelled.
 */
class GestureController(
    internal val actionExecutor: ActionQueue,
    internal val rootView: TouchOverlayView,
    val zIndex: Int,
    private val onResetState: () -> Unit
) {
    lateinit var scrollModePrefs: ScrollModePrefs
    private val tapCallback = object : PointCallback {
        override fun onPoint(x: Int, y: Int, action: String) {
            actionExecutor.enqueue(PressCommand(x, y))
        }
    }
    val defaultState =
        TapState(StateCallbackAdapter(ClosedControllerFunction()), tapCallback)

    /**
     * Starts as the default state; replaceState swaps it and onClosedController restores it.
     */
    var currentState: GestureState = defaultState
    /**
     * currentState is read when each event arrives, so a state swapped in after an action was
     * enqueued still receives that action's result.
     */
    val executorListener = object : ActionQueue.QueueListener {
        override fun onActionCancelled(actionCommand: Action) {
            currentState.onCancel()
        }

        override fun onActionCompleted(actionCommand: Action) {
            currentState.onComplete()
        }
    }

    init {
        actionExecutor.addListener(executorListener)

        (rootView.context.applicationContext as EaseApplication).component.inject(this)
    }

    internal fun onClosedController() {
        onResetState()
        replaceState(defaultState)
    }

    fun replaceState(state: GestureState) {
        currentState.release()
        currentState = state
    }

    fun execute(actionCommand: Action) = actionExecutor.enqueue(actionCommand)

    private inner class ClosedControllerFunction : () -> Unit {
        override fun invoke() = onClosedController()
    }

}
