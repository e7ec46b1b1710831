/*
 * Plain holder for a report's name, data string and integer code, carried as a ReportMessage
 * payload.
 */
package com.cm.kinfoc;

class ReportData {
	
	final ReportManager reportManager;
	
	public int code;
	
	public String name;
	
	public String data;
	
	ReportData(ReportManager reportManager) {
		this.reportManager = reportManager;
		this.code = 0;
		this.name = null;
		this.data = null;
	}
	
	@Override
	public String toString() {
		// The code is left out of this text form.
		return String.format("(:name %s :data %s)", this.name,
				this.data);
	}
}
