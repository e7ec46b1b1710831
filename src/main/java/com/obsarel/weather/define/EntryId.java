/*
 * Holds int codes under two prefixes: CM_ values in the consecutive run 1001–1012 plus CM_UNDEFINE
 * at 1250, and CMS_ values from 2001 to 2003.
 */
package com.obsarel.weather.define;

public class EntryId {
	/**
	 * Sits at 1250, apart from the consecutive CM_ run, so it differs from every other code here.
	 */
	public static final int CM_UNDEFINE = 1250;
	public static final int CM_FLOAT_WINDOW = 1001;
	public static final int CM_FLOAT_WEATHER_TAB = 1002;
	public static final int CM_NOTIFY_BUTTON = 1003;
	public static final int CM_NOTIFY_RED_POINT = 1004;
	public static final int CM_ADVICE_RESULT = 1005;
	public static final int CM_DEEP_RESULT = 1006;
	public static final int CM_MEMORY_RESULT = 1007;
	public static final int CM_SLOW_RESULT = 1008;
	public static final int CM_CPU_RESULT = 1009;
	public static final int CM_HOME_RESULT = 1010;

	public static final int CM_SCREEN_SAVE_LEFT_SWIPE = 1011;
	public static final int CM_SCREEN_SAVE_WEATHER_ICON = 1012;

	/**
	 * CMS_ codes start their own block at 2001.
	 */
	public static final int CMS_APPLOCK_CLICK = 2001;
	public static final int CMS_APPLOCK_SCROLL = 2002;
	public static final int CMS_APPLOCK_SCREEN = 2003;
}
