/*
 * Forwards log messages to the platform logger from PlatformEnvManager's env factory, prefixing
 * each tag with "WeatherSDK:"; logDefault writes at info level.
 */
package com.obsarel.weather.internal.logic;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.ISDKLogger;

public class WeatherLogger {

	/**
	 * Fetched lazily by the first call that finds an env factory; until then each call retries the
	 * lookup and drops its message.
	 */
	private static ISDKLogger logger = null;

	public static void logDebug(String tag, String msg) {
		if (logger == null) {
			IEnvFactory envFactory = PlatformEnvManager.getInstance()
					.getEnvFactory();
			if (envFactory != null) {
				logger = envFactory.getLogger();
			}
		}

		if (logger != null) {
			logger.d("WeatherSDK:" + tag, msg);
		}
	}

	public static void logInfo(String tag, String msg) {
		if (logger == null) {
			IEnvFactory envFactory = PlatformEnvManager.getInstance()
					.getEnvFactory();
			if (envFactory != null) {
				logger = envFactory.getLogger();
			}
		}
		if (logger != null) {
			logger.i("WeatherSDK:" + tag, msg);
		}
	}

	public static void logError(String tag, String msg) {
		if (logger == null) {
			IEnvFactory envFactory = PlatformEnvManager.getInstance()
					.getEnvFactory();
			if (envFactory != null) {
				logger = envFactory.getLogger();
			}
		}
		if (logger != null) {
			logger.e("WeatherSDK:" + tag, msg);
		}
	}

	public static void logDefault(String tag, String msg) {
		logInfo(tag, msg);
	}
}
