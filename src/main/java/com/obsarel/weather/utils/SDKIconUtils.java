/*
 * Names glyph code points in the bundled weather icon font and turns a code point into a String
 * that displays the glyph when the text uses that font.
 */
package com.obsarel.weather.utils;

public class SDKIconUtils {

	public final static String FONT_WEATHER_SDK_ICON = "fonts/obsarel_weather_font_custom.ttf";

	//天气SDK日期和日出，日落特殊图标
	public static final int DATE_ICON_SUN_RISE = 0xf109;//日出图标
	public static final int DATE_ICON_SUN_DROP = 0xf110;//日落图标
	public static final int DATE_ICON_WEATHER_FAIL = 0xf108;//天气获取失败图标
	public static final int DATE_ICON_WEATHER_CLOUDY_DAY = 0xf001;//天气云图标

	/**
	 * 获取unicode字符
	 * @param hex
	 * @return
     */
	public static String getIcon(int hex){
		// Character.toChars yields one char for these values, and two for code points above
		// 0xFFFF.
		return String.copyValueOf(Character.toChars(hex));
	}
}
