/*
 * Serves as the weather library's environment factory. It hands out the manager's stored context
 * as the application context and returns null for app info and logger. Each productInfocReporter
 * call builds a fresh reporter with its own table name and column map.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.content.Context;

import com.obsarel.weather.platform.IAppInfo;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.IInfocReporter;
import com.obsarel.weather.platform.ISDKLogger;

class WeatherEnvFactory implements IEnvFactory {

	final WeatherManager weatherManager;

	WeatherEnvFactory(WeatherManager weatherManager) {
		this.weatherManager = weatherManager;
	}

	@Override
	public IAppInfo getAppInfo() {
		return null;
	}

	@Override
	public Context getApplicationContext() {
		return weatherManager.context;
	}

	@Override
	public ISDKLogger getLogger() {
		return null;
	}

	@Override
	public IInfocReporter productInfocReporter() {
		return new InfocReporterImpl(this);
	}

}
