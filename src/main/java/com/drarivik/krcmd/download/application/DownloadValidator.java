/*
 * Host check called by DownloadSdk.validateTask, which returns false when none is set.
 */
package com.drarivik.krcmd.download.application;

import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

public interface DownloadValidator {
	boolean validate(DownloadAppInfo info, String s);
}
