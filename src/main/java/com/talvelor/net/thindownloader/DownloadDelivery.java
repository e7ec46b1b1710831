package com.talvelor.net.thindownloader;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Moves result callbacks onto the handler's thread. Both dispatcher constructors pass a
 * main-looper handler, so listeners run on the UI thread.
 */
final class DownloadDelivery {
    private final Executor executor;

    /**
     * Handler - based executor for runnables
     *
     * @param dispatcher DownloadDispatcher2
     * @param handler    Handler
     */
    public DownloadDelivery(DownloadDispatcher2 dispatcher, Handler handler) {
        executor = new HandlerExecutor(this, dispatcher, handler);
    }

    /**
     * Post when request succeeds
     *
     * @param request DownloadRequest
     */
    public final void postSuccess(DownloadRequest request) {
        // Posts asynchronously: the listener runs later, not before this method returns.
        executor.execute(new SuccessRunnable(this, request));
    }

    /**
     * Post when request fails
     *
     * @param request      DownloadRequest
     * @param statusCode   HTTP status code
     * @param errorMessage The error message to pass on
     */
    public final void postFailure(DownloadRequest request, int statusCode, String errorMessage) {
        executor.execute(new FailureRunnable(this, request, statusCode, errorMessage));
    }

    /**
     * Post when there is a progress update
     *
     * @param request      DownloadRequest
     * @param downloadedBytes      Total number of bytes downloaded
     * @param totalBytes           Total bytes to be downloaded
     * @param progress             The percentage of download done
     */
    public final void postProgress(DownloadRequest request, long downloadedBytes, long totalBytes, int progress) {
        // Progress is posted like the other results, but ProgressRunnable never invokes the
        // listener.
        executor.execute(new ProgressRunnable(this, request, downloadedBytes, totalBytes, progress));
    }
}
