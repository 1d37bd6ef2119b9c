/*
 * Empty Command subclass for home; it declares no fields or methods.
 */
package app.command;

public class HomeCommand extends Command {
}
