package com.obsarel.weather.internal.datafetcher;

/**
 * result takes a KWeatherRequestResultType value.
 */
public interface IWeatherRequestListener {
	/***
	 * 请求天气的结果
	 * @param result 请求结果类型
	 */
	void requestWeatherResult(int result);
}
