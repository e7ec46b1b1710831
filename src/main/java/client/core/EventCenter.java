package client.core;

import client.core.model.Event;
import client.core.model.EventTarget;
import client.core.model.ModelEvent;
import client.core.model.ModelEventListener;

/**
 * Delivers an event, on the caller's thread, to every listener registered on its target's channel.
 */
public final class EventCenter {
    private static final EventCenter sInstance = new EventCenter();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return sInstance;
    }

    /**
     * An event without a target, or one that is not a ModelEvent, reaches nobody.
     */
    public void dispatch(Event event) {
        EventTarget to = event.getTo();
        if (to == null || !(event instanceof ModelEvent)) {
            return;
        }
        // Walks a snapshot, so a listener unregistered during delivery still gets this event.
        // Listeners are called in registration order.
        for (ModelEventListener listener : EventBus.getInstance().getListeners(to.getChannel())) {
            listener.onEvent((ModelEvent) event);
        }
    }
}
