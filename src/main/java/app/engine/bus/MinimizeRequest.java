/*
 * Command subtype adding no state, told apart only by its type.
 */
package app.engine.bus;

import app.command.Command;

public class MinimizeRequest extends Command {
}
