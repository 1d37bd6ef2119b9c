package app.controller

import app.callbacks.IndexedTextCallback
import app.controller.command.LongPressCommand

/**
 * Turns a selected text position into a long press there; the text is ignored.
 */
internal class LongPressEventForwarder(private val controller: GestureController) : IndexedTextCallback {
    override fun onTextSelected(x: Int, y: Int, text: String) {
        controller.execute(LongPressCommand(x, y))
    }
}
