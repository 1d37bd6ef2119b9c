/*
 * Lazily creates one shared wrapper around an EventBus and forwards listener registration to it.
 * The bus is built fresh, not taken from the library default, so its subscribers are kept apart
 * from that bus.
 */
package app.engine.bus;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {
    public static EventBusManager instance;

    public final EventBus bus;

    public EventBusManager() {
        bus = EventBus.builder().build();
    }

    public static EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    public void register(Object listener) {
        bus.register(listener);
    }

    public void unregister(Object listener) {
        bus.unregister(listener);
    }
}
