package app.engine.callback;

import h.a.b;

/**
 * Each get call returns a new, separate registry rather than a shared one.
 */
public final class ListenerRegistryFactory implements b {
    public static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();

    @Override
    public Object get() { return new ListenerRegistry(); }
}
