package app.engine.callback

import app.command.Command
import app.command.DoubleTapCommand
import app.command.DragDropCommand
import app.command.HomeCommand
import app.command.LongPressCommand
import app.command.MinimizeCommand
import app.command.MoveMenuCommand
import app.command.NotificationCommand
import app.command.OverviewCommand
import app.command.PinchCommand
import app.command.ScrollLeftCommand
import app.command.ScrollModeCommand
import app.command.ScrollRightCommand
import app.command.ScrollUpCommand
import app.command.SwipeCommand
import app.command.ZoomCommand
import app.engine.bus.MinimizeRequest
import app.engine.bus.EventBusManager
import ease.cache.MenuEntry
import lib.command.ScrollDownEvent
import lib.command.SwipeDownEvent
import lib.command.SwipeLeftEvent
import lib.command.SwipeRightEvent
import lib.command.SwipeUpEvent
import lib.command.ZoomInEvent
import lib.command.ZoomOutEvent

/**
 * The action of one menu entry: logs the entry and posts the command of its code on the command
 * bus. OverlayMenuController subscribes to them, except minimize (19), which the touch engine
 * takes, and disable (21), which stops the engine through AppStartup.
 */
class ActionHandler(
    val code: Int,
    val owner: OverlayMenuController,
    val entry: MenuEntry
) : Runnable {

    /**
     * The entry is logged before the code is checked, so an unknown code is logged and then
     * throws.
     */
    override fun run() {
        owner.analytics.logMenuAction(entry.key)
        // Valid codes run from 0 to 22. Any other code throws, and nothing is posted.
        val command: Command = when (code) {
            0 -> DoubleTapCommand()
            1 -> ZoomCommand()
            2 -> ScrollUpCommand()
            // Some codes post lib.command events instead of app.command types. Each one must still
            // be a Command to fit this val.
            3 -> ScrollDownEvent()
            4 -> ScrollLeftCommand()
            5 -> ScrollRightCommand()
            6 -> SwipeUpEvent()
            7 -> SwipeDownEvent()
            8 -> SwipeLeftEvent()
            9 -> SwipeRightEvent()
            10 -> SwipeCommand()
            11 -> ZoomInEvent()
            12 -> ZoomOutEvent()
            13 -> ScrollModeCommand()
            14 -> MinimizeCommand()
            15 -> DragDropCommand()
            16 -> HomeCommand()
            17 -> OverviewCommand()
            18 -> LongPressCommand()
            // Code 19 posts MinimizeRequest, a type distinct from the MinimizeCommand of code 14,
            // so a subscriber can take one without the other.
            19 -> MinimizeRequest()
            20 -> NotificationCommand()
            21 -> PinchCommand()
            22 -> MoveMenuCommand()
            else -> throw IllegalArgumentException("unknown menu action $code")
        }
        // A new command object is built and posted on every click.
        EventBusManager.getInstance().bus.post(command)
    }
}
