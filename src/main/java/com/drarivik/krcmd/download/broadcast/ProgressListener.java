/*
 * Callback that receives each forwarded download progress update.
 */
package com.drarivik.krcmd.download.broadcast;

// 进度处理
public interface ProgressListener {

	public void onProgress(int progress, String pkname, int id, int status);

}
