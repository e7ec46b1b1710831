package com.drarivik.krcmd.download.application;

/**
 * Registered through DownloadSdk.addListener; receives changes forwarded by StateForwarder.
 */
public interface StateListener {

	/**
	 * 状态变化
	 *
	 * @param newState 新状态
	 */
	void onStateChanged(int newState);
}
