package client.core;

import client.core.model.ModelEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registry of listeners by channel. EventCenter delivers dispatched events from this registry.
 */
public final class EventBus {
    /**
     * The single registry EventCenter reads, so a listener registered from any thread is seen by
     * every later dispatch.
     */
    private static final EventBus sInstance = new EventBus();

    /**
     * Maps each channel to its listeners in registration order. A channel's list stays in the map
     * once made, even after it empties.
     */
    private final HashMap<String, List<ModelEventListener>> mListeners = new HashMap<String, List<ModelEventListener>>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return sInstance;
    }

    /**
     * A listener registered twice on one channel is kept once.
     */
    public synchronized void register(String channel, ModelEventListener listener) {
        List<ModelEventListener> list = mListeners.get(channel);
        if (list == null) {
            list = new ArrayList<ModelEventListener>();
            mListeners.put(channel, list);
        }
        // contains uses equals, so two listeners that compare equal count as one registration.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(String channel, ModelEventListener listener) {
        List<ModelEventListener> list = mListeners.get(channel);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * A copy, so a listener may register or unregister while an event is delivered.
     */
    synchronized List<ModelEventListener> getListeners(String channel) {
        List<ModelEventListener> list = mListeners.get(channel);
        return list == null ? new ArrayList<ModelEventListener>() : new ArrayList<ModelEventListener>(list);
    }
}
