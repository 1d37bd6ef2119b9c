package app.engine.callback;

import dagger.internal.Factory;

/**
 * Every get call returns the same registry, so the trial hook and the menu controller share it.
 */
public final class ListenerRegistryFactory implements Factory<ListenerRegistry> {
    public static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();

    public final ListenerRegistry registry = new ListenerRegistry();

    @Override
    public ListenerRegistry get() { return registry; }
}
