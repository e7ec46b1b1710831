/*
 * Resolves a city from coordinates through one shared instance: requestCityByCoordinates builds
 * the request with LocationRequestBuilder and starts a LocationRequestTask, which later calls
 * handleResult with the reply or reports failure to the listener itself. The task reads the
 * listener field when it finishes, so the listener must be set by then to receive the result.
 */
package com.obsarel.weather.internal.logic;

import android.content.Context;
import android.text.TextUtils;

import com.obsarel.weather.controler.PlatformEnvManager;

public class LocationRequest2 {
	LocationCallback listener;
	private Context context;
	private double latitude;
	private double longitude;
	private static LocationRequest2 instance;

	public static synchronized LocationRequest2 getInstance() {
		if (instance == null) {
			instance = new LocationRequest2();
		}
		return instance;
	}

	private boolean isInvalidCoordinate(double latitude, double longitude) {
		// A value of -1 in either coordinate is treated as having no fix.
		if (latitude == -1 || longitude == -1) {
			return true;
		} else {
			return false;
		}
	}

	public void setListener(LocationCallback listener) {
		this.listener = listener;
	}

	public boolean requestCityByCoordinates(double latitude, double longitude) {
		this.latitude = longitude;
		this.longitude = latitude;
		context = PlatformEnvManager.getInstance().getApplicationContext();
		if (isInvalidCoordinate(latitude, longitude)) {
			WeatherLogger.logDefault("KLocationDataRequest", "fail gps: " + latitude + longitude);
			// No task is started then, so the listener gets no callback for this call.
			return false;
		}

		LocationRequestBuilder locationRequest = new LocationRequestBuilder(
				latitude, longitude, 0.0, context);
		String url = locationRequest.getUrl();
		WeatherLogger.logDefault("KLocationDataRequest", "requestCityByServer " + latitude
				+ ":" + longitude + ": " + url);

		LocationRequestTask task = new LocationRequestTask(this);
		task.execute(url, locationRequest.getLocationJson());
		return true;
	}

	/**
	 * Parses the reply and notifies the listener with success only when a non-empty country code
	 * is found; otherwise returns false without calling the listener.
	 */
	public boolean handleResult(String result) {
		LocationInfo locationInfo = LocationParser.parseLocation(result);
		if (locationInfo != null) {
			String countryCode = locationInfo.getCountryCode();
			if (!TextUtils.isEmpty(countryCode)) {
				WeatherLogger.logDefault("KLocationDataRequest",
						"handleResult : " + countryCode + " : "
								+ locationInfo.getDisplayName());
				if (listener != null) {
					listener.onLocationResult(true, countryCode,
							locationInfo.getDisplayName());
				}
				return true;
			}
		}
		return false;
	}

}
