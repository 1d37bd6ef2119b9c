/*
 * Declares an empty Command subclass that adds no members of its own.
 */
package app.command

class ConfigVariantB : Command()
