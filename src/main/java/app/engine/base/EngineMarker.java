/*
 * Declares no members; implementing it only marks a type.
 */
package app.engine.base;

public interface EngineMarker {}
