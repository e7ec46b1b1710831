/*
 * Keeps a count of ad requests per day in ScreenSaverPrefs and checks it against a daily limit
 * taken from cloud config. getAdRequestCount resets the stored count when the day of month
 * changes, and incrementAdRequestCount adds one per request. isWithinLimit judges a count that the
 * caller read earlier.
 */
package com.alterel.screensaversdk.screensaver.util;

import android.content.Context;
import android.util.Log;

import com.alterel.screensaversdk.cloudconfig.CloudConfigHelper;
import com.alterel.screensaversdk.report.ReportAlarmScheduler;

public class AdLimitUtil {
    private static final String TAG = "AdUtil";

    public static int getAdRequestCount(Context context) {
        int count = 0;

        if (context == null) {
            Log.e(TAG, "checkAdRequestCount, context is null");
        } else {
            // The stored day defaults to -1, so the first call ever takes the reset branch and
            // returns 0.
            final int currentDate = ReportAlarmScheduler.getDayOfMonth();

            if (ScreenSaverPrefs.getInstance(context).getLastGetAdDayOfMonth() != currentDate) {
                ScreenSaverPrefs.getInstance(context).setLastGetAdDayOfMonth(currentDate);
                ScreenSaverPrefs.getInstance(context).setAdRequestCount(0);
            } else {
                count = ScreenSaverPrefs.getInstance(context).getAdRequestCount();
                // A negative stored count is treated as 0 and written back, so later reads see a
                // valid value.
                if (count < 0) {
                    count = 0;
                    ScreenSaverPrefs.getInstance(context).setAdRequestCount(count);
                }
            }
        }

        return count;
    }

    /**
     * Returns true when the limit has been reached, and a missing or negative cloud value means no
     * limit. With a limit of 5 and a count of 5, a first launch gives true; otherwise the result
     * stays false until the count reaches 6.
     */
    public static boolean isWithinLimit(int adRequestCount, boolean isFirstLaunch) {
        boolean limitReached = false;
        int dailyAdAmountLimit = CloudConfigHelper.getCloudInt(
                CloudConfigHelper.oemName, "limit_daily_ad_amount", -1);

        if (dailyAdAmountLimit >= 0) {
            limitReached = isFirstLaunch ? dailyAdAmountLimit <= adRequestCount : dailyAdAmountLimit < adRequestCount;
        }

        return limitReached;
    }

    public static void incrementAdRequestCount(Context context) {
        if (context != null) {
            int count = ScreenSaverPrefs.getInstance(context).getAdRequestCount();
            // A negative stored count is treated as 0, so this increment stores 1.
            if (count < 0) {
                count = 0;
            }
            ScreenSaverPrefs.getInstance(context).setAdRequestCount(count+1);
        }
    }
}
