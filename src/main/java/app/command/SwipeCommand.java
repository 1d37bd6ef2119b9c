/*
 * Empty Command subclass for swipe, with no fields or methods of its own.
 */
package app.command;

public class SwipeCommand extends Command{
}
