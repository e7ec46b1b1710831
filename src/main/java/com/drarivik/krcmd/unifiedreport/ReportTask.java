/*
 * When run, sends the report key through HttpRequester only if DeviceStatus sees an active
 * network, using the owning UnifiedReporter's context; with no network the report is skipped.
 */
package com.drarivik.krcmd.unifiedreport;

import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.util.HttpRequester;

class ReportTask implements Runnable {
	ReportTask(UnifiedReporter reporter, String s) {
		owner = reporter;
		reportKey = s;
	}

	@Override
	public void run() {
		if (DeviceStatus.isNetworkAvailable(owner.context))
			HttpRequester.request(reportKey, 1000, 3);
	}

	final UnifiedReporter owner;
	private final String reportKey;
}
