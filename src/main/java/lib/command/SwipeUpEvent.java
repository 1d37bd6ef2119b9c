package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "swipe up" entry.
 */
public class SwipeUpEvent extends Command {
}
