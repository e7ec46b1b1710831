package com.cmcm.common.dump;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the crash handler asks of the app: where dumps go, where they are uploaded, and the ids
 * that go into the reports. CrashReportConfig holds the defaults.
 */
public interface CrashConfig {

	/**
	 * Product id sent with the crash ping and written into the file header.
	 */
	String getProductId();

	/**
	 * Upload address of the zipped crash files.
	 */
	String getCrashUploadKey();

	/**
	 * Upload address of the zipped minidump files.
	 */
	String getMinidumpUploadKey();

	/**
	 * Upload address of the zipped ANR files.
	 */
	String getAnrUploadKey();

	/**
	 * Gets the dump file and its reason file, so the answer can depend on the dump itself.
	 */
	boolean isReportAllowed(Context context, String dumpFilePath, String dumpReasonFilePath);

	/**
	 * Parent directory of crash_logs/.
	 */
	String getDumpDirectory();

	String getAppVersion();

	String getExtraInfo();

	boolean isDebugMode();

	/**
	 * Preferences that keep the upload counters between runs.
	 */
	SharedPreferences getSharedPreferences2();
}
