/*
 * Connects the message loop to the dispatcher. Each object the loop delivers is cast to
 * ReportMessage and handed, together with ReportCore's instance, to ReportDispatcher. If
 * ReportCore is not yet initialized, the message is dropped.
 */
package com.cm.kinfoc;

import com.cm.kinfoc.base.MessageListener;

class ReportResultAdapter implements MessageListener {

	final ReportManager reportManager;

    final ReportDispatcher dispatcher;
    
    ReportResultAdapter(ReportManager reportManager, ReportDispatcher callback) {
    	this.reportManager = reportManager;
        this.dispatcher = callback;
	}

	public void dispatchResult(ReportMessage msg) {
		if (msg != null) {
			if (ReportCore.isInitialized() && dispatcher != null) {
				dispatcher.handle(ReportCore.getInstance(), msg);
			}
		}
	}

	@Override
	public void onMessage(Object obj) {
		dispatchResult((ReportMessage) obj);
	}
}
