/*
 * Keeps a list of QueueTask items and runs them one at a time on a background QueueThread.
 * pushHead, addAll and enqueueTail add items while holding the list's lock, then start a thread if
 * none is alive. That thread takes items with removeFirst, passes each to handleItem, which
 * subclasses override, and calls onQueueFinished once the list is empty. The list is the lock
 * object that both sides synchronize on, so removeFirst and queueSize expect the caller to hold
 * it.
 */
package com.drarivik.krcmd.download.framework.file;

import android.content.Context;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 将操作放到一个队列中，然后用一个单独的线程，将队列里的任务依次执行完毕
 */
public abstract class BaseQueueManager {
    protected final static String TAG = "BaseQueueManager";
    private QueueThread queueThread = null;
    protected LinkedList queue = new LinkedList();

    /**
     * Creates a thread only when none exists or the previous one has ended; an item added while a
     * thread is still alive is picked up by that thread.
     */
    private void startQueueThread(Context context) {
        if (queueThread == null || queueThread.isAlive() == false) {
            queueThread = new QueueThread(this, context);
            queueThread.running = true;
            queueThread.start();
        }
    }

    private void addToQueue(QueueTask tag) {
        if (tag != null) {
            queue.add(tag);
        }
    }

    /**
     * Returns null when the list is empty; the caller must hold the queue lock.
     */
    QueueTask removeFirst() {
        QueueTask tag = null;
        if (queue.size() > 0) {
            tag = (QueueTask) queue.get(0);
            queue.remove(0);
        }
        return tag;
    }

    protected int queueSize() {
        return queue.size();
    }

    public void pushHead(QueueTask tag, Context context) {
        synchronized (queue) {
            if (tag != null) {
                queue.add(0, tag);
            }
        }
        startQueueThread(context);
    }

    public void addAll(Collection tags, Context context) {
        synchronized (queue) {
            for (Object tag : tags) {
                addToQueue((QueueTask) tag);
            }
        }
        startQueueThread(context);
    }

    /**
     * The default does nothing and returns false; subclasses do the per-item work here, on the
     * queue thread.
     */
    public boolean handleItem(Object tag, Context context) {
        return false;
    }

    public void onQueueFinished() {

    }

    public void enqueueTail(QueueTask tag, Context context) {
        synchronized (queue) {
            addToQueue(tag);
        }
        startQueueThread(context);
    }

    /**
     * Clearing running stops the thread after the item it is currently handling.
     */
    public void clear() {
        synchronized (queue) {
            queue.clear();
        }
        if (queueThread != null) {
            queueThread.running = false;
        }
    }
}
