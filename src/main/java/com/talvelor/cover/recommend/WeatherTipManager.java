/*
 * Chooses weather notification texts and decides when the weather guide may appear. checkCoolAlert
 * compares the first two forecast days and stores in CoverPreferences the day a temperature-drop
 * alert is due and its size in degrees. nextTip picks one text by a fixed priority, with the drop
 * alert first, and rotates through each category's strings using an index saved in the same
 * preferences. shouldShowGuider allows the guide at most once per day of year, within a morning
 * window. State between calls lives both in the stored preferences and in this singleton's
 * in-memory day tracking.
 */
package com.talvelor.cover.recommend;

import android.content.Context;

import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.talvelor.adswitch.TimeUtils;
import com.talvelor.ui.cover.support.CoverPreferences;

import java.util.Calendar;

public final class WeatherTipManager {
    private static WeatherTipManager instance;
    /**
     * lastDay and tipShownToday record, for this process only, that the drop alert was used on
     * that day of year. Later nextTip calls that day keep returning drop-alert texts even after
     * the stored alert day has been cleared.
     */
    private int lastDay = 0;
    /**
     * 当天是否提示过
     */
    private boolean tipShownToday;
    /**
     * String ids per category. nextTip uses array 1 below 0 degrees, 2 at 35 or more, 3 for rain
     * or snow, 4 for cloudy, overcast or sunny, and 5 for the drop alert. Array 4 has five entries
     * and the others four, matching the modulus nextTip uses for each.
     */
    private int[] guiderTips1 = {R.string.weather_msg_guider_tips1,
            R.string.weather_msg_guider_tips1_1,
            R.string.weather_msg_guider_tips1_2,
            R.string.weather_msg_guider_tips1_3};

    private int[] guiderTips2 = {R.string.weather_msg_guider_tips2,
            R.string.weather_msg_guider_tips2_1,
            R.string.weather_msg_guider_tips2_2,
            R.string.weather_msg_guider_tips2_3};

    private int[] guiderTips3 = {R.string.weather_msg_guider_tips3,
            R.string.weather_msg_guider_tips3_1,
            R.string.weather_msg_guider_tips3_2,
            R.string.weather_msg_guider_tips3_3};

    private int[] guiderTips4 = {R.string.weather_msg_guider_tips4,
            R.string.weather_msg_guider_tips4_1,
            R.string.weather_msg_guider_tips4_2,
            R.string.weather_msg_guider_tips4_3,
            R.string.weather_msg_guider_tips4_4};

    private int[] guiderTips5 = {R.string.weather_msg_guider_tips5,
            R.string.weather_msg_guider_tips5_1,
            R.string.weather_msg_guider_tips5_2,
            R.string.weather_msg_guider_tips5_3};

    public static synchronized WeatherTipManager getInstance() {
        if (instance == null) {
            instance = new WeatherTipManager();
        }
        return instance;
    }

    /**
     * The day of year on which the drop alert is due, kept in CoverPreferences. 0 means no alert
     * is pending, since DAY_OF_YEAR starts at 1.
     */
    private static int getCoolAlertDay2() {
        return CoverConfigManager.getInstance().getConfig().getCoolAlertDay();
    }

    private static void setCoolAlertDay2(int i) {
        CoverConfigManager.getInstance().getConfig().setCoolAlertDay(i);
    }

    /**
     * getCurWeatherType returns -1 when there is no current weather type.
     */
    private static boolean isWeatherTypeAvailable() {
        return WeatherDataManager.getInstance().getCurWeatherType() != -1;
    }

    public final void checkCoolAlert() {
        ScreenSaverNewDepend.IWeatherDepend depend = ScreenSaverNewDepend.getsScreenSaverWeatherDepend();
        //天气关闭，直接退出
        if (depend != null && !depend.isWeatherPaneShowEnable()) {
            return;
        }
        WeatherDailyData[] data = WeatherDataManager.getInstance().getWeatherDataFetcher().getWeatherSevenDaysData(2);
        // Needs at least two days of data and a second-day high of 19 or less. Example: highs of
        // 24 and then 17 give cool = 7, which is more than 5, so the alert is set for tomorrow
        // with 7 degrees stored.
        if (data == null || data.length < 2
                || data[1].getTemperatureHigh() > 19) {
            // not available
            return;
        }
        int cool = data[0].getTemperatureHigh() - data[1].getTemperatureHigh();
        if (cool > 5) {
            int now = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // An alert already due today is left in place, so nextTip can still show it.
            if (getCoolAlertDay2() != now) {
                setCoolAlertDay2(now + 1);
                CoverConfigManager.getInstance().getConfig().setCoolAlertDegrees(cool);
            }
        } else {
            // 如果原来计划提醒，现在取消掉
            int now = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Only an alert scheduled for tomorrow is cancelled; one due today stays.
            if (getCoolAlertDay2() == now + 1) {
                setCoolAlertDay2(0);
            }
        }
    }

    /**
     * Returns true at most once per day of year, and only when all of these hold: no guide is
     * recorded for today, the hour is 6 to 11 (6:00 to 11:59), the app was installed more than a
     * day ago, weather notification is on and a weather type is available. A true result records
     * today, so a call at 9:30 returns true and a call at 10:00 the same day returns false.
     */
    public final boolean shouldShowGuider(Context context) {
        boolean should;
        CoverPreferences config = CoverConfigManager.getInstance().getConfig();
        ScreenSaverNewDepend.IWeatherDepend depend = ScreenSaverNewDepend.getsScreenSaverWeatherDepend();
        if (depend != null && !depend.isWeatherPaneShowEnable()) {   // 天气功能关闭
            return false;
        }
        if (TimeUtils.getDayOfYear() != config.getWeatherGuiderDay()) {
            long installed = ScreenSaverUtils.getAppInstallTime(context);
            Calendar now = Calendar.getInstance();
            int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
            if (hourOfDay <= 11 && hourOfDay >= 6) {
                // 如果当前时间在上午6点到上午11点之间，并且距离安装时间足够久才检查条件
                should = System.currentTimeMillis() - installed > TimeUtils.ONE_DAY_MS;
            } else {
                should = false;
            }

            // The short-circuit skips the preference and weather-type checks when the time or
            // install test already failed.
            should = should && CoverConfigManager.getInstance().getConfig().isWeatherNotifyOn() && isWeatherTypeAvailable();

            if (should) {
                config.setWeatherGuiderDay(TimeUtils.getDayOfYear());
            }
            return should;
        }
        return false;
    }

    /**
     * 获取下一条天气预报通知文字
     *
     * @return 取出的通知文字
     */
    public final String nextTip(Context context) {
        // Categories are tried in order and the first match wins: drop alert, rain or snow, low
        // below 0, high of 35 or more, then cloudy, overcast or sunny. When none applies the
        // result is null, so callers must handle null.
        String tips = null;
        boolean tipsReplaced = false;
        int now = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The drop alert applies if it was already used today in this process, or if the stored
        // alert day is today. In the second case the stored day is consumed by setting it to 0.
        if (now == lastDay && tipShownToday) {    // 当天已提示过降温
            tipsReplaced = true;
        } else if (getCoolAlertDay2() == now) { // 有降温提醒，优先提
            lastDay = now;
            tipShownToday = true;
            tipsReplaced = true;
            setCoolAlertDay2(0);
        }

        if (tipsReplaced) { // 替换降温提醒
            int index = 0;
            CoverPreferences config = CoverConfigManager.getInstance().getConfig();
            if (config != null) {
                // Rotation example: a stored index of 6 gives 6 % 4 = 2, so the third string is
                // used and 3 is stored. Without preferences, index 0 is always used.
                index = config.getWeatherTip5Index() % 4;
                config.setWeatherTip5Index(index + 1);
            }
            tips = context.getString(guiderTips5[index]);
            if (index == 0) {
                // Only the first drop-alert string is formatted, using the degrees that
                // checkCoolAlert stored.
                tips = String.format(tips, CoverConfigManager.getInstance().getConfig().getCoolAlertDegrees());
            }
        }

        WeatherDataManager dataManager = WeatherDataManager.getInstance();

        // 1、下雨、下雪天气
        if (tips == null) {
            if (isWeatherTypeAvailable()) {
                KWeatherType type = KWeatherType.getWeatherType(dataManager.getCurWeatherType());
                int descId = type.getWeatherDescId();
                // These eight rain and snow description ids select the rain-or-snow texts.
                if (descId == R.string.obsarel_weather_desc_big_rain
                        || descId == R.string.obsarel_weather_desc_mid_rain
                        || descId == R.string.obsarel_weather_desc_lit_rain
                        || descId == R.string.obsarel_weather_desc_sud_rain
                        || descId == R.string.obsarel_weather_desc_thu_rain
                        || descId == R.string.obsarel_weather_desc_big_snow
                        || descId == R.string.obsarel_weather_desc_mid_snow
                        || descId == R.string.obsarel_weather_desc_lit_snow) {
                    int index = 0;
                    CoverPreferences config = CoverConfigManager.getInstance().getConfig();
                    if (config != null) {
                        index = config.getWeatherTip3Index() % 4;
                        config.setWeatherTip3Index(index + 1);
                    }
                    tips = context.getString(guiderTips3[index]);
                }
            }
        }

        // 2、低于0度
        if (tips == null) {
            // Example: a low of -3 qualifies, but a low of exactly 0 does not.
            if (dataManager.getTodayTmpLow() < 0) {
                int index = 0;
                CoverPreferences config = CoverConfigManager.getInstance().getConfig();
                if (config != null) {
                    index = config.getWeatherTip1Index() % 4;
                    config.setWeatherTip1Index(index + 1);
                }
                tips = context.getString(guiderTips1[index]);
            }
        }

        // 3、高于35度
        if (tips == null) {
            // A high of exactly 35 already qualifies.
            if (dataManager.getTodayTmpHigh() >= 35) {
                int index = 0;
                CoverPreferences config = CoverConfigManager.getInstance().getConfig();
                if (config != null) {
                    index = config.getWeatherTip2Index() % 4;
                    config.setWeatherTip2Index(index + 1);
                }
                tips = context.getString(guiderTips2[index]);
            }
        }

        if (tips == null) {
            if (isWeatherTypeAvailable()) {
                KWeatherType type = KWeatherType.getWeatherType(dataManager.getCurWeatherType());
                int descId = type.getWeatherDescId();
                if (descId == R.string.obsarel_weather_desc_cloudy
                        || descId == R.string.obsarel_weather_desc_overcast
                        || descId == R.string.obsarel_weather_desc_sunny) {
                    int index = 0;
                    CoverPreferences config = CoverConfigManager.getInstance().getConfig();
                    if (config != null) {
                        // This category has five strings, so its index cycles modulo 5.
                        index = config.getWeatherTip4Index() % 5;
                        config.setWeatherTip4Index(index + 1);
                    }
                    tips = context.getString(guiderTips4[index]);
                }
            }
        }

        return tips;
    }
}
