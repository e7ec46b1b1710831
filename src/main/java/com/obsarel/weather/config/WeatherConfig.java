/*
 * Names the weather feature's stored settings and gives each one a typed getter or setter over
 * ConfigBase, fixing its preference key and the default returned when nothing is stored. Two
 * instances exist. getDefault returns one built at class loading with the application context from
 * PlatformEnvManager. getInstance returns one built lazily from the first context passed. Both
 * reach the same PrefsStore singleton and so share all values. Several tip counters are read,
 * advanced and written back to cycle through a fixed range.
 */
package com.obsarel.weather.config;

import android.content.Context;

public class WeatherConfig extends ConfigBase {
    /**
     * Built when the class is first loaded, so it takes whatever application context
     * PlatformEnvManager returns at that moment.
     */
    private static WeatherConfig defaultInstance = new WeatherConfig();
    private static WeatherConfig contextInstance = null;

    private static Object lock = new Object();

    public static WeatherConfig getDefault() {
        return defaultInstance;
    }

    /**
     * Later calls return the same instance whatever context they pass.
     */
    public static WeatherConfig getInstance(Context context) {
        if (null == contextInstance) {
            synchronized (lock) {
                if (null == contextInstance) {
                    contextInstance = new WeatherConfig(context);
                }
            }
        }
        return contextInstance;
    }

    private WeatherConfig() {
        super();
    }

    private WeatherConfig(Context context) {
        super(context);
    }

    public void setAutoDetectLocation(boolean isAutoDetectLocation) {
        putBoolean("sdk_auto_detect_location_7", isAutoDetectLocation);
    }

    public boolean isAutoDetectLocation() {
        // Location auto-detection reads as enabled until a value is stored.
        return getBoolean("sdk_auto_detect_location_7", true);
    }

    public void setCityCode(String cityCode) {
        putString("sdk_city_code_1", cityCode);
    }

    public void setCityName(String cityName) {
        putString("sdk_city_name_2", cityName);
    }

    public void setWeatherUpdateTime(long weatherUpdateTime) {
        putLong("sdk_weather_update_time_3", weatherUpdateTime);
    }

    public long getWeatherUpdateTime() {
        // Returns 0 when no update time has been stored.
        return getLong("sdk_weather_update_time_3", 0);
    }

    public void setLocationUpdateTime(long locationUpdateTime) {
        putLong("sdk_location_update_time_4", locationUpdateTime);
    }

    public long getLocationUpdateTime() {
        return getLong("sdk_location_update_time_4", 0);
    }

    /**
     * The boolean flag and the int mode below use two separate keys, so setting one leaves the
     * other unchanged.
     */
    public void setFahrenheitUnit(boolean isFahrenheitUnit) {
        putBoolean("sdk_fahrenheit_unit_5", isFahrenheitUnit);
    }

    public void setFahrenheitUnitMode(int fahrenheitUnitMode) {
        putInt("sdk_fahrenheit_unit_6", fahrenheitUnitMode);
    }

    public boolean isFahrenheitUnit() {
        return getBoolean("sdk_fahrenheit_unit_5", false);
    }

    public int getFahrenheitUnitMode() {
        return getInt("sdk_fahrenheit_unit_6", 0);
    }

    public String getCityCode() {
        return getString("sdk_city_code_1", "");
    }

    public String getCityName() {
        return getString("sdk_city_name_2", "");
    }

    /**
     * Returns the caller's date when no first-entered time is stored, so the result depends on the
     * argument until initFirstEnteredTime has run.
     */
    public final long getFirstEnteredTime(long date) {
        return getLong("sdk_weather_page_first_entered_121", date);
    }

    public final void setCoolDegree(int degree) {
        // The cool degree and cool alert values live under separate keys, and both read as 0 until
        // they are set.
        putInt("locker_weather_cool_degress_117", degree);
    }

    public final int getCoolDegree() {
        return getInt("locker_weather_cool_degress_117", 0);
    }

    public final void setCoolAlert(int degree) {
        putInt("locker_weather_cool_alert_116", degree);
    }

    public final int getCoolAlert() {
        return getInt("locker_weather_cool_alert_116", 0);
    }

    public final void initFirstEnteredTime(long date) {
        // -1 marks an unset entry: the first call stores the date and later calls keep it. For
        // example, a first call with 1000 stores 1000, and a later call with 2000 leaves 1000.
        if (getLong("sdk_weather_page_first_entered_121", -1) == -1) {
            putLong("sdk_weather_page_first_entered_121", date);
        }
    }

    /**
     * 取得上次显示tips入口的时间
     */
    public int getTipsLastShowTime() {
        // Reads 0 before the first setTipsLastShowTime call.
        return getInt("weather_tips_last_show_time", 0);
    }

    /**
     * 设置上次显示tips入口的时间
     */
    public void setTipsLastShowTime(int time) {
        putInt("weather_tips_last_show_time", time);
    }

    /**
     * 取得showTipsView的次数
     */
    public int getTipsShowCount() {
        return getInt("weather_tips_show_count", 0);
    }

    /**
     * 设置showTipsView的次数
     */
    public void setTipsShowCount(int count) {
        putInt("weather_tips_show_count", count);
    }

    public void setTipsCloudPossibility(int cloudPossibility) {
        putInt("weather_tips_cloud_possibility", cloudPossibility);
    }

    public int getTipsCloudPossibility() {
        return getInt("weather_tips_cloud_possibility",0);
    }

    public int getTempDropIndex() {
        return getInt("weather_tips_temprature_drop_index", 0);
    }

    public void advanceTempDropIndex() {
        int index = getTempDropIndex();
        // The index cycles 0, 1, 2, 3 and back to 0; from 3 the stored value becomes (3 + 1) % 4 =
        // 0.
        putInt("weather_tips_temprature_drop_index", (index + 1) % 4);
    }

    public int getRainIndex() {
        return getInt("weather_tips_rain_index", 0);
    }

    public void advanceRainIndex() {
        int index = getRainIndex();
        putInt("weather_tips_rain_index", (index + 1) % 4);
    }

    public int getTempHighIndex() {
        return getInt("weather_tips_temprature_high_index", 0);
    }

    public void advanceTempHighIndex() {
        int index = getTempHighIndex();
        putInt("weather_tips_temprature_high_index", (index + 1) % 4);
    }

    public int getTempLowIndex() {
        return getInt("weather_tips_temprature_low_index", 0);
    }

    public void advanceTempLowIndex() {
        int index = getTempLowIndex();
        putInt("weather_tips_temprature_low_index", (index + 1) % 4);
    }

    public int getNiceDayIndex() {
        return getInt("weather_tips_nice_day_index", 0);
    }

    public void advanceNiceDayIndex() {
        int index = getNiceDayIndex();
        // Unlike the other tip indexes, this one cycles over five values, 0 to 4: from 4 it
        // becomes (4 + 1) % 5 = 0.
        putInt("weather_tips_nice_day_index", (index + 1) % 5);
    }

    public long getAlertNotifyTime() {
        return getLong("sdk_alert_notify_time", 0);
    }

    public void setAlertNotifyTime(long alertNotifyTime) {
        putLong("sdk_alert_notify_time", alertNotifyTime);
    }

    public void setHasNewAlert(boolean hasNewAlert) {
        putBoolean("sdk_has_new_alert", hasNewAlert);
    }

    public double getLegacyRatio() {
        return 0.0;
    }

    public double getLegacyScore() {
        return 0.0;
    }
    
    public void setLegacyFlag(boolean shouldHandle) {
    }

    public void setLegacyTime(long legacyTime) {
    }

    public long getLegacyValue() {
        return  0;
    }
}
