package com.drarivik.krcmd.download.application;

/**
 * DownloadSdk's StateForwarder passes each state to every StateListener.
 */
public interface StateObserver {
	/**
	 * 状态变化
	 *
	 * @param newState 新状态
	 */	void onStateChanged(int newState);
}
