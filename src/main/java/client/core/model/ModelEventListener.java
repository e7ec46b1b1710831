/*
 * Called by EventCenter, on the dispatching thread, for each ModelEvent.
 */
package client.core.model;

public interface ModelEventListener {
    void onEvent(ModelEvent event);
}
