package com.cm.kinfoc;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity report, or a named event with its parameters.
 */
class ActivityPayload {
	public Activity activity;
	public Bundle bundle;
	public boolean hasFocus;
	/**
	 * When set, the payload is a named event and ReportCore does not look at activity.
	 */
	public String event;
}
