package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "swipe right" entry.
 */
public class SwipeRightEvent extends Command {
}
