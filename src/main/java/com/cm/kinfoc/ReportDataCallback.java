/*
 * Holds an event name and its data until a task result arrives. On success it posts a type-1
 * ReportMessage whose ReportData payload goes through ReportManager.send to ReportDispatcher,
 * which passes it to ReportCore.reportData.
 */
package com.cm.kinfoc;

import com.cm.kinfoc.base.ResultCallback;
import com.cm.kinfoc.base.Task;

class ReportDataCallback implements ResultCallback {
	
	final ReportManager reportManager;
	
    final String eventName;

    final String eventData;
    
    ReportDataCallback(ReportManager reportManager, String eventName, String eventData) {
    	this.reportManager = reportManager;
        this.eventName = eventName;
        this.eventData = eventData;
    }

	@Override
	public void onResult(Task request, boolean isSuccess, String errorMessage) {
		Logger2.log("reportData : " + isSuccess);
		// the data is queued only once the task has succeeded
		if(isSuccess){
			ReportMessage msg = new ReportMessage();
			msg.type = 1;
			// The code is never set here, so the dispatcher passes the constructor default of 0.
			ReportData data = new ReportData(reportManager);
            data.name = this.eventName;
            data.data = this.eventData;
            msg.payload= data;
            this.reportManager.send(msg);
		}
	}
}
