package com.cm.kinfoc.base;

import java.util.LinkedList;

/**
 * A queue with one worker thread that hands each posted object, in order, to the listener. The
 * worker ends after the timeout passes with nothing to do and is started again by the next post.
 */
public class MessageLoop {

    private final LinkedList<Object> queue = new LinkedList<Object>();
    private final MessageListener listener;
    private final int timeout;
    private Thread worker = null;

    MessageLoop(int timeout, MessageListener listener) {
        this.timeout = timeout;
        this.listener = listener;
    }

    public void post(Object obj) {
        // The post, the worker check and loop's exit share one lock. So a post either reaches a
        // running worker or starts a new one.
        synchronized (queue) {
            queue.addLast(obj);
            queue.notifyAll();
            if (worker == null) {
                worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loop();
                    }
                }, "MessageLoop");
                // a daemon, so a waiting worker doesn't keep the process alive
                worker.setDaemon(true);
                worker.start();
            }
        }
    }

    private void loop() {
        while (true) {
            Object obj;
            synchronized (queue) {
                // Waits only once, for at most timeout ms. If the queue is still empty after
                // waking, the worker ends.
                if (queue.isEmpty()) {
                    try {
                        // A timeout of 0 waits until the next post.
                        queue.wait(timeout);
                    } catch (InterruptedException e) {
                        // ends the worker below when nothing came in
                    }
                }
                if (queue.isEmpty()) {
                    // Cleared under the lock, so the next post starts a fresh worker.
                    worker = null;
                    return;
                }
                obj = queue.removeFirst();
            }
            // The listener runs outside the lock, so post never waits on it.
            try {
                if (listener != null) {
                    listener.onMessage(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
