package com.cm.kinfoc;

import android.util.Log;

import com.cm.kinfoc.base.KInfocBaseListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One record of a report table: the values set on it are sent as "key=value&..." in the order
 * they were first set.
 */
public class Logger2 {

	private final String tableName;
	/**
	 * Keeps first-insertion order. Setting a key again changes its value but not its place.
	 */
	private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	public Logger2(String tableName) {
		this.tableName = tableName;
	}

	public static void log(String msg) {
		if (ReportCore.isDebug()) {
			Log.d("KInfoc", msg);
		}
	}

	public void set(String key, String value) {
		// Null is sent as an empty value, "key=", never as "null".
		values.put(key, value != null ? value : "");
	}

	public void set(String key, int value) {
		values.put(key, Integer.toString(value));
	}

	public void setByte(String key, byte value) {
		values.put(key, Byte.toString(value));
	}

	public String toData() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			// For example, set("a", "1") then set("b", 2) gives "a=1&b=2".
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * Drops the values set so far.
	 */
	public void reset() {
		values.clear();
	}

	/**
	 * Sends the record as it stands now.
	 */
	public void report() {
		sendRecord(null);
	}

	public void send() {
		sendRecord(null);
	}

	public void send(KInfocBaseListener listener) {
		sendRecord(listener);
	}

	/**
	 * Hands the record to the report queue; the listener gets 0 when it was handed on and 1 when
	 * the report SDK was not initialized.
	 */
	private void sendRecord(KInfocBaseListener listener) {
		// Stays 1 when no core exists and none can be restored from kept public data.
		int code = 1;
		if (ReportCore.isInitialized()) {
			ReportManager.getInstance().reportData(tableName, toData());
			code = 0;
		}
		if (listener != null) {
			listener.onReportResult(code);
		}
	}
}
