/*
 * Turns raw weather values into display strings, numbers and Android resource ids for the UI. The
 * temperature helpers treat their input as Celsius. When the settings fetcher from the
 * WeatherDataManager singleton reports Fahrenheit, they convert with temp * 1.8 + 32 and cast the
 * result to int. If there is no fetcher, they stay in Celsius. The other helpers parse and format
 * hour strings and map alert levels and codes to drawable and string ids through fixed if-else
 * chains, each with a default. Every method is static and keeps no state, so the unit setting is
 * read again at each call.
 */
package com.obsarel.weather.internal.ui;

import com.obsarel.weather.R;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

public class WeatherDisplayUtils {

    /**
     * Reads an hour from the first two characters of the string. Null or strings shorter than two
     * characters return -1. For "07:30" the leading-zero branch parses "7" and gives 7, and
     * "14:05" parses "14". If either of the two characters is not a digit, Integer.parseInt throws
     * NumberFormatException.
     */
    public static int parseHour(String hour) {
        int result = -1;
        if (hour == null || hour.length() < 2)
            return result;
        else {
            if (hour.startsWith("00"))
                result = 0;
            else if (hour.startsWith("0"))
                result = Integer.parseInt(hour.substring(1, 2));
            else
                result = Integer.parseInt(hour.substring(0, 2));
        }
        return result;
    }

    /**
     * The returned suffix starts with a space, unlike the suffixes that formatTemperatureWithUnit
     * appends directly after the degree sign.
     */
    public static String getTemperatureUnit() {
        boolean isFahrenheit = false;
        // A null fetcher leaves isFahrenheit false, so the Celsius suffix is the fallback.
        IWeatherSettingDataFetcher fetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
        if (fetcher != null) {
            isFahrenheit = fetcher.getIsFahrenheit();
        }
        if (isFahrenheit)
            return " °F";
        else
            return " °C";
    }

    /**
     * Returns only the number, with no unit. In Fahrenheit mode the int cast truncates toward
     * zero: 21 gives 69.8, shown as "69", and -20 gives -4.0, shown as "-4".
     */
    public static String formatTemperature(int temp) {
        int retTemp;
        IWeatherSettingDataFetcher fetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
        if (fetcher != null ? fetcher.getIsFahrenheit() : false) {
            retTemp = (int) (temp * 1.8 + 32);
        } else {
            retTemp = temp;
        }
        return String.valueOf(retTemp);
    }

    /**
     * Every branch overwrites the initial "0°". With Fahrenheit on, 20 gives "68°F" when showUnit
     * is true and "68°" when it is false. In Celsius it gives "20°C" or "20°".
     */
    public static String formatTemperatureWithUnit(int temp, boolean showUnit) {
        String temperature = "0°";

        if (useFahrenheit()) {
            // The cast truncates rather than rounds, so 22 gives 71.6 and shows as 71.
            int fahrenheit = (int) (temp * 1.8 + 32);
            if (showUnit)
                temperature = fahrenheit + "°F";
            else
                temperature = Integer.toString(fahrenheit) + "°";
        } else {
            if (showUnit) {
                temperature = temp + "°C";
            } else {
                temperature = Integer.toString(temp) + "°";
            }
        }

        return temperature;
    }

    /**
     * Returns null, not an empty array, for null or zero-length input, so callers must check for
     * null. The result is index-aligned with the input. A null element throws NullPointerException
     * when its low temperature is read.
     */
    public static int[] getLowTemperatures(WeatherDailyData[] datas) {
        if (datas == null || datas.length <= 0)
            return null;
        int[] dailyLowTemps = new int[datas.length];
        for (int i = 0; i < datas.length; i++) {
            WeatherDailyData day = datas[i];
            int temp = day.getTemperatureLow();
            // The unit setting is read again for every day. If the setting changes during the
            // loop, the array could mix units.
            if (useFahrenheit()) {
                temp = (int) (temp * 1.8 + 32);
            }
            dailyLowTemps[i] = temp;
        }
        return dailyLowTemps;
    }

    /**
     * Works the same way as getLowTemperatures but reads each day's high temperature. It also
     * returns null for null or empty input.
     */
    public static int[] getHighTemperatures(WeatherDailyData[] datas) {
        if (datas == null || datas.length <= 0)
            return null;
        int[] dailyHighTemps = new int[datas.length];
        for (int i = 0; i < datas.length; i++) {
            WeatherDailyData day = datas[i];
            int temp = day.getTemperatureHigh();
            if (useFahrenheit()) {
                temp = (int) (temp * 1.8 + 32);
            }
            dailyHighTemps[i] = temp;
        }
        return dailyHighTemps;
    }

    /**
     * Pads hours below 10 with a leading zero, so 7 gives "07:00" and 13 gives "13:00". There is
     * no range check on the hour.
     */
    public static String formatHourLabel(int hour) {
        if (hour < 10)
            return "0" + hour + ":00";
        else
            return hour + ":00";
    }

    /**
     * True only when a fetcher exists and it reports Fahrenheit. formatTemperatureWithUnit and
     * both array helpers use this method, while getTemperatureUnit and formatTemperature repeat
     * the same check inline.
     */
    private static boolean useFahrenheit() {
        IWeatherSettingDataFetcher fetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
        if (fetcher != null ? fetcher.getIsFahrenheit() : false) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Levels 1 to 5 select the background with the same number. Any other value, including 0 or a
     * negative level, keeps the level0 background.
     */
    public static int getAlertBackgroundByLevel(int level) {
        int ret = R.drawable.obsarel_weather_alert_bg_level0;
        if (level == 1)
            ret = R.drawable.obsarel_weather_alert_bg_level1;
        else if (level == 2)
            ret = R.drawable.obsarel_weather_alert_bg_level2;
        else if (level == 3)
            ret = R.drawable.obsarel_weather_alert_bg_level3;
        else if (level == 4)
            ret = R.drawable.obsarel_weather_alert_bg_level4;
        else if (level == 5)
            ret = R.drawable.obsarel_weather_alert_bg_level5;
        return ret;
    }

    /**
     * Groups alert codes into four background tiers, for example 103 maps to level4 and 109 to
     * level2. Codes 116 and 117, and any code outside 100 to 118, fall through to level0.
     */
    public static int getAlertBackgroundByCode(int code) {
        int ret = R.drawable.obsarel_weather_alert_bg_level0;
        if (code == 101 || code == 103 || code == 106 || code == 115)
            ret = R.drawable.obsarel_weather_alert_bg_level4;
        else if (code == 102 || code == 104 || code == 107)
            ret = R.drawable.obsarel_weather_alert_bg_level3;
        else if (code == 100 || code == 109 || code == 112 || code == 114 || code == 118)
            ret = R.drawable.obsarel_weather_alert_bg_level2;
        else if (code == 105 || code == 108 || code == 110 || code == 111 || code == 113)
            ret = R.drawable.obsarel_weather_alert_bg_level1;
        return ret;
    }

    /**
     * Levels 1 to 14 each map to the icon with the same number. Any other level returns the
     * level-5 background drawable that ret is initialised with.
     */
    public static int getAlertIconByLevel(int level) {
        int ret = R.drawable.obsarel_weather_alert_bg_level5;
        if (level == 1)
            ret = R.drawable.obsarel_weather_alert_icon1;
        else if (level == 2)
            ret = R.drawable.obsarel_weather_alert_icon2;
        else if (level == 3)
            ret = R.drawable.obsarel_weather_alert_icon3;
        else if (level == 4)
            ret = R.drawable.obsarel_weather_alert_icon4;
        else if (level == 5)
            ret = R.drawable.obsarel_weather_alert_icon5;
        else if (level == 6)
            ret = R.drawable.obsarel_weather_alert_icon6;
        else if (level == 7)
            ret = R.drawable.obsarel_weather_alert_icon7;
        else if (level == 8)
            ret = R.drawable.obsarel_weather_alert_icon8;
        else if (level == 9)
            ret = R.drawable.obsarel_weather_alert_icon9;
        else if (level == 10)
            ret = R.drawable.obsarel_weather_alert_icon10;
        else if (level == 11)
            ret = R.drawable.obsarel_weather_alert_icon11;
        else if (level == 12)
            ret = R.drawable.obsarel_weather_alert_icon12;
        else if (level == 13)
            ret = R.drawable.obsarel_weather_alert_icon13;
        else if (level == 14)
            ret = R.drawable.obsarel_weather_alert_icon14;
        return ret;
    }

    /**
     * Several codes share an icon: 101, 102 and 115 all map to icon16, and 103 and 104 map to
     * icon9. Codes 109, 112 and 116 to 118, and any unlisted code, have no branch and return the
     * initial drawable.
     */
    public static int getAlertIconByCode(int code) {
        int ret = R.drawable.obsarel_weather_alert_bg_level5;
        if (code == 100)
            ret = R.drawable.obsarel_weather_alert_icon1;
        else if (code == 101)
            ret = R.drawable.obsarel_weather_alert_icon16;
        else if (code == 102)
            ret = R.drawable.obsarel_weather_alert_icon16;
        else if (code == 103)
            ret = R.drawable.obsarel_weather_alert_icon9;
        else if (code == 104)
            ret = R.drawable.obsarel_weather_alert_icon9;
        else if (code == 105)
            ret = R.drawable.obsarel_weather_alert_icon4;
        else if (code == 106)
            ret = R.drawable.obsarel_weather_alert_icon15;
        else if (code == 107)
            ret = R.drawable.obsarel_weather_alert_icon15;
        else if (code == 108)
            ret = R.drawable.obsarel_weather_alert_icon5;
        else if (code == 110)
            ret = R.drawable.obsarel_weather_alert_icon7;
        else if (code == 111)
            ret = R.drawable.obsarel_weather_alert_icon12;
        else if (code == 113)
            ret = R.drawable.obsarel_weather_alert_icon18;
        else if (code == 114)
            ret = R.drawable.obsarel_weather_alert_icon19;
        else if (code == 115)
            ret = R.drawable.obsarel_weather_alert_icon16;
        return ret;
    }

    /**
     * Each code from 100 to 117 selects its own title string. Code 118 and any unmatched code both
     * return the same pub string.
     */
    public static int getAlertTitleByCode(int code) {
        int ret = R.string.obsarel_weather_alert_pub;
        if (100 == code)
            ret = R.string.obsarel_weather_alert_hur;
        else if (101 == code)
            ret = R.string.obsarel_weather_alert_tor;
        else if (102 == code)
            ret = R.string.obsarel_weather_alert_tow;
        else if (103 == code)
            ret = R.string.obsarel_weather_alert_wrn;
        else if (104 == code)
            ret = R.string.obsarel_weather_alert_sew;
        else if (105 == code)
            ret = R.string.obsarel_weather_alert_win;
        else if (106 == code)
            ret = R.string.obsarel_weather_alert_flo;
        else if (107 == code)
            ret = R.string.obsarel_weather_alert_wat;
        else if (108 == code)
            ret = R.string.obsarel_weather_alert_wnd;
        else if (109 == code)
            ret = R.string.obsarel_weather_alert_svr;
        else if (110 == code)
            ret = R.string.obsarel_weather_alert_hea;
        else if (111 == code)
            ret = R.string.obsarel_weather_alert_fog;
        else if (112 == code)
            ret = R.string.obsarel_weather_alert_spe;
        else if (113 == code)
            ret = R.string.obsarel_weather_alert_fir;
        else if (114 == code)
            ret = R.string.obsarel_weather_alert_vol;
        else if (115 == code)
            ret = R.string.obsarel_weather_alert_hww;
        else if (116 == code)
            ret = R.string.obsarel_weather_alert_rec;
        else if (117 == code)
            ret = R.string.obsarel_weather_alert_rep;
        else if (118 == code)
            ret = R.string.obsarel_weather_alert_pub;
        return ret;
    }

    /**
     * Codes 1 to 14 select a domestic alert string. Code 0, negatives and values above 14 keep the
     * alert0 string.
     */
    public static int getDomesticAlertByCode(int code) {
        int ret = R.string.obsarel_weather_domestic_alert0;
        if (code == 1)
            ret = R.string.obsarel_weather_domestic_alert1;
        else if (code == 2)
            ret = R.string.obsarel_weather_domestic_alert2;
        else if (code == 3)
            ret = R.string.obsarel_weather_domestic_alert3;
        else if (code == 4)
            ret = R.string.obsarel_weather_domestic_alert4;
        else if (code == 5)
            ret = R.string.obsarel_weather_domestic_alert5;
        else if (code == 6)
            ret = R.string.obsarel_weather_domestic_alert6;
        else if (code == 7)
            ret = R.string.obsarel_weather_domestic_alert7;
        else if (code == 8)
            ret = R.string.obsarel_weather_domestic_alert8;
        else if (code == 9)
            ret = R.string.obsarel_weather_domestic_alert9;
        else if (code == 10)
            ret = R.string.obsarel_weather_domestic_alert10;
        else if (code == 11)
            ret = R.string.obsarel_weather_domestic_alert11;
        else if (code == 12)
            ret = R.string.obsarel_weather_domestic_alert12;
        else if (code == 13)
            ret = R.string.obsarel_weather_domestic_alert3;
        else if (code == 14)
            ret = R.string.obsarel_weather_domestic_alert14;
        return ret;
    }

    /**
     * The parameter is named code but is matched as a level from 1 to 4. Level 1 and any unmatched
     * value both return the level1 string.
     */
    public static int getDomesticAlertByLevel(int code) {
        int ret = R.string.obsarel_weather_domestic_alert_level1;
        if (code == 1)
            ret = R.string.obsarel_weather_domestic_alert_level1;
        else if (code == 2)
            ret = R.string.obsarel_weather_domestic_alert_level2;
        else if (code == 3)
            ret = R.string.obsarel_weather_domestic_alert_level3;
        else if (code == 4)
            ret = R.string.obsarel_weather_domestic_alert_level4;
        return ret;
    }

}
