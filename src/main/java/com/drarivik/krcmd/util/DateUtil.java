/*
 * Static helpers that format, parse and compare dates with SimpleDateFormat and Calendar, in the
 * default time zone and locale. Each call builds its own formatter, because SimpleDateFormat holds
 * mutable state and a new instance stays confined to the calling thread. Most parsing helpers
 * catch exceptions and return a fixed fallback (the invalid argument, 0, null, an empty string or
 * now). The formatDate overloads and formatNow let exceptions through.
 */
package com.drarivik.krcmd.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String TIME_SHORT_PATTERN = "HH:mm";
	public static final String TIME_PATTERN = "HH:mm:ss";
	public static final String COMPACT_DATE_TIME_PATTERN = "yyyyMMddHHmmss";
	public static final String COMPACT_DATE_PATTERN = "yyyyMMdd";
	public static final String TIME_12H_PATTERN = "hh:mm";
	
	/**
	 * Parses a yyyyMMdd string and counts whole days from it to today. Today is cut to midnight by
	 * formatting and reparsing it with the same pattern, so the time of day does not matter.
	 * Example: a date two days back gives 172800000 / 86400000 = 2. An empty or unparseable
	 * string, or a date after today, returns invalid.
	 */
	public static int daysSinceDate(String date, int invalid) {
		int result = invalid;
		try {
			if (!TextUtils.isEmpty(date)) {
				Date now = new Date();
				SimpleDateFormat compact = new SimpleDateFormat(
						COMPACT_DATE_PATTERN);
				Date deal = compact.parse(date);
				Date current = compact.parse(compact.format(now));

				if (current.getTime() >= deal.getTime()) {
					long interval = current.getTime() - deal.getTime();
					result = (int) (interval / (24 * 60 * 60 * 1000));
				}
			}

		} catch (Exception ex) {
		}

		return result;
	}

	public static String formatDate(long milliseconds, String pattern) {
		return formatDate(new Date(milliseconds), pattern);
	}

	public static String formatNow(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * A null date makes format throw; the exception is caught and "" is returned.
	 */
	public static String formatDateTime(Date date) {
		String result = "";

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN);

			result = dateFormat.format(date);
		} catch (Exception ex) {
		}

		return result;
	}

	/**
	 * Format date with given pattern.
	 */
	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Relies on the lenient Calendar: subtracting more days than the current day of month rolls
	 * back into earlier months.
	 */
	public static Date minusDays(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		c.set(Calendar.DATE, c.get(Calendar.DATE) - days);

		return c.getTime();
	}

	public static boolean isWeekend() {
		Calendar c = Calendar.getInstance();

		int d = c.get(Calendar.DAY_OF_WEEK);

		return (d == Calendar.SUNDAY) || (d == Calendar.SATURDAY);
	}

	/**
	 * Compares only DAY_OF_YEAR, not the year, so a timestamp on the same day of year in another
	 * year also returns true.
	 */
	public static boolean isSameDay(long timestamp) {
		Calendar c = Calendar.getInstance();

		int day = c.get(Calendar.DAY_OF_YEAR);

		c.setTimeInMillis(timestamp);

		int dayOfGivenTime = c.get(Calendar.DAY_OF_YEAR);

		return day == dayOfGivenTime;
	}

	/**
	 * True when both fall in the same year and the new day of year is at least numDaysApart past
	 * the old, or when the new year is later, whatever the day gap. Example: days 10 and 13 of one
	 * year pass for numDaysApart up to 3, while the last day of a year and the first of the next
	 * pass for any value.
	 */
	public static boolean isAtLeastDaysApart(long timeOld, long timeNew,
			int numDaysApart) {
		Calendar calendarOld = Calendar.getInstance();
		calendarOld.setTimeInMillis(timeOld);

		Calendar calendarNew = Calendar.getInstance();
		calendarNew.setTimeInMillis(timeNew);

		return (calendarOld.get(Calendar.YEAR) == calendarNew.get(Calendar.YEAR)
				&& (calendarNew.get(Calendar.DAY_OF_YEAR) - calendarOld
						.get(Calendar.DAY_OF_YEAR)) >= numDaysApart)
				|| calendarOld.get(Calendar.YEAR) < calendarNew
						.get(Calendar.YEAR);
	}

	/**
	 * SimpleDateFormat is lenient and parse ignores trailing text, so only the start of the string
	 * must parse; a null string or pattern returns false.
	 */
	public static boolean isValidDate(String dateString, String pattern) {
		boolean result = false;
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.parse(dateString);
			result = true;
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * Returns 0 for null or unparseable input, the same value as the epoch itself.
	 */
	public static long parseTimeMillis(String date) {
		long result = 0;

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_PATTERN);

			Date parsed = dateFormat.parse(date);

			result = parsed.getTime();
		} catch (Exception ex) {
		}

		return result;
	}

	public static Date parseDate(String date, String pattern) {
		Date result = null;

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

			Date parsed = dateFormat.parse(date);

			result = parsed;
		} catch (Exception ex) {
		}

		return result;
	}

	/**
	 * Uses the absolute day count, so dates in the future count too. Empty or unparseable input
	 * gives 0 days, which passes only when days is 0 or less.
	 */
	public static boolean isOlderThan(String dateTimeStamp, int days) {
		return (Math.abs(daysSinceDateTime(dateTimeStamp)) >= days);
	}

	public static long daysSinceDateTime(String date) {
		return daysSince(date, DATE_TIME_PATTERN);
	}

	/**
	 * Long division truncates toward zero, so 47 hours gives 1 and a future date gives a negative
	 * count; empty or unparseable input gives 0.
	 */
	public static long daysSince(String date, String pattern) {
		long result = 0;

		try {
			if (!TextUtils.isEmpty(date)) {
				Date now = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
				Date parsed = dateFormat.parse(date);

				long interval = now.getTime() - parsed.getTime();
				result = interval / (24 * 60 * 60 * 1000);
			}

		} catch (Exception ex) {
		}

		return result;
	}
	
	/**
	 * Any parse failure, including null input, gives the current time instead of null.
	 */
	public static Date parseDateOrNow(String dateString, String dateFormat){
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			date = sdf.parse(dateString);
		} catch (Exception e) {
			date = new Date();
		}
		return date;
	}

}
