/*
 * Host check behind DownloadSdk.isForeground, which returns false when none is set.
 */
package com.drarivik.krcmd.download.application;

public interface ForegroundChecker {
	boolean isForeground();
}
