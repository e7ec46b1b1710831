/*
 * Downloads the weather reply off the main thread and then, on the main thread, parses it, stores
 * it as the cache and reports the outcome through its WeatherRequestManager.
 */
package com.obsarel.weather.internal.logic;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.net.simplehttp.SimpleHttpClient;
import com.obsarel.weather.utils.GeoUtils;

class WeatherRequestTask extends AsyncTask<String, Void, String> {

	final WeatherRequestManager manager;
	/**
	 * Name the temporary cache file is renamed to once a reply parses.
	 */
	private String fileName;

	public WeatherRequestTask(WeatherRequestManager manager, String fileName) {
		super();
		this.manager = manager;
		this.fileName = fileName;
	}

	@Override
	protected String doInBackground(String... params) {
		String jsonContent = "";
		// Up to three attempts with no request body, stopping at the first non-empty reply.
		for (int i = 0; i < 3; i++) {
			jsonContent = SimpleHttpClient.request(params[0],
					60000, null);
			if (!TextUtils.isEmpty(jsonContent)) {
				break;
			}
		}
		return jsonContent;
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);
		if (TextUtils.isEmpty(response)) {
			// 2: network error
			manager.notifyResult(2);
			WeatherLogger.logDefault("KWeatherDataRequest", response);
		} else {
			WeatherLogger.logDefault("KWeatherDataRequest",
					"KWeatherDataRequest onResponse " + manager.cityCode);
			WeatherDataParser paser = new WeatherDataParser();
			// A fresh parser is used here only to check the reply; its parsed data is discarded
			// afterwards.
			boolean ret = paser.parseWeather(response, manager.cityCode);
			if (ret) {
				// Saving must come before commitTempFile, since the rename moves the temporary
				// file that saveCache writes; the cache is thus replaced only after the reply
				// parses.
				manager.saveCache(response);
				WeatherRequestManager.commitTempFile(fileName);
				WeatherManager.getInstance().updateWeather(false);
				WeatherConfig.getDefault().setWeatherUpdateTime(
						System.currentTimeMillis());
				if (manager.forceUpdate) {
					GeoUtils.onForceUpdated();
				} else {
					GeoUtils.onWeatherRequested();
				}
				// 1: success
				manager.notifyResult(1);
				WeatherLogger.logDefault("KWeatherDataRequest",
						"KWeatherDataRequest: success isForce: " + manager.forceUpdate);
			} else {
				// 3: parse error
				manager.notifyResult(3);
				WeatherLogger.logDefault("KWeatherDataRequest",
						"KWeatherDataRequest: parse failed!");
			}
		}
	}

}
