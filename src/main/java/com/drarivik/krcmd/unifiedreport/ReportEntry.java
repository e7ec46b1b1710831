/*
 * Immutable record of one cached report: its key, integer value, the time it was added and the
 * ReportCache that created it. ReportCache reads the value and timestamp to decide whether to send
 * it.
 */
package com.drarivik.krcmd.unifiedreport;

final class ReportEntry {
	public ReportEntry(ReportCache reportcache, String key, int value, long timestamp) {
		owner = reportcache;
		this.key = key;
		this.value = value;
		this.timestamp = timestamp;
	}

	public String getKey() {
		return key;
	}

	public int getValue() {
		return value;
	}

	public long getTimestamp() {
		return timestamp;
	}

	private String key;
	private int value;
	private long timestamp;
	final ReportCache owner;

}
