package com.talvelor.net.thindownloader;

/**
 * Interface to implement to get called back when a Download request finishes
 */
public abstract interface DownloadListener {

    /**
     * Called on successful download.
     *
     * @param downloadId The download id
     */
    public abstract void onSuccess(int downloadId);

    /**
     * Called on a download failure.
     *
     * @param downloadId The download id
     * @param errorCode a code representing the error
     * @param errorMessage The message describing the error
     */
    public abstract void onFailure(int downloadId, int errorCode, String errorMessage);

}
