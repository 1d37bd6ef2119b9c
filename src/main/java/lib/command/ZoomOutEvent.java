package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "zoom out" entry.
 */
public class ZoomOutEvent extends Command {
}
