/*
 * Parses one weather server reply for a single city into daily, hourly, sun phase and alert data
 * kept in fields, read afterwards through the getters. parseWeather drives the private methods;
 * the whole body is URL-decoded as UTF-8 before JSON parsing, and each section is keyed by the
 * city code. Success depends only on the daily list, so hourly, sun phase and alert data may be
 * missing even when it returns true.
 */
package com.obsarel.weather.internal.logic;

import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherDataParser {

	/**
	 * Daily forecasts from the last parse that found a non-empty daily array; null until then.
	 */
	private ArrayList dailyList;
	/**
	 * 天气预警列表
	 */
	private ArrayList alertList;
	/**
	 * 当前预警
	 */
	private WeatherAlertData currentAlert;

	/**
	 * 24小时预报 WeatherHourlyData
	 */
	private ArrayList hourlyList;

	private WeatherSunPhaseTimeData sunPhaseTime = null;

	private String decodeUrl(String url)
			throws UnsupportedEncodingException {
		return URLDecoder.decode(url, "UTF-8");
	}

	private void parseAlerts(JSONArray alertListJson) {
		if (alertListJson != null) {
			int size = alertListJson.length();
			alertList = new ArrayList();
			for (int index = 0; index < size; index++) {
				try {
					JSONObject alertJson = alertListJson.getJSONObject(index);
					WeatherAlertData weatherAlertData = WeatherJsonParser.parseAlertData(alertJson);
					if (weatherAlertData != null) {
						alertList.add(weatherAlertData);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The first alert kept becomes the current one; an empty list sets it to null.
			currentAlert = alertList.isEmpty() ? null : (WeatherAlertData) alertList.get(0);
		}
	}

	private void parseSunPhase(JSONObject sunPhaseTimeJson) {
		if (sunPhaseTimeJson != JSONObject.NULL) {
			try {
				sunPhaseTime = null;
				sunPhaseTime = WeatherJsonParser.parseSunPhaseTime(sunPhaseTimeJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns an empty string instead of throwing when UTF-8 is unsupported.
	 */
	private String decodeText(String text) {
		String decodeText = "";
		try {
			decodeText = URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return decodeText;
	}

	/**
	 * 解析24小时预报
	 * 
	 * @param hourlyListArray
	 */
	private void parseHourly(JSONArray hourlyListArray) {
		// An absent or empty array leaves the previous hourly list in place.
		if (hourlyListArray == null || hourlyListArray.length() == 0) {
			return;
		}
		if (hourlyList != null) {
			hourlyList.clear();
			hourlyList = null;
		}
		hourlyList = new ArrayList();
		int size = hourlyListArray.length();
		for (int i = 0; i < size; i++) {
			try {
				JSONObject hourlyObject = hourlyListArray.getJSONObject(i);
				// The inner catch drops an hour whose fields fail to parse without ending the
				// loop.
				WeatherHourlyData hourlyData = null;
				try {
					hourlyData = WeatherJsonParser.parseHourlyData(hourlyObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (hourlyData != null) {
					hourlyList.add(hourlyData);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public ArrayList getDailyList() {
		return dailyList;
	}

	public boolean parseWeather(String json, String cityCode) {
		boolean ret = false;
		try {
			JSONObject rootObject = new JSONObject(decodeUrl(json));
			JSONObject weatherObj;
			if (rootObject.isNull("forecast")) {
				WeatherLogger.logDefault("WeatherDataPaser", "forecast is null");
				return ret;
			}
			// A missing rc reads as 0 through optInt, so both a zero and an absent rc end the
			// parse with false.
			if (rootObject.optInt("rc") == 0) {
				WeatherLogger.logDefault("WeatherDataPaser", "rc is null");
				return ret;
			}
			weatherObj = rootObject.optJSONObject("forecast");
			if (weatherObj == null) {
				WeatherLogger.logDefault("WeatherDataPaser",
						"weatherOjb is null");
				return ret;
			}
			JSONArray daily_forecastsArray = weatherObj.optJSONArray(cityCode);
			// When the code as given is not a key, it is URL-decoded and tried again, then decoded
			// once more; for example "a%2520b" becomes "a%20b" on the first try and "a b" on the
			// second.
			if (daily_forecastsArray == null) {
				cityCode = decodeText(cityCode);
				daily_forecastsArray = weatherObj.optJSONArray(cityCode);
				WeatherLogger.logDefault("WeatherDataPaser",
						"paser first result :" + (daily_forecastsArray == null));
			}
			if (daily_forecastsArray == null) {
				cityCode = decodeText(cityCode);
				daily_forecastsArray = weatherObj.optJSONArray(cityCode);
				WeatherLogger.logDefault("WeatherDataPaser",
						"paser second result :"
								+ (daily_forecastsArray == null));
			}
			if (daily_forecastsArray != null
					&& daily_forecastsArray.length() > 0) {

				// Days without a date or that fail to parse are skipped; the capacity of 4 is only
				// an initial size.
				dailyList = new ArrayList(4);

				for (int j = 0; j < daily_forecastsArray.length(); j++) {
					JSONObject dailyObj = daily_forecastsArray.optJSONObject(j);
					if (dailyObj != null) {
						WeatherDailyData dailyData = WeatherJsonParser.parseDailyData(dailyObj);
						if (dailyData != null && dailyData.getDate() != null) {
							dailyList.add(dailyData);
						}
					}
				}
			}
			// Hourly and sun phase sections each have their own catch, so a failure there does not
			// stop the alert section or the result.
			try {
				JSONArray jArray;
				JSONObject roots = rootObject.optJSONObject("hourly_forecast");
				if (roots != null) {
					jArray = roots.optJSONArray(decodeText(cityCode));
					parseHourly(jArray);
				}
			} catch (Exception e) {
				WeatherLogger.logDefault("WeatherDataPaser",
						"paser hourly_forecast exception :" + e.getMessage());
				e.printStackTrace();
			}
			try {
				JSONObject root = rootObject.optJSONObject("sun_phase");
				if (root != null) {
					JSONObject roots = root.optJSONObject(decodeText(cityCode));
					if (roots != null) {
						// getJSONObject throws when "td" is missing; the surrounding catch absorbs
						// it and leaves sunPhaseTime as it was.
						JSONObject sunPhaseTimeJson = roots.getJSONObject("td");
						parseSunPhase(sunPhaseTimeJson);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			JSONObject root = rootObject.optJSONObject("alert_list");
			if (root != null) {
				// Alerts are looked up with the code as it stands after the daily lookup, without
				// another decode.
				JSONArray alerts = root.optJSONArray(cityCode);
				parseAlerts(alerts);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An exception caught after the daily list was filled still returns true, since only the
		// presence of daily entries decides the result.
		if (dailyList != null && dailyList.size() > 0) {
			ret = true;
		}
		return ret;
	}

	public ArrayList getAlertList() {
		return alertList;
	}

	public WeatherAlertData getCurrentAlert() {
		return currentAlert;
	}

	public ArrayList getHourlyList() {
		return hourlyList;
	}

	public WeatherSunPhaseTimeData getSunPhaseTime() {
		return sunPhaseTime;
	}

}
