/*
 * Forwards scroll requests as commands with speed -1. The position becomes x for up and down, and
 * y for left and right. The other coordinate is -1, so each command does its default swipe along
 * that line.
 */
package app.controller

import app.callbacks.ScrollCallback
import app.controller.command.ScrollDownCommand
import app.controller.command.ScrollLeftCommand
import app.controller.command.ScrollRightCommand
import app.controller.command.ScrollUpCommand

internal class ScrollEventForwarder(private val controller: GestureController) : ScrollCallback {
    override fun scrollDown(position: Int) {
        controller.execute(ScrollDownCommand(speed = -1, x = position, y = -1))
    }

    override fun scrollLeft(position: Int) {
        controller.execute(ScrollLeftCommand(speed = -1, x = -1, y = position))
    }

    override fun scrollUp(position: Int) {
        controller.execute(ScrollUpCommand(speed = -1, x = position, y = -1))
    }

    override fun scrollRight(position: Int) {
        controller.execute(ScrollRightCommand(speed = -1, x = -1, y = position))
    }
}
