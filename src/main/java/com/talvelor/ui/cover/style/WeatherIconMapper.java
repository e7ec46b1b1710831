/*
 * Maps a weather code to a drawable id from a fixed table of nineteen numbered icons followed by a
 * location-failure and a weather-failure icon.
 */
package com.talvelor.ui.cover.style;

import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.support.IconMapper;

/**
 * 天气数据与图片资源映射
 */
public final class WeatherIconMapper implements IconMapper {
	private static int[] weatherIcons = new int[] {
			R.drawable.locker_weather_icon_00,
			R.drawable.locker_weather_icon_01,
			R.drawable.locker_weather_icon_02,
			R.drawable.locker_weather_icon_03,
			R.drawable.locker_weather_icon_04,
			R.drawable.locker_weather_icon_05,
			R.drawable.locker_weather_icon_06,
			R.drawable.locker_weather_icon_07,
			R.drawable.locker_weather_icon_08,
			R.drawable.locker_weather_icon_09,
			R.drawable.locker_weather_icon_10,
			R.drawable.locker_weather_icon_11,
			R.drawable.locker_weather_icon_12,
			R.drawable.locker_weather_icon_13,
			R.drawable.locker_weather_icon_14,
			R.drawable.locker_weather_icon_15,
			R.drawable.locker_weather_icon_16,
			R.drawable.locker_weather_icon_17,
			R.drawable.locker_weather_icon_18,
			R.drawable.locker_weather_icon_location_fail,
			R.drawable.locker_weather_icon_weather_fail,
	};


	@Override
	public final int getIconResId(int pos) {
		// Only the low eight bits of pos are used and the table is one-based: pos 1 gives icon 00,
		// pos 19 gives icon 18, pos 20 the location-failure icon and pos 21 the weather-failure
		// icon.
		return weatherIcons[(pos & 0xff) - 1];
	}
}
