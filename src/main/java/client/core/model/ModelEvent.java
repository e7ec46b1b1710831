package client.core.model;

/**
 * Event handed to the ModelEventListeners registered on its channel.
 */
public abstract class ModelEvent extends Event {
}
