package app.engine.callback;

import app.dock.Dock;

/**
 * Plain holder for an enabled switch and a dock mode, with no defaults beyond Java's.
 */
public class EngineFlags {
    public boolean enabled;
    public Dock.Mode settings;
}
