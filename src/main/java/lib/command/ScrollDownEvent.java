package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "scroll down" entry.
 */
public class ScrollDownEvent extends Command {
}
