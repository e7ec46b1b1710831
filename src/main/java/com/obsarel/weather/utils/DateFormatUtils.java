package com.obsarel.weather.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * Formats a time in seconds, as the alerts carry it, e.g. "2026-12-14 09:30".
     */
    public static String formatDateTime(long seconds) {
        // A new formatter for each call, since SimpleDateFormat can't be shared across threads.
        // Uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
