package com.drarivik.krcmd.download.application;

/**
 * Without a provider set, DownloadSdk.getDownloadPath returns null.
 */
public interface DownloadPathProvider {
	/**
	 * 获取下载路径
	 * @return 下载路径
	 */
	public String getPath();
}
