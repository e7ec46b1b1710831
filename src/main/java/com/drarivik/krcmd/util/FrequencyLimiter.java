/*
 * Decides whether an action may run today by mapping the days elapsed since a stored start date
 * onto a repeating pattern of allowed and blocked day slots. isAllowed parses the pattern, reads
 * the start date or stores it first, then indexes the slots modulo their count.
 */
package com.drarivik.krcmd.util;

import android.text.TextUtils;

import com.drarivik.krcmd.sharedprefs.PrefsManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FrequencyLimiter {
	
	/**
	 * Writes today's date as yyyyMMdd under the key and returns the putString result; an empty key
	 * writes nothing and returns false.
	 */
	private boolean wasRecordedToday(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		String today = DateUtil.formatNow("yyyyMMdd");
		return PrefsManager.getInstance().putString(key, today);
	}
	
	public static boolean checkAllowed(final String trackerPrefsKey, final String slotPattern) {
		FrequencyLimiter checker = new FrequencyLimiter();
		return checker.isAllowed(trackerPrefsKey, slotPattern);
	}

	private boolean[] allowedSlots;

	// Each 't' marks an allowed slot; a number before it gives the count of blocked slots preceding it.
	private boolean parseSlotPattern(String slotPattern) {
		boolean parseRet = false;
		Set<Integer> allowedSlotSet = new HashSet<Integer>();

		int slotPos = -1;
		int dayCount = 0;
		char[] chList = slotPattern.toCharArray();
		for (int i = 0; i < chList.length; ++i) {
			if (chList[i] >= '0' && chList[i] <= '9') {
				dayCount = dayCount * 10 + (int)(chList[i] - '0');
				continue;
			} else if (chList[i] == 't' || chList[i] == 'T') {
				if (dayCount != 0) {
					slotPos += dayCount + 1;
					dayCount = 0;
				} else {
					slotPos += 1;
				}
				allowedSlotSet.add(slotPos);
			} else {
				return parseRet;
			}
		}
		// Trailing digits add blocked slots after the last 't': "2t1t" gives allowed slots 2 and 4
		// out of 5, while "0" gives length 0 and fails.
		int m = slotPos + dayCount + 1;
		if (m == 0) {
			return parseRet;
		}
		allowedSlots = new boolean[m];

		Iterator<Integer> it = allowedSlotSet.iterator();
		while (it.hasNext()) {
			int index = it.next();
			if (index >= allowedSlots.length) {
				return parseRet;
			}
			allowedSlots[index] = true;
		}
		parseRet = true;

		return parseRet;
	}

	private int readCounter(String trackerPrefsKey) {
		String trackerPrefsVal = PrefsManager.getInstance().getString(trackerPrefsKey, "");
		return !TextUtils.isEmpty(trackerPrefsVal) ?
				DateUtil.daysSinceDate(trackerPrefsVal, -1) : -1;
	}

	public boolean isAllowed(final String trackerPrefsKey, final String slotPattern) {
		boolean ret = false;

		if (TextUtils.isEmpty(trackerPrefsKey) || TextUtils.isEmpty(slotPattern)) {
			return ret;
		}
		if (!parseSlotPattern(slotPattern)) {
			return ret;
		}

		int curPos = readCounter(trackerPrefsKey);
		// With no stored date, today is stored first, so counting starts at day 0.
		if (-1 == curPos) {
			wasRecordedToday(trackerPrefsKey);
			curPos = readCounter(trackerPrefsKey);
		}

		if (curPos >= 0) {
			// Example: "2t1t" seven days after the start gives 7 % 5 = 2, an allowed slot.
			ret = allowedSlots[curPos % allowedSlots.length];
		}
		return ret;
	}
}
