package com.cm.kinfoc.base;

/**
 * Receives, on the loop's worker thread, each object posted to a MessageLoop.
 */
public interface MessageListener {
    /**
     * An exception thrown here is printed, and the loop goes on with the next object.
     */
    void onMessage(Object obj);
}
