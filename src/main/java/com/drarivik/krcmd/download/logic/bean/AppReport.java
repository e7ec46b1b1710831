package com.drarivik.krcmd.download.logic.bean;

import java.io.Serializable;

/**
 * What names an app's download files: its task (the app id), package and version.
 */
public abstract class AppReport implements Serializable {
	public abstract int getTaskId();

	public abstract String getPackageName();

	public abstract long getVersionCode();

	public abstract String getVersionName();
}
