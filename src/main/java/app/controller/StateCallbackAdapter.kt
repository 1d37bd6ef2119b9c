/*
 * Wraps a plain function as a state's closed listener, calling it when the state finishes.
 */
package app.controller

import app.controller.state.GestureState

internal class StateCallbackAdapter(private val callback: () -> Unit) : GestureState.ClosedListener {
    override fun onFinished() = callback()
}
