package client.core.model;

/**
 * Names the channel an event is delivered on.
 */
public final class EventTarget {
    /**
     * Used as the EventBus map key, so channels match by String equals.
     */
    private final String channel;

    public EventTarget(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
