/*
 * Drives the once-a-day service-activity report with a self-rearming alarm. After boot it re-arms
 * the alarm from the stored last report time. When the alarm fires, it sends a report if more than
 * a day has passed and schedules the next one. The first firing also starts public-info reporting
 * once, guarded by a persisted flag. ReportPrefs holds the last report time shared by both paths,
 * and ReportAlarmScheduler sets the alarms.
 */
package com.alterel.screensaversdk.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.alterel.screensaversdk.util.PrefFlags;
import com.cm.kinfoc.api.KInfocApi;

public class DailyReportReceiver extends BroadcastReceiver {

    public static final String TAG = "DailyReportReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarms set through AlarmManager do not survive a reboot, so the boot broadcast is where
        // the schedule is restored.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            if (GlobalFlags.enabled) {
                Log.d(TAG, "onReceive boot complete");
            }
            // reschedule the daily active report
            long lastReportTime = ReportPrefs.getInstance(context).getLastReportTime();
            // -1 means no report has been recorded, and the alarm time is then that value itself,
            // a moment long past, so AlarmManager delivers it right away.
            if (lastReportTime == -1) {
                ReportAlarmScheduler.scheduleAlarm(context,
                        ReportAlarmScheduler.getCalendarForMillis(lastReportTime));
            } else {
                ReportAlarmScheduler.scheduleAlarm(context,
                        ReportAlarmScheduler.getCalendarForMillis(
                                lastReportTime + ReportAlarmScheduler.ONE_DAY_MILLIS));
            }
        } else if (intent.getAction().equals(ReportAlarmScheduler.ACTION_DAILY_ACTIVE_REPORT)) {
            if (GlobalFlags.enabled) {
                Log.d(TAG, "onReceive daily active report action");
            }
            // Done only while the flag is unset, and the flag is set right after, so
            // KInfocApi.start runs once before reporting through it is switched off.
            if (!PrefFlags.isPublicInfoReported()) {
                // 初始化公有数据上报sdk
                KInfocApi.getInstance().start(context, new PublicInfoReport(context));
                KInfocApi.getInstance().setEnabled(false);
                PrefFlags.setPublicInfoReported(true);
            }
            long lastReportTime = ReportPrefs.getInstance(context).getLastReportTime();
            long currentTime = System.currentTimeMillis();
            // Strictly more than 86,400,000 ms must have passed. With no stored time, the -1 makes
            // the difference huge, so that firing reports. If the last report was 23 hours ago,
            // nothing is sent and the alarm moves to the last time plus one day.
            if (currentTime - lastReportTime > ReportAlarmScheduler.ONE_DAY_MILLIS) {
                ActivityServiceReport actReport = new ActivityServiceReport(context);
                actReport.send(new DailyReportCallback(this));

                // Both the next alarm and the boot path count from this stored time.
                ReportPrefs.getInstance(context).setLastReportTime(currentTime);
                ReportAlarmScheduler.scheduleAlarm(context,
                        ReportAlarmScheduler.getCalendarForMillis(
                                currentTime + ReportAlarmScheduler.ONE_DAY_MILLIS));
            } else {
                ReportAlarmScheduler.scheduleAlarm(context,
                        ReportAlarmScheduler.getCalendarForMillis(
                                lastReportTime + ReportAlarmScheduler.ONE_DAY_MILLIS));
            }
        }
    }

}
