package com.drarivik.krcmd.download.logic.bean;

/**
 * An app to download, as the host hands it in (AppReportItem) or as its record is kept
 * (DownloadAppInfo).
 */
public abstract class AppInfo extends AppReport {
	/** 4: the package comes as a patch of patchSize bytes on top of the installed app. */
	public int packageMode = 0;
	private long patchSize = 0;
	private int storageType = 0;
	private long fileLocation = 0;

	public abstract int getAppId();

	public abstract long getFileSize();

	public abstract long getDownloadedSize();

	public abstract DownloadAppInfo toDownloadAppInfo();

	public int getTaskId() {
		return getAppId();
	}

	public long getPatchSize() {
		return patchSize;
	}

	public void setPatchSize(long patchSize) {
		this.patchSize = patchSize;
	}

	public int getStorageType() {
		return storageType;
	}

	public void setStorageType(int storageType) {
		this.storageType = storageType;
	}

	public void setFileLocation(long fileLocation) {
		this.fileLocation = fileLocation;
	}
}
