package com.talvelor.net.thindownloader;

/**
 * Public entry point. Both constructors create the underlying dispatcher and start it immediately.
 */
public final class DownloadDispatcher {
    private DownloadDispatcher2 dispatcher;

    /**
     * Default constructor
     * The number of concurrent requests by default is set to 1
     */
    public DownloadDispatcher() {
        dispatcher = new DownloadDispatcher2();
        dispatcher.start();
    }

    /**
     * Creates a download dispatcher with two concurrent requests
     *
     * @param concurrency Not used
     */
    public DownloadDispatcher(int concurrency) {
        // The argument is ignored; this constructor always uses two workers.
        dispatcher = new DownloadDispatcher2(2);
        dispatcher.start();
    }

    /**
     * Add a DownloadRequest to the queue
     *
     * @param request DownloadRequest
     * @return The download id of the request
     */
    public final int enqueue(DownloadRequest request) {
        // Null is rejected here because addRequest dereferences the request without checking.
        if (request == null) {
            throw new IllegalArgumentException("DownloadRequest cannot be null");
        }

        return dispatcher.addRequest(request);
    }

    /**
     * Cancel all the requests in the queue
     */
    public final void cancelAll() {
        dispatcher.cancelAll();
    }

    /**
     * Release the dispatcher
     * The request needs to be restarted by calling {@link com.talvelor.net.thindownloader.DownloadDispatcher#DownloadDispatcher()}
     * or {@link com.talvelor.net.thindownloader.DownloadDispatcher#DownloadDispatcher(int)}
     */
    public final void release() {
        // A second call does nothing. After release, enqueue and cancelAll throw
        // NullPointerException because dispatcher is null.
        if (dispatcher != null) {
            dispatcher.release();
            dispatcher = null;
        }
    }
}
