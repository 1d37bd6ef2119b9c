package app.controller

private class ControllerClosedListener(private val controller: GestureController) : () -> Unit {
    /**
     * Lets the controller's close handling be passed as a plain function.
     */
    override fun invoke() = controller.onClosedController()
}
