/*
 * Starts weather downloads for the current city and owns the cache file they fill: requestWeather
 * takes the city code from the ICityFetcher, builds the query URL and runs a WeatherRequestTask,
 * which later calls saveCache, commitTempFile and notifyResult. One shared instance keeps
 * forceUpdate and cityCode in fields that the task reads when the reply arrives. Without
 * setCityFetcher, requestWeather returns false.
 */
package com.obsarel.weather.internal.logic;

import android.content.Context;
import android.text.TextUtils;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.ICityFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;
import com.obsarel.weather.utils.AppInfo;
import com.obsarel.weather.utils.GeoUtils;
import com.obsarel.weather.utils.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class WeatherRequestManager {

	private Context context;//上下文
	private static WeatherRequestManager instance;
	/**
	 * Read by WeatherRequestTask on success to choose between GeoUtils.onForceUpdated and
	 * onWeatherRequested.
	 */
	boolean forceUpdate;
	private ICityFetcher cityFetcher;
	/**
	 * City code of the latest request; the task parses the reply with the value held here when it
	 * finishes.
	 */
	String cityCode;

	public static synchronized WeatherRequestManager getInstance() {
		if (instance == null) {
			instance = new WeatherRequestManager();
		}
		return instance;
	}

	/**
	 * Passes a status code to the listener registered on WeatherDataManager; WeatherRequestTask
	 * sends 1 for success, 2 for a network error and 3 for a parse error.
	 */
	void notifyResult(int status) {
		IWeatherRequestListener listener = WeatherDataManager.getInstance()
				.getWeatherRequestListener();
		if (listener != null) {
			listener.requestWeatherResult(status);
		}
	}

	/**
	 * The name matches the one passed to WeatherRequestTask, so the file renamed into place by
	 * commitTempFile is the one CacheReader reads.
	 */
	public static File getCacheFile() {
		return new File(PlatformEnvManager.getInstance()
				.getApplicationContext().getFilesDir(),
				"cmnowweather.json");
	}

	private boolean requestWeatherByCity(String cityCode) {
		String url = buildRequestUrl(cityCode);
		WeatherLogger.logDefault("KWeatherDataRequest",
				"requestWeatherByCity: " + cityCode + " : " + url);
		WeatherRequestTask task = new WeatherRequestTask(this,
				"cmnowweather.json");
		task.execute(url);
		return true;
	}

	private String getCityCode() {
		// An unset fetcher gives an empty code, which makes requestWeather return false.
		return cityFetcher != null ? cityFetcher.getCityCode() : "";
	}

	private String buildRequestUrl(String cityCode) {
		String appVersion = AppInfo.getVersionCode(context);
		// The version name with dots and underscores removed, so "5.2_1" becomes "521" before
		// encoding.
		String f = GeoUtils.urlEncode(AppInfo.getVersionName(context).replace(".", "")
				.replace("_", ""));
		String requestUrl = System.getProperty("weather.server", "https://weather.example") + "/api/forecasts?f="
				+ f;
		requestUrl = requestUrl + "&cc=" + cityCode;
		requestUrl = requestUrl + "&tz="
				+ GeoUtils.getTimeZone();
		requestUrl = requestUrl + "&lang=" + GeoUtils.getLanguage();
		requestUrl = requestUrl + "&v=" + appVersion;
		return requestUrl;
	}

	final void saveCache(String s) {

		// Writes to a temporary file so readers see the old cache until commitTempFile renames the
		// new file over it.
		if (s != null) {
			BufferedWriter bufferedwriter = null;
			FileOutputStream fileOutputStream = null;

			Context context = PlatformEnvManager.getInstance()
					.getApplicationContext();
			try {
				File file = new File(context.getFilesDir(),
						"cmnowweather.tmp");
				try {
					fileOutputStream = new FileOutputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				BufferedWriter bufferedwriter1;
				if (fileOutputStream != null) {
					bufferedwriter = new BufferedWriter(
							new OutputStreamWriter(fileOutputStream));
					bufferedwriter1 = bufferedwriter;
					try {
						bufferedwriter1.write(s);
					} catch (IOException ioexception) {
						ioexception.printStackTrace();
					} 
				}
			} finally {
				if (bufferedwriter != null)
					IoUtils.closeQuietly(bufferedwriter);
			}
		}
	}

	synchronized static void commitTempFile(String cacheFileName) {
		Context context = PlatformEnvManager.getInstance()
				.getApplicationContext();
		File tmpFile = new File(context.getFilesDir(),
				"cmnowweather.tmp");
		// Does nothing when saveCache produced no temporary file.
		if (tmpFile.exists()) {
			tmpFile.renameTo(new File(context.getFilesDir(), cacheFileName));
		}
	}

	public void setCityFetcher(ICityFetcher cityFetcher) {
		this.cityFetcher = cityFetcher;
	}

	public boolean requestWeather(boolean forceupdate) {
		this.forceUpdate = forceupdate;
		this.context = PlatformEnvManager.getInstance().getApplicationContext();
		cityCode = getCityCode();
		if (TextUtils.isEmpty(cityCode)) {
			WeatherLogger.logDefault("KWeatherDataRequest",
					"requestWeather cityCode null ");
			return false;
		}
		return requestWeatherByCity(cityCode);
	}

}
