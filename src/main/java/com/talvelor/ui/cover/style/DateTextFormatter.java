/*
 * Singleton that formats the current date and time in the default time zone, keeping one
 * SimpleDateFormat for dates and one for times. getWeekdayDate picks a pattern from the language
 * of the activity's current configuration and rebuilds its formatter only when that locale
 * changes; formatTime applies the caller's pattern to a lazily built formatter.
 */
package com.talvelor.ui.cover.style;

import android.content.res.Configuration;

import com.drarivik.screensavernew.ScreenSaver2Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 提供多种格式化日期方式
 */
public class DateTextFormatter {
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;
	private static DateTextFormatter instance;
	private Locale currentLocale;
	
	/**
	 * Creates the instance lazily, re-checking inside a lock on the class; the formatting methods
	 * themselves take no lock.
	 */
	public static DateTextFormatter getInstance() {
		if(instance == null) {
			synchronized (DateTextFormatter.class) {		        
				if (instance == null) {
					instance = new DateTextFormatter();
				}
			}
		}
		return instance;
	}

	private DateTextFormatter() {

	}
	
	public final String getWeekdayDate(int pattern) {
		Configuration configuration = ScreenSaver2Activity.context.getResources().getConfiguration();
		Locale newLocale = new Locale(configuration.locale.getLanguage(), configuration.locale.getCountry());
		String datePattern = null;
		// zh, ja and ko put month/day before the weekday, en puts the weekday first then
		// month/day, and every other language uses weekday then day/month.
		if (newLocale.getLanguage().equals("zh") || newLocale.getLanguage().equals("ja")) {
			datePattern = "M/d EEE";
		} else if (newLocale.getLanguage().equals("ko")) {
			datePattern = "M/d EEE";
		} else if (newLocale.getLanguage().equals("en")) {
			datePattern = "EEE M/d";
		} else {
			datePattern = "EEE d/M";
		}
        if (dateFormat != null && currentLocale != null && currentLocale.equals(newLocale)) {
        	dateFormat.applyPattern(datePattern);
        } else {
            currentLocale = newLocale;
            dateFormat = new SimpleDateFormat(datePattern, currentLocale);
        }
        // Set on every call so a change of the default time zone shows up at once.
        dateFormat.setTimeZone(TimeZone.getDefault());
        String dateStr = dateFormat.format(new Date());
        // Replaces the first 星期 with 周; for zh every 週 is also replaced with 周.
        if (dateStr.contains("星期")) {
            dateStr = dateStr.replaceFirst("星期","周");
        }
		if (newLocale.getLanguage().equals("zh")) {
			if (dateStr.contains("週")) {
				dateStr = dateStr.replace("週", "周");
			}
		}
		return dateStr;
	}

	public final String formatTime(int pattern, String format) {
		if (timeFormat == null) {
			timeFormat = new SimpleDateFormat();
		}
		timeFormat.applyPattern(format);
		timeFormat.setTimeZone(TimeZone.getDefault());
		return timeFormat.format(new Date());
	}
}
