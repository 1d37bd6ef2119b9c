package app.nav.module;

import app.engine.bus.CommandBus;
import d.c.b.b.b.i.j_2;
import dagger.internal.Factory;

/**
 * Returns the process-wide CommandBus singleton rather than creating one; the module is unused.
 */
public final class ProvideCommandBusFactory implements Factory<CommandBus> {

    public final NetworkModule module;

    public ProvideCommandBusFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public CommandBus get() {
        CommandBus commandBus = CommandBus.getInstance();
        j_2.A(commandBus, "Cannot return null from a non-@Nullable @Provides method");
        return commandBus;
    }
}
