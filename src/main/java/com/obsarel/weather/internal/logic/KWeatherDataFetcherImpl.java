/*
 * Implements the weather data contract on top of the WeatherManager and WeatherRequestManager
 * singletons. Init must run first: it creates the city fetcher, hands it to WeatherManager,
 * updates stored weather, then makes a non-forced request. Getters read straight from
 * WeatherManager, while requestWeather is gated by GeoUtils unless forced and tries the city
 * lookup before a direct weather request.
 */
package com.obsarel.weather.internal.logic;

import com.obsarel.weather.internal.datafetcher.ICityFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.utils.GeoUtils;

/***
 * CM获取天气数据的实现
 *
 */
public class KWeatherDataFetcherImpl implements IWeatherDataFetcher {
	//城市定位
	private ICityFetcher cityFetcher;
	
	private void initCityFetcher() {
		cityFetcher = new CityLocationFetcher();
	}

	/**
	 * A forced update bypasses the GeoUtils check; otherwise GeoUtils.isRequestAllowed decides.
	 */
	private boolean shouldRequest(boolean isForceUpdate) {
		if(isForceUpdate) {
			return true;
		}

		if (GeoUtils.isRequestAllowed()) {
			//可以进行天气请求
			return true;
		}else {
			return false;
		}
	}

	@Override
	public boolean Init(boolean isForceUpdate) {
		initCityFetcher();
		WeatherManager.getInstance().setCityFetcher(cityFetcher);
		WeatherManager.getInstance().updateWeather(isForceUpdate);
		requestWeather(false);

		return true;
	}
	
	@Override
	public String getCityName() {
		// Throws NullPointerException if Init has not run, since cityFetcher is only set there.
		return cityFetcher.getCityName();
	}

	@Override
	public WeatherAlertData[] getWeatherAlertData() {
		return WeatherManager.getInstance().getAlerts();
	}

	@Override
	public WeatherHourlyData[] getWeatherHourlyData(int size) {
		return WeatherManager.getInstance().getHourlyData(size);
	}

	@Override
	public WeatherDailyData[] getWeatherSevenDaysData(int size) {
		return WeatherManager.getInstance().getDailyData(size);
	}

	@Override
	public WeatherSunPhaseTimeData getWeatherSunPhaseTimeData() {
		return WeatherManager.getInstance().getSunPhaseData();
	}

	@Override
	public boolean requestWeather(boolean isForceUpdate) {
		boolean ret = true;
		if(!shouldRequest(isForceUpdate)) {
			return false;
		}

		// When the city lookup returns true the method returns at once without calling
		// WeatherRequestManager; only a false result leads to a direct weather request.
		ret = cityFetcher.requestCityName(isForceUpdate);
		if(ret) return true;

		ret = WeatherRequestManager.getInstance().requestWeather(isForceUpdate);
		return ret;
	}
}
