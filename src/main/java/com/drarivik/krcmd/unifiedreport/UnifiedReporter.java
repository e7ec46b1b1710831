package com.drarivik.krcmd.unifiedreport;

import android.content.Context;

import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.thread.WorkingThreads;

/**
 * Sends a cached report: the report key is the report API, the value its action code.
 */
public class UnifiedReporter {
	private static final String PARAM_ACTION_SUFFIX = "&ac=";
	private static UnifiedReporter instance = null;
	final Context context;

	private UnifiedReporter() {
		context = DeviceStatus.getContext();
	}

	public static synchronized UnifiedReporter getInstance() {
		if (instance == null) {
			instance = new UnifiedReporter();
		}
		return instance;
	}

	public void report(int value, String reportKey) {
		WorkingThreads.reportHandler.post(new ReportTask(this, reportKey + PARAM_ACTION_SUFFIX + value));
	}
}
