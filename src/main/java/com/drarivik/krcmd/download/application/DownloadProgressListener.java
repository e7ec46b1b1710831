/*
 * Host hook; DownloadSdk forwards progress and task changes here when one is set.
 */
package com.drarivik.krcmd.download.application;

import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

public interface DownloadProgressListener {
	void onProgress(int p, int t);
	void onTaskChanged(DownloadAppInfo info);
}
