/*
 * Carries a service report; ReportCore.reportService logs only the service's class name.
 */
package com.cm.kinfoc;

import android.app.Service;

class ServicePayload {
	public Service service;
	public ServiceInfo info;
}
