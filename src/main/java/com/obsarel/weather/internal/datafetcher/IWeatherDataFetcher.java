/*
 * Contract for the weather data source: Init starts it, requestWeather triggers fetches, and the
 * getters return the latest city, alerts, hourly, daily and sun-phase data.
 */
package com.obsarel.weather.internal.datafetcher;

import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

/**
 * 由外部提供天气数据，实现本接口
 *
 */
public interface IWeatherDataFetcher {
	/**
	 * 初始化天气数据
	 *
	 */
	public boolean Init(boolean isForceUpdate);
	
	
	/**
	 * 获取城市名(U.S. States)
	 * @return
	 */
	public String getCityName();
	
	public WeatherAlertData[] getWeatherAlertData();
	
	/**
	 * size is the number of entries asked for; how many come back is up to the implementation.
	 */
	public WeatherHourlyData[] getWeatherHourlyData(int size);
	
	public WeatherDailyData[] getWeatherSevenDaysData(int size);
	
	public WeatherSunPhaseTimeData getWeatherSunPhaseTimeData();
	
	/**
	 * 请求天气数据
	 */
	public boolean requestWeather(boolean isForceUpdate);

}
