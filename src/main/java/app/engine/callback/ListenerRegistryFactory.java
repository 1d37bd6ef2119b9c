/*
 * Dagger factory that returns a new ListenerRegistry on every get call.
 */
package app.engine.callback;

import dagger.internal.Factory;

public final class ListenerRegistryFactory implements Factory {
    public static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();

    @Override
    public Object get() { return new ListenerRegistry(); }
}
