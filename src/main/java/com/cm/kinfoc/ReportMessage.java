package com.cm.kinfoc;

/**
 * One message of the report queue: its type (ReportManager.TYPE_*) and the payload that type
 * carries.
 */
class ReportMessage {
	public int type;
	/**
	 * Its class depends on type.
	 */
	public Object payload;
}
