/*
 * Provides day and minute arithmetic plus display text for timestamps, using the default calendar
 * and the locale from the cover configuration.
 */
package com.talvelor.adswitch;

import android.content.Context;
import android.text.format.DateFormat;

import com.drarivik.screensavernew.R;
import com.talvelor.cover.recommend.CoverConfigManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    /**
     * ONE_DAY_MS therefore works out to 86,400,000 ms.
     */
    private static long ONE_HOUR_MS = 60 * 60 * 1000;
    public static long ONE_DAY_MS = 24 * ONE_HOUR_MS;

    /**
     * 获取当前是 今年的第几天
     */
    public static int getDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 分钟转换为小时
     */
    public static int toHours(float minutes) {
        // Truncates toward zero, so 125.5 minutes gives 2.
        return (int) (minutes / 60);
    }

    /**
     * 小时剩下零头的分钟数
     */
    public static int remainderMinutes(float minutes){
        // Float remainder, truncated toward zero. For example, 125.5 minutes gives 5.
        return (int) (minutes % 60);
    }



    /**
     * 将分钟数转换为 小时+分钟 的文本, 超出范围时按100分钟处理
     */
    public static String formatDuration(int minutes, String hours, String mins) {
        // For example, 125 gives "2" plus hours, then "5" plus mins, with no separator, and 120
        // leaves out the minutes part. Inputs of 0 or 2500 become 100, which prints 1 hour and 40
        // minutes.
        if (minutes <= 0 || minutes > 2000) {
            minutes = 100;
        }

        StringBuilder sb = new StringBuilder();

        int hour = minutes / 60;

        int minute = minutes % 60;

        if (hour > 0) {
            sb.append(hour + hours);
        }

        if (minute > 0) {
            sb.append(minute +mins);
        }

        return sb.toString();
    }

    /***
     * 格式化时间: 不同天显示日期, 一分钟内显示"刚刚", 否则显示时分
     */
    public static String formatTime(final Context context, final long timestamp) {
        String result;
        Locale locale = CoverConfigManager.getInstance().getConfig().getCMLocale();
        if(null == locale) return "";

        if (isDifferentDay(timestamp)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", locale); // 跟随系统,无需管正12小时还是24小时格式.
            result = sdf.format(timestamp);
        } else if (System.currentTimeMillis() - timestamp < 60 * 1000) {
            result = context.getString(R.string.notify_just_now);
        } else {
            // Follows the device's 12/24-hour setting, for example 14:05 against 02:05 PM.
            String format = android.text.format.DateFormat.is24HourFormat(context) ?
                    "HH:mm" : "hh:mm aa";
            SimpleDateFormat sdf = new SimpleDateFormat(format,locale);
            result = sdf.format(timestamp);
        }
        return result;
    }

    /**
     * 是否不同一天
     */
    public static boolean isDifferentDay(final long timestamp){
        // Both calendars use the default time zone, so 23:59 yesterday counts as a different day.
        // The same day number in another year also differs, through the year check.
        Calendar gregorianCalendar = Calendar.getInstance();
        gregorianCalendar.setTime(new Date(timestamp));

        final Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) != gregorianCalendar.get(Calendar.YEAR)
                || today.get(Calendar.DAY_OF_YEAR) != gregorianCalendar.get(Calendar.DAY_OF_YEAR);
    }
}
