/*
 * Empty Command subclass for scroll mode; it adds no members at all.
 */
package app.command;

public class ScrollModeCommand extends Command {
}
