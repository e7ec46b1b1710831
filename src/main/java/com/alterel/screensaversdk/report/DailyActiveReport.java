/*
 * Builds the daily active event with a per-day display counter kept in ReportPrefs, plus brand,
 * model and Android version; it is sent only for devices passing the Android id check.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;

import java.util.Calendar;

/**
 * Daily Active Report Event
 */
public class DailyActiveReport extends ReportEvent {

    /**
     * The constructor does not set the inherited context field, and send reads this one instead.
     */
    private Context context2;

    public DailyActiveReport(final Context context) {
        super("oemboostcharge_active");
        this.context2 = context;
        // Counts displays per day: it resets to 1 on a new date (year, month and day), and
        // otherwise adds 1 to the stored count.
        int pv = 1;

        Calendar today = Calendar.getInstance();
        // Builds a year-month-day key. Calendar.MONTH is zero-based, so +1 is needed: day 7 of
        // month index 2 adds 300 + 7 to year * 10000.
        int dayInMonth = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DATE);

        if (ReportPrefs.getInstance(context).getLastReportDay() != dayInMonth) {
            ReportPrefs.getInstance(context).setLastReportDay(dayInMonth);
        } else {
            int lastPv = ReportPrefs.getInstance(context).getPvCount();
            // The stored count defaults to -1, so a missing value on the same day restarts the
            // counter at 1 instead of producing 0.
            if (lastPv > 0) {
                pv = lastPv + 1;
            }
        }

        // Stored when the object is built, so the count rises with each report created, whether or
        // not it is sent.
        ReportPrefs.getInstance(context).setPvCount(pv);

        set("daily_show_counter", pv);

        String brandName = getBrand();
        String modelName = getModel();
        String androidVersion = getOsVersion(context);

        set("brand_name", brandName);
        set("model_name", modelName);
        set("android_ver", androidVersion);
    }

    @Override
    public  void send(){
        if (endsWithAnyChar(context2, 'e', 'f')) {
            super.send();
        }
    }
}
