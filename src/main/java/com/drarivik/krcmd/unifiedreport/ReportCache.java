/*
 * Holds pending report values by key in a lazily created singleton. addReport records a value with
 * the current time, and reportAndRemove later sends it through UnifiedReporter only if it is still
 * fresh, then drops the key either way. Both methods are synchronized on the instance, so the map
 * is only touched under that lock.
 */
package com.drarivik.krcmd.unifiedreport;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 1. 有效性：缓存有效期为1小时，过期后不上报，也不缓存<br/>
 * 
 */
public class ReportCache {
	/**
	 * Raw map from report key to ReportEntry; a second addReport for the same key replaces the
	 * earlier entry and its timestamp.
	 */
	private volatile HashMap entries;
	private final long cacheExpireMs;
	private static ReportCache instance;

	private ReportCache() {
		cacheExpireMs = 3600000L;
		entries = new HashMap();
	}

	public static ReportCache getInstance() {
		if (instance == null) {
			synchronized (ReportCache.class) {
				if (instance == null) {
					instance = new ReportCache();
				}
			}
		}
		return instance;
	}

	public synchronized void reportAndRemove(String reportKey) {
		if (TextUtils.isEmpty(reportKey)) {
			return;
		}
		ReportEntry entry = (ReportEntry) entries.get(reportKey);
		if (entry == null) {
			return;
		}
		// Example: an entry added at time t is reported when this runs at t + 3599999, and is only
		// dropped at t + 3600000 or later.
		long curTime = System.currentTimeMillis();
		// report the stat event if within valid expire time
		// 在有效期内则上报，否则直接丢弃
		if (curTime - entry.getTimestamp() < cacheExpireMs) {
			UnifiedReporter.getInstance().report(entry.getValue(), reportKey);
		}
		entries.remove(reportKey);
	}

	public synchronized void addReport(String reportKey, Integer reportValue) {
		// reportValue must not be null; an empty key or a zero value stores nothing.
		if (TextUtils.isEmpty(reportKey) || reportValue.intValue() == 0) {
			return;
		} else {
			long curTime = System.currentTimeMillis();
			ReportEntry entry = new ReportEntry(this, reportKey, reportValue
					.intValue(), curTime);
			entries.put(reportKey, entry);
			return;
		}
	}
}
