/*
 * Runs on the delivery's handler and reports a failed download to the request's listener, passing
 * the request's sequence as the id along with the status code and message.
 */
package com.talvelor.net.thindownloader;

final class FailureRunnable implements Runnable {
    private String errorMessage;
    private int statusCode;
    private DownloadRequest request;

    /**
     * @param _request    DownloadRequest
     * @param _statusCode HTTP status code
     * @param _errorMsg   Error message
     */
    FailureRunnable(DownloadDelivery delivery, DownloadRequest _request, int _statusCode, String _errorMsg) {
        request = _request;
        statusCode = _statusCode;
        errorMessage = _errorMsg;
    }

    @Override
    public final void run() {
        // Precondition: the request must have a callback set, since getCallback returns the stored
        // listener, which may be null.
        request.getCallback().onFailure(request.getSequence(), statusCode, errorMessage);
    }
}
