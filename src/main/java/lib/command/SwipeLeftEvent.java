package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "swipe left" entry.
 */
public class SwipeLeftEvent extends Command {
}
