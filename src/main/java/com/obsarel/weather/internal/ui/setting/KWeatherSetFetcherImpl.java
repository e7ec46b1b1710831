/*
 * Settings data source backed by WeatherConfig.getDefault(). City, city code, auto-detection and
 * temperature unit are read and written through it, while alerts, locker recommendation and show
 * count return fixed values. It also maps weather animation keys to download addresses and ad
 * styles to list positions.
 */
package com.obsarel.weather.internal.ui.setting;

import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher2;

public class KWeatherSetFetcherImpl implements IWeatherSettingDataFetcher2 {

	@Override
	public String getCity() {
		return WeatherConfig.getDefault().getCityName();
	}

	@Override
	public void setCity(String city) {
		WeatherConfig.getDefault().setCityName(city);
	}

	@Override
	public boolean getCityAutoDetermine() {
		return WeatherConfig.getDefault().isAutoDetectLocation();
	}

	@Override
	public void setCityAutoDetermine(boolean auto) {
		WeatherConfig.getDefault().setAutoDetectLocation(auto);
	}

	@Override
	public boolean getAlertEnable() {
		return false;
	}

	/**
	 * Does nothing, and getAlertEnable always reports false.
	 */
	@Override
	public void setAlertEnable() {
	}

	@Override
	public boolean getIsFahrenheit() {
		return WeatherConfig.getDefault().isFahrenheitUnit();
	}

	@Override
	public void setIsFahrenheit(boolean isFah) {
		WeatherConfig.getDefault().setFahrenheitUnit(isFah);
	}

	@Override
	public int getWindSpeedUnit() {
		// The wind-speed unit is stored as WeatherConfig's Fahrenheit unit mode value.
		return WeatherConfig.getDefault().getFahrenheitUnitMode();
	}

	@Override
	public void setWindSpeedUnit(int windUnitPosition) {
		WeatherConfig.getDefault().setFahrenheitUnitMode(windUnitPosition);
	}

	@Override
	public boolean isAdDataAvailable(AdStyle style) {
		return true;// 默认广告可用
	}

	@Override
	public int getLockerRecommendPossibility() {
		return 0;
	}

	/**
	 * No download address or button text is supplied, so callers receive null.
	 */
	@Override
	public String getLockerDownloadUrl() {
		return null;
	}

	@Override
	public String getLockerRecommendButtonText() {
		return null;
	}

	@Override
	public int getShowCount() {
		return 0;
	}

	@Override
	public String getCityCode() {
		return WeatherConfig.getDefault().getCityCode();
	}

	@Override
	public void setCityCode(String code) {
		WeatherConfig.getDefault().setCityCode(code);
	}

	@Override
	public final String getWeatherAnimURL(String pref) {
		// Keys match case-insensitively, and a null or unknown key gives null.
		if (pref != null) {
			if (pref
					.equalsIgnoreCase("key_thuderstorm_anim_pic")) {
				return "http://dl.weather.example/static/res/55/c4/thunderstorm.zip";
			} else if (pref
					.equalsIgnoreCase("key_sunshine_anim_pic")) {
				return "http://dl.weather.example/static/res/09/56/sunshine.zip";
			}
		}
		return null;
	}

	@Override
	public final int getAdPosition(AdStyle style) {
			// Gives the list position for each ad style, e.g. 8 for NORMAL_2; any other style gets
			// -1.
			switch (style) {
			case NORMAL_1:
				return 5;
			case NORMAL_2:
				return 8;
			case LIST_MULTIPLE:
				return 12;
			default:
				return -1;
			}
	}
}
