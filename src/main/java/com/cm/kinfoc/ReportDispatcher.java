/*
 * Routes each ReportMessage by its type number to the matching ReportCore method. It casts the
 * payload to the class that the sender of that type puts in. Nothing happens when the dispatcher,
 * the message or the payload is null, or when the type is not 1 to 4.
 */
package com.cm.kinfoc;

class ReportDispatcher implements ReportMessageHandler {

	final ReportManager reportManager;
    ReportDispatcher(ReportManager reportManager) {
    	this.reportManager = reportManager;
    }

	@Override
	public void handle(ReportCore dispatcher, ReportMessage msg) {
		if (dispatcher != null && msg != null) {
			Logger2.log(" -> CALL BACK:" + msg.type);
			// Senders must pair each type with its payload class, or the cast throws
			// ClassCastException: 1 and 4 with ReportData, 2 with ActivityPayload, 3 with
			// ServicePayload.
			switch (msg.type) {
			case 1:
				if (msg.payload != null) {
					dispatcher.reportData(((ReportData) msg.payload).code, ((ReportData) msg.payload).name,
							((ReportData) msg.payload).data);
				}
				break;
			case 2:
				if (msg.payload != null) {
					dispatcher.reportActivity((ActivityPayload) msg.payload);
				}
				break;
			case 3:
				if (msg.payload != null) {
					dispatcher.reportService((ServicePayload) msg.payload);
				}
				break;
			case 4:
				if (msg.payload != null) {
	                dispatcher.reportDataWithCode(((ReportData) msg.payload).code, ((ReportData) msg.payload).name,
	                        ((ReportData) msg.payload).data);
	            }
				break;
			default:
				break;

			}

		}
	}

	@Override
	public String toString() {
		return "ReportDataCallback";
	}
}
