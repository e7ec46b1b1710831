/*
 * Callback for download progress as a whole percentage, together with the download URL.
 */
package com.drarivik.krcmd.download.logic.basic;

public interface DownloadProgressListener {
    void onProgress(int id, int pid, int progress, String url);
}
