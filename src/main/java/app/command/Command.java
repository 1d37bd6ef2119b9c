package app.command;

/**
 * Base class of the command types.
 */
public abstract class Command {
}
