/*
 * Turns a location service JSON reply into LocationInfo objects: a reply counts only when its
 * errno is present and 0, and each element of its data array is converted by
 * WeatherJsonParser.parseCityInfo.
 */
package com.obsarel.weather.internal.logic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationParser {
	/**
	 * Uses only the first data element; returns null for null or empty input, a missing or
	 * non-zero errno, an empty data array, or malformed JSON.
	 */
	public static LocationInfo parseLocation(String sResponse) {
		LocationInfo cityInfo = null;

		if (sResponse != null && !sResponse.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(sResponse);
				if (! jsonObject.isNull("errno")) {
					int status = jsonObject.getInt("errno");
					if (status == 0) {
						if (!jsonObject.isNull("data") && jsonObject.getJSONArray("data").length() > 0) {
							cityInfo = WeatherJsonParser.parseCityInfo(jsonObject.getJSONArray("data").getJSONObject(0));
						}
					}
				}
				return cityInfo;
			} catch (JSONException e) {
				e.printStackTrace();
				return cityInfo;
			}
		}
		return null;
	}

	/**
	 * Always returns a list, empty on any failure; if the JSON breaks partway through, entries
	 * parsed before that stay in it.
	 */
	public ArrayList parseLocationList(String sResponse) {
		ArrayList cityList = new ArrayList();
		if (sResponse != null && !sResponse.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(sResponse);
				if (! jsonObject.isNull("errno")) {
					int status = jsonObject.getInt("errno");
					if (status == 0 && !jsonObject.isNull("data")) {
						if (jsonObject.getJSONArray("data").length() > 0) {
							JSONArray jsonArray = jsonObject
									.getJSONArray("data");
							for (int i = 0; i < jsonArray.length(); i++) {
								LocationInfo cityInfo = WeatherJsonParser.parseCityInfo(jsonArray
										.getJSONObject(i));
								cityList.add(cityInfo);
							}
						}
					}
				}
			} catch (JSONException e) {
			}
		}
		return cityList;
	}
}
