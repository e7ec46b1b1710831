package com.talvelor.net.thindownloader;

/**
 * Request priorities for DownloadRequest.setPriority: a higher value is taken from the queue
 * first, and a request has priority 2 until one is set.
 */
public final class DownloadPriority {
    /**
     * Above the default of 2, so such requests leave the queue first.
     */
    public static final int HIGH = 3;
}
