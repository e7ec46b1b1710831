/*
 * Holds the priority queue that download requests wait in, the worker threads that take from it,
 * and the delivery that posts results through a Handler on the main Looper. addRequest gives each
 * request an id from an atomic counter starting at 1, records it in activeRequests, then adds it
 * to a PriorityBlockingQueue ordered by DownloadRequest.compareTo: higher priority first, then
 * lower sequence. For example, a priority 3 request is taken before an earlier priority 2 one.
 * start must run before requests are taken, and release nulls the queue, set and workers, so the
 * object must not be used after it.
 */
package com.talvelor.net.thindownloader;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadDispatcher2 {
    /**
     * Shared by every worker built in start; elements are DownloadRequest instances ordered by
     * their compareTo.
     */
    private PriorityBlockingQueue queue;

    /**
     * Requests added and not yet removed; the set is also the lock that guards its own changes.
     */
    private Set activeRequests = new HashSet();
    private DownloadWorker[] workers;
    private DownloadDelivery delivery;

    private AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * Default Dispatcher
     * Number of workers = 1
     */
    public DownloadDispatcher2() {
        queue = new PriorityBlockingQueue<DownloadRequest>();
        workers = new DownloadWorker[1];
        // The delivery posts to a Handler on the main Looper, so listener callbacks run on the UI
        // thread.
        delivery = new DownloadDelivery(this, new Handler(Looper.getMainLooper()));
    }

    /**
     * Custom Dispatcher
     * Number of workers is set to the input value if it is between 1 and 4, otherwise to 1
     *
     * @param maxRequests The maximum number of concurrent requests
     */
    public DownloadDispatcher2(int maxRequests) {
        queue = new PriorityBlockingQueue<DownloadRequest>();
        delivery = new DownloadDelivery(this, new Handler(Looper.getMainLooper()));
        // Values 1 to 4 are kept as the worker count; 0, negatives or anything above 4 fall back
        // to one worker, e.g. 6 gives workers.length 1.
        if (maxRequests > 0 && maxRequests <= 4) {
            workers = new DownloadWorker[maxRequests];
        } else {
            workers = new DownloadWorker[1];
        }

    }

    /**
     * Stops all the workers
     */
    private void stopWorkers() {
        for (int i = 0; i < workers.length; i++) {
            if (workers[i] != null) {
                workers[i].quit();
            }
        }
    }

    /**
     * Returns the id that the success and failure runnables later pass to the listener.
     */
    final int addRequest(DownloadRequest request) {
        final int requestId = sequenceGenerator.incrementAndGet();
        request.setDispatcher(this);
        synchronized (activeRequests) {
            activeRequests.add(request);
        }
        // The sequence must be set before queue.add, because the priority queue places the element
        // by calling compareTo at insertion, and compareTo reads sequence when priorities are
        // equal.
        request.setSequence(requestId);

        queue.add(request);
        return requestId;
    }

    public final void start() {
        // Calls quit on any workers left from an earlier start before their slots are replaced, so
        // a repeated start does not keep the old ones in the array.
        stopWorkers();
        for (int i = 0; i < workers.length; i++) {
            DownloadWorker worker = new DownloadWorker(queue, delivery);
            workers[i] = worker;
            workers[i].start();
        }
    }

    final void cancelAll() {
        synchronized (activeRequests) {
            if (activeRequests != null) {
                // The loop body is empty; the update clause calls cancel on each request in turn,
                // which only sets its canceled flag and leaves the queue untouched.
                for (Iterator iterator = activeRequests.iterator(); iterator.hasNext(); ((DownloadRequest) iterator.next()).cancel()) ;
                activeRequests.clear();
            }
        }
    }

    /**
     * Remove the request after it's finished
     *
     * @param request The request
     */
    final void removeRequest(DownloadRequest request) {
        if (activeRequests != null) {
            synchronized (activeRequests) {
                if (activeRequests != null) {
                    activeRequests.remove(request);
                }
            }
        }
    }

    /**
     * Make it available for garbage collection
     */
    final void release() {
        if (activeRequests != null) {
            synchronized (activeRequests) {
                if (activeRequests != null) {
                    activeRequests.clear();
                }
                // Cleared first, then dropped, while holding the set's own lock.
                activeRequests = null;
            }
        }
        if (queue != null) {
            queue = null;
        }
        if (workers != null) {
            stopWorkers();

            for (int i = 0; i < workers.length; i++) {
                workers[i] = null;
            }

            workers = null;
        }
    }
}
