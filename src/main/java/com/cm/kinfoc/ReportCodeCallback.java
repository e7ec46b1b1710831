/*
 * Holds a named event, its data and an integer code until a task result arrives. On success it
 * wraps them in a ReportData inside a type-4 ReportMessage and posts it with ReportManager.send,
 * so that ReportDispatcher later routes it to reportDataWithCode.
 */
package com.cm.kinfoc;

import com.cm.kinfoc.base.ResultCallback;
import com.cm.kinfoc.base.Task;

class ReportCodeCallback implements ResultCallback {

        final ReportManager reportManager;
    final String eventName;

    final String eventData;

    final int code;
    ReportCodeCallback(ReportManager reportManager, String eventName, String eventData,  int code) {
        this.reportManager = reportManager;
        this.eventName = eventName;
        this.eventData = eventData;
        this.code = code;
    }

    @Override
    public void onResult(Task request, boolean isSuccess, String errorMessage) {
        // On a failed result the event is dropped. The request and errorMessage arguments are not
        // read.
        if (isSuccess) {
            ReportMessage msg = new ReportMessage();
            msg.type = 4;
            ReportData data = new ReportData(reportManager);
            data.name = this.eventName;
            data.data = this.eventData;
            data.code = this.code;
            msg.payload = data;
            this.reportManager.send(msg);
        }
    }
}
