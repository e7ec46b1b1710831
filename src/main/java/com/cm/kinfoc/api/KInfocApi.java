package com.cm.kinfoc.api;

import android.content.Context;

import com.cm.kinfoc.ReportCore;

/**
 * The report SDK's entry: init starts the core with the public report, start also sends that
 * report. Enabled is the test mode of the support client (its test server); it is off by default.
 */
public class KInfocApi {

	private static KInfocApi instance = null;

	/**
	 * Volatile, so a change is seen at once by readers on other threads.
	 */
	private volatile boolean enabled = false;

	public static synchronized KInfocApi getInstance() {
		if (instance == null) {
			instance = new KInfocApi();
		}
		return instance;
	}

	public void init(Context context, KInfocPublicReport publicReport) {
		// Only the first init in a process takes effect; later public reports are not kept.
		ReportCore.init(context, publicReport, this);
	}

	public void start(Context context, KInfocPublicReport publicReport) {
		init(context, publicReport);
		// Sent even when init changed nothing, so every start sends the public report again.
		publicReport.send();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDebugMode(boolean debug) {
		ReportCore.setDebug(debug);
	}
}
