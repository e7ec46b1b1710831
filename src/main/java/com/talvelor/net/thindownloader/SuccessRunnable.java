/*
 * Posted by DownloadDelivery.postSuccess; tells the request's listener that the download with this
 * sequence id finished.
 */
package com.talvelor.net.thindownloader;

final class SuccessRunnable implements Runnable {
    private DownloadRequest request;

    /**
     * Runnable on success
     *
     * @param _request DownloadRequest
     */
    SuccessRunnable(DownloadDelivery delivery, DownloadRequest _request) {
        request = _request;
    }

    @Override
    public final void run() {
        request.getCallback().onSuccess(request.getSequence());
    }
}
