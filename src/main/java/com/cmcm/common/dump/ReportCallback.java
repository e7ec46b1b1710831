/*
 * Receives each formatted ANR report text, one call per report.
 */
package com.cmcm.common.dump;

public interface ReportCallback {
	
	public void onReport(String anrReport);
}
