package client.core.model;

/**
 * Base of every event: it carries the target whose channel it is dispatched to.
 */
public abstract class Event {
    /**
     * Null until setTo is called; such an event is never delivered.
     */
    private EventTarget to;

    public void setTo(EventTarget to) {
        this.to = to;
    }

    public EventTarget getTo() {
        return to;
    }
}
