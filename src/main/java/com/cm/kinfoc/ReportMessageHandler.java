package com.cm.kinfoc;

/**
 * Hands one queued message on to the report core.
 */
interface ReportMessageHandler {
	/**
	 * dispatcher is the core the message is handed to.
	 */
	void handle(ReportCore dispatcher, ReportMessage msg);
}
