package app.nav.module;

import app.engine.bus.EventBusManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns the process-wide CommandBus singleton rather than creating one; the module is unused.
 */
public final class ProvideCommandBusFactory implements Factory<EventBusManager> {

    public final NetworkModule module;

    public ProvideCommandBusFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public EventBusManager get() {
        EventBusManager commandBus = EventBusManager.getInstance();
        Preconditions.checkNotNull(commandBus, "Cannot return null from a non-@Nullable @Provides method");
        return commandBus;
    }
}
