/*
 * Throttles a named action by a pattern of day intervals separated by runs of 't', keeping the
 * interval index and the last run date in preferences. canRunWithPattern must set the static key
 * fields before advancePattern reads them. isInstallDayOk separately gates a scene on the days
 * since install.
 */
package com.drarivik.krcmd.util;

import android.text.TextUtils;

import com.drarivik.krcmd.quickconfig.SceneRcmdConfigMgr;
import com.drarivik.krcmd.sharedprefs.PrefsManager;

import java.util.regex.Pattern;

public class PatternScheduler {
	private static String sPositionPrefsKey;
	private static String sSavedDatePrefsKey;

	public static boolean canRunWithPattern(String schedulerName,
			String schedulePattern) {
		PatternScheduler scheduler = new PatternScheduler();
		sPositionPrefsKey = schedulerName + "_Position";
		sSavedDatePrefsKey = schedulerName + "_Save_Date";
		return scheduler.advancePattern(schedulePattern);
	}

	public static boolean isInstallDayOk(String sceneName) {
		boolean isOk = true;

		int reasonableInstallDay = SceneRcmdConfigMgr.getInstance().getInt(
				sceneName, "installday", 0);
		// A configured value of 0 skips the check; otherwise a missing install date fails, and
		// installday 3 with an install two days back also fails.
		if (0 != reasonableInstallDay) {
			String installDate = PrefsManager.getInstance().getString(
					"app_install_day", "");
			if (TextUtils.isEmpty(installDate)) {
				isOk = false;
			} else {
				int installDayCount = DateUtil.daysSinceDate(installDate, -1);
				if (reasonableInstallDay > installDayCount) {
					isOk = false;
				}
			}
		}

		return isOk;
	}

	private boolean markSavedToday(final String trackerPrefsKey) {
		if (TextUtils.isEmpty(trackerPrefsKey)) {
			return false;
		}
		String today = DateUtil.formatNow("yyyyMMdd");
		return PrefsManager.getInstance().putString(trackerPrefsKey, today);
	}

	private int readSavedCounter(String trackerPrefsKey) {
		String trackerPrefsVal = PrefsManager.getInstance().getString(
				trackerPrefsKey, "");
		return !TextUtils.isEmpty(trackerPrefsVal) ? DateUtil.daysSinceDate(
				trackerPrefsVal, -1) : -1;
	}

	// The numbers between runs of 't' are day intervals; the stored position cycles through them, skipping index 0.
	public boolean advancePattern(String pattern) {
		int position = PrefsManager.getInstance().getInt(sPositionPrefsKey, 1);
		if (!pattern.contains("t")) {
			return false;
		}
		// "t3t5t" splits into "", "3", "5"; index 0 holds whatever precedes the first 't' and is
		// never read. A non-numeric segment makes parseInt throw.
		String[] patternArr = Pattern.compile("t+").split(pattern);
		int savedCount = readSavedCounter(sSavedDatePrefsKey);

		if (-1 == savedCount) {
			markSavedToday(sSavedDatePrefsKey);
			savedCount = readSavedCounter(sSavedDatePrefsKey);
		}

		if (position >= patternArr.length) {
			PrefsManager.getInstance().putInt(sPositionPrefsKey, 1);
			markSavedToday(sSavedDatePrefsKey);
			return true;
		} else if (savedCount == 0) {
			markSavedToday(sSavedDatePrefsKey);
			return true;
		} else {
			int patternNum = Integer.parseInt(patternArr[position]);
			if (patternNum <= savedCount) {
				// With "t3t5t" at position 1 and four days since the last run, 3 <= 4, so the
				// position moves to 2; from 2 it wraps to 0 and is bumped to 1.
				int nextPosition = (position + 1) % patternArr.length;
				if (nextPosition == 0) {
					nextPosition++;
				}
				PrefsManager.getInstance()
						.putInt(sPositionPrefsKey, nextPosition);
				markSavedToday(sSavedDatePrefsKey);
				return true;
			}

		}
		return false;
	}
}
