/*
 * Supplies weather location data through a singleton: each getter asks the IWeatherSDKHelperImpl
 * set through setWeatherHelperImpl, and while none is set it returns the matching DEFAULT_
 * constant instead.
 */
package com.alterel.screensaversdk.screensaver;

import com.alterel.screensaversdk.screensaver.util.IWeatherSDKHelperImpl;

public class WeatherSDKHelper {
	private static WeatherSDKHelper sInstance = new WeatherSDKHelper();
	private IWeatherSDKHelperImpl mWeatherHelperImpl;
	public static final String DEFAULT_CITY = "Taipei";
	public static final String DEFAULT_CITYCODE = "+886-02";
	/**
	 * Unlike the city fields, these are not final, so callers can replace the fallback coordinates
	 * at run time.
	 */
	public static double DEFAULT_LATITUDE = 25.045305;
	public static double DEFAULT_LONGITUDE = 121.539661;

	public static WeatherSDKHelper getInst() {
		return sInstance;
	}

	public String getCity() {
		return mWeatherHelperImpl != null ? mWeatherHelperImpl.getCity(): DEFAULT_CITY;
	}

	public String getCityCode() {
		return mWeatherHelperImpl != null ? mWeatherHelperImpl.getCityCode(): DEFAULT_CITYCODE;
	}

	public double getLatitude() {
		return mWeatherHelperImpl != null ? mWeatherHelperImpl.getLatitude(): DEFAULT_LATITUDE;
	}

	public double getLongitude() {
		return mWeatherHelperImpl != null ? mWeatherHelperImpl.getLongitude():DEFAULT_LONGITUDE;
	}

	public IWeatherSDKHelperImpl getWeatherHelperImpl() {
		return mWeatherHelperImpl;
	}

	public void setWeatherHelperImpl(
			IWeatherSDKHelperImpl weatherHelperImpl) {
		// Passing null sends every getter back to the defaults.
		mWeatherHelperImpl = weatherHelperImpl;
	}



}
