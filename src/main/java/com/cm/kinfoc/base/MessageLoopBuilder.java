/*
 * Collects a MessageLoop's idle timeout and listener, then builds it; left unset, the worker idles
 * ten seconds, and a null listener drops every message.
 */
package com.cm.kinfoc.base;

public class MessageLoopBuilder {

    private int timeout = 10000;
    private MessageListener listener = null;

    /**
     * Idle time in milliseconds after which the worker thread ends.
     */
    public MessageLoopBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public MessageLoopBuilder setListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }

    public MessageLoop build() {
        return new MessageLoop(timeout, listener);
    }
}
