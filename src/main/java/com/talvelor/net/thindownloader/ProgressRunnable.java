package com.talvelor.net.thindownloader;

/**
 * Keeps the byte counts and the percentage as posted. Nothing in this class reads them after
 * construction.
 */
final class ProgressRunnable implements Runnable {
    private long bytesDone;
    private long bytesTotal;
    private int progress;
    private DownloadRequest request;

    /**
     * @param _request      DownloadRequest
     * @param _bytesDone      Total number of bytes downloaded
     * @param _bytesTotal           Total bytes to be downloaded
     * @param _progress             The percentage of download done
     */
    ProgressRunnable(DownloadDelivery delivery, DownloadRequest _request, long _bytesDone, long _bytesTotal, int _progress) {
        request = _request;
        bytesDone = _bytesDone;
        bytesTotal = _bytesTotal;
        progress = _progress;
    }

    @Override
    public final void run() {
        // Progress updates are not passed on to the callback
    }
}
