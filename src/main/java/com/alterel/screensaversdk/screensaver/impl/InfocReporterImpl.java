/*
 * Collects one report row for the weather library. Each set call stores its column as a string in
 * params, and setTableName picks the table. report passes both to the shared dependency's report
 * method and then resets them for the next row.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.obsarel.weather.platform.IInfocReporter;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.HashMap;

class InfocReporterImpl implements IInfocReporter {

	final WeatherEnvFactory envFactory;
	String tableName;
	HashMap params;

	InfocReporterImpl( WeatherEnvFactory envFactory ) {
		this.envFactory = envFactory;
		params = new HashMap();
		tableName = "";
	}

	@Override
	public void set(String columnName, byte columnValue) {
		params.put(columnName, String.valueOf(columnValue));
	}

	@Override
	public void set(String columnName, int columnValue) {
		params.put(columnName, String.valueOf(columnValue));
	}

	@Override
	public void set(String columnName, long columnValue) {
		params.put(columnName, String.valueOf(columnValue));
	}

	@Override
	public void set(String columnName, String columnValue) {
		params.put(columnName, columnValue);
	}

	@Override
	public void set(String columnName, boolean columnValue) {
		// Booleans are stored as "1" or "0", not as "true" or "false".
		params.put(columnName, String.valueOf(columnValue ? 1 : 0));
	}

	@Override
	public void report() {
		ScreenSaverSharedDepend.getSharedInstance().report(tableName, params, true);
		// Resetting to an empty name means a report() without a new setTableName sends an empty
		// table name.
		tableName = "";
		if (null != params) {
			params.clear();
		}
	}

	@Override
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
