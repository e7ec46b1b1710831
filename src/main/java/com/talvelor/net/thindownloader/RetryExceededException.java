package com.talvelor.net.thindownloader;

/**
 * Exception thrown when the currently configured number of maximum retry of a DownloadRequest has been exceeded
 */
public final class RetryExceededException extends Exception {

    /**
     * Thrown by RetryPolicy.retry once the retry count passes the maximum.
     */
    public RetryExceededException() {
        super("Maximum retry exceeded");
    }

}
