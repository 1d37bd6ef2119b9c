package app.nav.module;

import app.engine.bus.EventBusManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns the process-wide EventBusManager singleton rather than creating one; the module is unused.
 */
public final class ProvideEventBusManagerFactory implements Factory<EventBusManager> {

    public final NetworkModule module;

    public ProvideEventBusManagerFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public EventBusManager get() {
        // Every call returns whatever getInstance() returns; a null result throws
        // NullPointerException carrying the message below.
        EventBusManager eventBusManager = EventBusManager.getInstance();
        Preconditions.checkNotNull(eventBusManager, "Cannot return null from a non-@Nullable @Provides method");
        return eventBusManager;
    }
}
