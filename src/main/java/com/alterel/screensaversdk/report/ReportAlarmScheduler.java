/*
 * Schedules the daily-report alarm that wakes the device and broadcasts ACTION_DAILY_ACTIVE_REPORT
 * to DailyReportReceiver, with a helper that turns epoch milliseconds into a Calendar.
 */
package com.alterel.screensaversdk.report;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ReportAlarmScheduler {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, and the L makes the result a long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    public static final String ACTION_DAILY_ACTIVE_REPORT = "com.cm.kinfoc.action_DAILY_ACTIVE_REPORT_ACTION";

    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    public static Calendar getCalendarForMillis(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public static void scheduleAlarm(Context context, Calendar cal) {
        Intent intent = new Intent(context, DailyReportReceiver.class);
        intent.setAction(ACTION_DAILY_ACTIVE_REPORT);
        // The explicit component and action reach the second branch of DailyReportReceiver.
        // Request code 1 is the same on every call.
        PendingIntent pendIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at a wall-clock time and wakes the device. From API 19 on, set is
        // inexact, so delivery may come later than requested.
        am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendIntent);
    }

}
