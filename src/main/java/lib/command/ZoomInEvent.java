package lib.command;

import app.command.Command;

/**
 * Posted by the action menu's "zoom in" entry.
 */
public class ZoomInEvent extends Command {
}
