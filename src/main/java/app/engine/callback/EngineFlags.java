package app.engine.callback;

import app.dock.Dock;

/**
 * Plain holder for a multiplex switch and a dock mode, with no defaults beyond Java's.
 */
public class EngineFlags {
    public boolean multiplexEnabled;
    public Dock.Mode menuType;
}
