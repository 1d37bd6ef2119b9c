package core.events;

/**
 * Reports app events that are not gestures.
 */
public interface EventReporter {
    /**
     * Reports one legacy scroll event, with type passed on as given.
     */
    void sendLegacyScroll(String type);
}
