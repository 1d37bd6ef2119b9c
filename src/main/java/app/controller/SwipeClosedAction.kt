/*
 * Lets a state's close notification put the controller back in its default state.
 */
package app.controller

/** Function that invokes [GestureController.onClosedController]. */
internal class SwipeClosedAction(private val controller: GestureController) : () -> Unit {
    override fun invoke() = controller.onClosedController()
}
