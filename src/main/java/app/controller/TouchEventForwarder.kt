package app.controller

import app.callbacks.IndexedTextCallback
import app.controller.command.ClickCommand

/**
 * Turns a selected text position into a click there; the text is ignored.
 */
internal class TouchEventForwarder(private val controller: GestureController) : IndexedTextCallback {
    override fun onTextSelected(x: Int, y: Int, text: String) {
        controller.execute(ClickCommand(x, y))
    }
}
