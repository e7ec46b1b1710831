/*
 * Stores report bookkeeping in the private "PREF_REPORT" SharedPreferences file: the last report
 * time used by DailyReportReceiver, plus the day key and daily display count used by
 * DailyActiveReport. A single instance is created on first use and then shared, and every getter
 * returns -1 when its key has never been written.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class ReportPrefs {

    private static final String KEY_LAST_REPORT_DAY = "LAST_REPORT_DAY_OF_MONTH_KEY";
    public static final String KEY_LAST_REPORT_TIME = "LAST_REPORT_TIME_KEY";
    private static final String KEY_PV_COUNT        = "PV_COUNT_ONE_DAY_KEY";
    public static final String PREF_NAME = "PREF_REPORT";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private static ReportPrefs instance = null;

    /** context */
    @SuppressWarnings("unused")
    private Context context;

    /**
     * The preferences and a single editor are obtained once here and reused for every write.
     */
    private ReportPrefs(final Context context) {
        this.context = context;
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        this.preferences = pref;
        this.editor = editor;
    }

    /**
     * Only the context of the first call is used. Later calls get the same object whatever context
     * they pass.
     */
    public static ReportPrefs getInstance(final Context context) {
        if (null == instance) {
            instance = new ReportPrefs(context);
        }

        return instance;
    }

    private void putInt(final String key, int value) {
        // apply writes asynchronously and exists from API 9, so older versions use the blocking
        // commit.
        if (Build.VERSION.SDK_INT > 8) {
            editor.putInt(key, value).apply();
        } else {
            editor.putInt(key, value).commit();
        }
    }

    private void putLong(final String key, long value) {
        if (Build.VERSION.SDK_INT > 8) {
            editor.putLong(key, value).apply();
        } else {
            editor.putLong(key, value).commit();
        }
    }

    private int getInt(final String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    private long getLong(final String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * -1 means no report has been recorded yet, and DailyReportReceiver treats it that way.
     */
    public long getLastReportTime() {
        return getLong(KEY_LAST_REPORT_TIME, -1);
    }

    public void setLastReportDay(int day) {
        putInt(KEY_LAST_REPORT_DAY, day);
    }

    public void setLastReportTime(long reportTime) {
        putLong(KEY_LAST_REPORT_TIME, reportTime);
    }

    /**
     * Holds the year-month-day number computed in DailyActiveReport, not just a day of the month.
     */
    public int getLastReportDay() {
        return getInt(KEY_LAST_REPORT_DAY, -1);
    }

    public void setPvCount(int count) {
        putInt(KEY_PV_COUNT, count);
    }

    /**
     * -1 when unset, and DailyActiveReport then starts counting at 1.
     */
    public int getPvCount() {
        return getInt(KEY_PV_COUNT, -1);
    }
}
