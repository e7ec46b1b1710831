/*
 * Callback for a new download status value.
 */
package com.drarivik.krcmd.download.logic.basic;

public interface DownloadStateListener {
    void onStateChanged(int status);
}
