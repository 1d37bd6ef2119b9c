package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "swipe down" entry.
 */
public class SwipeDownEvent extends Command {
}
