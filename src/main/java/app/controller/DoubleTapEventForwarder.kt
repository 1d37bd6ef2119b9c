package app.controller

import app.callbacks.IndexedTextCallback
import app.controller.command.DoubleClickCommand

/**
 * Turns a selected text position into a click there; the text is ignored.
 */
internal class DoubleTapEventForwarder(private val controller: GestureController) : IndexedTextCallback {
    override fun onTextSelected(x: Int, y: Int, text: String) {
        controller.execute(DoubleClickCommand(x, y))
    }
}
