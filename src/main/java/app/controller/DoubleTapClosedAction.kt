/*
 * Close callback that sends the controller back to its default gesture state.
 */
package app.controller

internal class DoubleTapClosedAction(private val controller: GestureController) : () -> Unit {
    override fun invoke() = controller.onClosedController()
}
