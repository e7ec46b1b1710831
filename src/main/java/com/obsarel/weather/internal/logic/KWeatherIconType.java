/*
 * Assigns int icon codes in the range 0xf001–0xf013 to weather conditions, with separate day and
 * night codes for clear, cloudy and shower.
 */
package com.obsarel.weather.internal.logic;

public class KWeatherIconType {

	/**
	 * 晴天
	 */
	public static final int DATE_ICON_WEATHER_SUNNY_DAY = 0xf003;
	/**
	 * 晴夜
	 */
	public static final int DATE_ICON_WEATHER_SUNNY_NIGHT = 0xf002;
	/**
	 * 多云白天
	 */
	public static final int DATE_ICON_WEATHER_CLOUDY_DAY = 0xf001;
	/**
	 * 多云夜晚
	 */
	public static final int DATE_ICON_WEATHER_CLOUDY_NIGHT = 0xf011;

	/**
	 * 小雪
	 */
	public static final int DATE_ICON_WEATHER_LIGHT_SNOW = 0xf004;
	/**
	 * 大雪
	 */
	public static final int DATE_ICON_WEATHER_HEAVY_SNOW = 0xf005;
	/**
	 * 雷阵雨
	 */
	public static final int DATE_ICON_WEATHER_THUNDER_STORM = 0xf006;
	/**
	 * 夜晚阵雨
	 */
	public static final int DATE_ICON_WEATHER_SHOWER_NIGHT = 0xf007;
	/**
	 * 白天阵雨
	 */
	public static final int DATE_ICON_WEATHER_SHOWER_DAY = 0xf008;
	/**
	 * 雾气
	 */
	public static final int DATE_ICON_WEATHER_FOG = 0xf009;
	/**
	 * 阴天
	 */
	public static final int DATE_ICON_WEATHER_OVERCAST = 0xf00a;
	/**
	 * 冰雹
	 */
	public static final int DATE_ICON_WEATHER_HAIL = 0xf00c;
	/**
	 * 冻雨
	 */
	public static final int DATE_ICON_WEATHER_FREEZING_RAIN = 0xf00d;
	/**
	 * 霾
	 */
	public static final int DATE_ICON_WEATHER_HAZE = 0xf00e;
	/**
	 * 大雨
	 */
	public static final int DATE_ICON_WEATHER_HEAVY_RAIN = 0xf00f;

	/**
	 * 小雨
	 */
	public static final int DATE_ICON_WEATHER_LIGHT_RAIN = 0xf010;
	/**
	 * 沙尘暴
	 */
	public static final int DATE_ICON_WEATHER_SAND_STORM = 0xf012;

	//龙卷风
	public static final int DATE_ICON_WEATHER_TORNADO = 0xf013;

}
