package com.obsarel.weather.internal.logic;

/**
 * Delivered on the main thread from the request task's post-execute step.
 */
public interface LocationCallback {

	/**
	 * 定位结果回调
	 * 
	 * @param ret
	 * @param countryCode
	 * @param cityName
	 */
	void onLocationResult(boolean ret, String countryCode, String cityName);
}
