/*
 * Decides whether one recommendation item may be shown by checking a JSON array of numbered
 * conditions against device state, installed packages and stored per-item records. setRcmdItem
 * must be called first: it stores the item and derives the context and the per-item storage keys
 * that several conditions read. checkConditions walks the array in order, dispatching on each
 * entry's numeric "name", and returns false at the first unmet condition or bad parameter; any
 * exception thrown inside the loop also becomes false. Unmet conditions and the final success pass
 * an id to reportFailure, which forwards it to RcmdCallback only when
 * isWithinProbability(reportSwitch) returns true. Condition 12 records its failures under the key
 * that condition 21 reads, and vOnce values from condition 23 are appended to a shared stored list
 * only once the whole array passes.
 */
package com.drarivik.krcmd.quickrcmd;

import android.content.Context;
import android.text.TextUtils;

import com.drarivik.krcmd.callback.RcmdCallback;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.util.FrequencyLimiter;
import com.drarivik.krcmd.util.PatternScheduler;
import com.drarivik.krcmd.util.RecommendLogger;
import com.drarivik.krcmd.util.RecommendBaseUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one item and its derived keys at a time; a second setRcmdItem call replaces both, so a
 * shared instance checks whichever item was set last.
 */
public class QuickRcmdConditionChecker {

	/**
	 * Every item passes this same constant to both the lookup in condition 23 and the final
	 * append, so a vOnce value recorded after one item passes is also rejected for any other item
	 * that uses the same value.
	 */
	private static final String RCMD_ONCE_KEY = "rcmdOnce";

	/**
	 * Prefix for the log tags of the two helper checks only; checkConditions logs under its own
	 * "<itemname> checkConidtions" title instead.
	 */
	private final String TAG = "QuickRcmdConidtion";

	/**
	 * Stays null until setRcmdItem runs initKeys; the package, network, notify and memory checks
	 * all pass it on.
	 */
	private Context context = null;

	private RcmdItem2 item = null;

	/**
	 * Storage key shared by conditions 12 (writes on a failed draw) and 21 (reads); empty until
	 * setRcmdItem.
	 */
	private String randFailedDateKey = "";

	/**
	 * Storage key read by both condition 13 (FrequencyLimiter) and condition 35
	 * (PatternScheduler), so the two share one stored record per item.
	 */
	private String frequencyDateKey = "";

	private String closeDateKey = "";

	private String clickDateKey = "";

	/**
	 * Each key has the form "<rcmdKey>_suffix". The context is taken from DeviceStatus here, not
	 * passed in by the caller.
	 */
	private void initKeys() {
		context = DeviceStatus.getContext();
		// For rcmdKey "abc" this gives "abc_rand_failed_date". An empty rcmdKey leaves just the
		// bare suffix, which is the value that conditions 13, 14, 21, 22 and 35 compare against to
		// reject an unset key.
		randFailedDateKey = "" + item.rcmdKey + "_rand_failed_date";
		frequencyDateKey = "" + item.rcmdKey + "_frequency_date";
		closeDateKey = "" + item.rcmdKey + "_close_date";
		clickDateKey = "" + item.rcmdKey + "_click_date";
	}
	
	/**
	 * Sends a condition result id to RcmdCallback, gated per call by the item's reportSwitch. The
	 * ids are their own numbering, not the condition numbers: condition 1 reports 2, condition 2
	 * reports 1, and a full pass reports 0.
	 */
	private void reportFailure(int conditionid){
		// The gate is evaluated again on every call, so one checkConditions run can report its id
		// or skip it independently of earlier runs.
		boolean isall = RecommendBaseUtils.isWithinProbability(item.reportSwitch);
		if(isall){
			RcmdCallback.reportConditionResult(item.callbackId, conditionid);
		}
	}

	/**
	 * Reads "qqLimitDay" as a day count and asks RcmdCallback whether that many days have passed.
	 * Only a parsed value that fails the callback reports id 37; an empty or non-numeric value
	 * just logs and returns false.
	 */
	private boolean checkPhoneManagerLimit(JSONObject json)
			throws JSONException {
		boolean bret = false;
		// getString throws JSONException when the key is absent; the throws clause passes it up to
		// the catch in checkConditions, which turns it into false.
		String qqlimtdays = json.getString("qqLimitDay");
		if (qqlimtdays.equals("")) {
			RecommendLogger.logWithTag(TAG + ":IsPhoneMgrLimitPasted", "qqLimitDay is not set!");
		} else {
			if (!RecommendBaseUtils.isAllDigits(qqlimtdays)) {
				RecommendLogger.logWithTag(TAG + ":IsPhoneMgrLimitPasted",
						"qqLimitDay contains nonnumeric!");
			} else {
				// For "7", the callback is asked with 7; a digit string too large for int makes
				// parseInt throw NumberFormatException, which also ends in the caller's catch.
				bret = RcmdCallback.isPhoneManagerLimitPasted(Integer.parseInt(qqlimtdays));
				if (!bret) {
					RecommendLogger.logWithTag(TAG + ":IsPhoneMgrLimitPasted",
							"days limit has not pasted!");
					reportFailure(37);
				}
			}
		}
		
		return bret;
	}
	

	/**
	 * Returns the notify-switch state from RcmdCallback for the stored context, reporting id 38
	 * when it is off. The JSON argument is not read.
	 */
	private boolean checkNotifySwitch(JSONObject json) {
		boolean bret = false;
		bret = RcmdCallback.isNotifySwitchOpen(context);
		if(!bret) {
			RecommendLogger.logWithTag(TAG + ":IsNotifySwitchOpen",
					"Notify Switch is close!");
			reportFailure(38);
		}
		
		return bret;
	}

	/**
	 * Must be called before checkConditions: without it the item is null, the context is null and
	 * the keys stay empty.
	 */
	public void setRcmdItem(RcmdItem2 item) {
		this.item = item;
		initKeys();
	}

	/**
	 * Runs every condition in order and returns true only when all of them pass. A config error
	 * returns false without a report; a condition that is checked and not met also sends its own
	 * failure id when reporting is switched on. Some branches write state as a side effect:
	 * conditions 12 and 34 do this even if a later condition fails.
	 */
	public boolean checkConditions(String itemname, JSONArray conditionjsons) {
		boolean bret = true;
		// The array length, compared against count at the end.
		int expectedCount = 0;
		// Each passing branch adds one, including condition 32, which increments inside its loop
		// and then breaks.
		int count = 0;
		JSONObject temp = null;
		// Set at the start of each branch so that the catch log names the condition whose
		// parameters threw.
		String paramerr = "";
		String conditionTitle = itemname + " checkConidtions";
		// vOnce values that passed condition 23 during this run, held back until the whole array
		// has passed.
		ArrayList<String> onceValues = new ArrayList<String>();

		// A null array fails without a report, so an item with no condition list is never shown.
		if (conditionjsons == null) {
			bret = false;
			RecommendLogger.logWithTag(conditionTitle, "conditionjsons is null!");
			return bret;
		}

		expectedCount = conditionjsons.length();
		// An empty array also fails, so at least one condition is needed for the method to return
		// true.
		if (expectedCount == 0) {
			bret = false;
			RecommendLogger.logWithTag(conditionTitle, "conditionjsons is zero!");
			return bret;
		}

		try {
			// Entries run in array order and the first failure returns at once, so later entries
			// are never evaluated and the reported id is that of the first failing entry.
			for (int i = 0; i < conditionjsons.length(); i++) {
				// An entry that is not a JSONObject throws ClassCastException, which the catch
				// below turns into false.
				temp = (JSONObject) conditionjsons.get(i);
				int conditionID = -1;
				String conditionName = temp.getString("name");
				if (conditionName.equals("")) {
					bret = false;
					RecommendLogger.logWithTag(conditionTitle, "condition name not set!");
					return bret;
				}
				// The name must be a decimal string such as "12"; a non-numeric name throws
				// NumberFormatException into the catch. The same id may appear twice and is then
				// checked and counted twice.
				conditionID = Integer.parseInt(conditionName);
				if (1 == conditionID) {
					paramerr = "condition 1: app installed";
					String appPkg = temp.getString("pkgName");
					if (appPkg.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgName not set for isAppInstalled!");
						return bret;
					}

					// Passes when the package named by "pkgName" is installed; otherwise reports
					// id 2.
					if (RecommendBaseUtils.isPackageInstalled(context, appPkg)) {
						count++;
					} else {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "" + appPkg + "has not been installed!");
						reportFailure(2);
						return bret;
					}

				} else if (2 == conditionID) {
					paramerr = "condition 2: app not installed";
					String appPkg = temp.getString("pkgName");
					if (appPkg.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgName not set for isAppNotInstalled!");
						return bret;
					}

					// Uses isPackageMissing rather than the negation of isPackageInstalled; when
					// it returns false this reports id 1.
					if (RecommendBaseUtils.isPackageMissing(context, appPkg)) {
						count++;
					} else {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "" + appPkg + "has been installed!");
						reportFailure(1);
						return bret;
					}

				} else if (3 == conditionID) {
					paramerr = "condition 3: os version is higher";
					String osMinVer = temp.getString("minVer");
					if (osMinVer.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "minVer not set for isHigherOSVer!");
						return bret;
					}

					// The digit check runs before parseInt so that a value such as "4.4" logs a
					// clear message instead of ending up in the generic catch.
					if (!RecommendBaseUtils.isAllDigits(osMinVer)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "minVer contains nonnumeric for isHigherOSVer!");
						return bret;
					}

					// For "minVer": "21", isSdkAtLeast(21) is asked; a false result reports id 14.
					bret = RecommendBaseUtils.isSdkAtLeast(Integer.parseInt(osMinVer));
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "os version is low!");
						reportFailure(14);
						return bret;
					}

					count++;
				} else if (4 == conditionID) {
					paramerr = "condition 4: os version is lower";
					String osMaxVer = temp.getString("maxVer");
					if (osMaxVer.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "maxVer not set for isLowerOSVer!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(osMaxVer)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "maxVer contains nonnumeric for isLowerOSVer!");
						return bret;
					}

					// For "maxVer": "28", isSdkBelow(28) is asked; a false result reports id 15.
					bret = RecommendBaseUtils.isSdkBelow(Integer.parseInt(osMaxVer));
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "os version is high!");
						reportFailure(15);
						return bret;
					}
					count++;
				} else if (5 == conditionID) {
					paramerr = "condition 5: Network available";
					// Conditions 5, 6 and 7 take no parameters and report ids 4, 5 and 7 when
					// their DeviceStatus check returns false.
					bret = DeviceStatus.isNetworkAvailable(context);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "network isn't available!");
						reportFailure(4);
						return bret;
					}
					count++;
				} else if (6 == conditionID) {
					paramerr = "condition 6: sd card exist";
					bret = DeviceStatus.isExternalStorageMounted();
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "sd card isn't exist!");
						reportFailure(5);
						return bret;
					}
					count++;
				} else if (7 == conditionID) {
					paramerr = "condition 7: GPRS Available";
					bret = DeviceStatus.isMobileConnected(context);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "GPRS isn't available!");
						reportFailure(7);
						return bret;
					}
					count++;
				} else if (8 == conditionID) {
					paramerr = "condition 8: app version higher";
					int appCurVersion = -1;
					String appName = temp.getString("appName");
					String appMinVerStr = temp.getString("minVer");
					if (appName.equals("") || appMinVerStr.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"appName or minVer not set for isHigherRcmdVer!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(appMinVerStr)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "minver contains nonnumeric for isHigherRcmdVer!");
						return bret;
					}

					// If the package is not installed, appCurVersion stays -1 and the comparison
					// below is skipped, so the condition passes. A version code of 0 is treated as
					// unreadable and fails without a report.
					if (RecommendBaseUtils.isPackageInstalled(context, appName)) {
						appCurVersion = RecommendBaseUtils.getVersionCode(context, appName);
						if (appCurVersion == 0) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle, "could not get the version of "
									+ appName);
							return bret;
						}
					}

					// With minVer "300": installed version 250 fails with report 16, while version
					// 300 passes.
					if (-1 != appCurVersion && appCurVersion < Integer.parseInt(appMinVerStr)) {
						RecommendLogger.logWithTag(conditionTitle, "" + appName + "version is low!");
						reportFailure(16);
						bret = false;
						return bret;
					}
					count++;
				} else if (9 == conditionID) {
					paramerr = "condition 9: app version lower";
					int appCurVersion = -1;
					String appName = temp.getString("appName");
					String appMaxVerStr = temp.getString("maxVer");
					if (appName.equals("") || appMaxVerStr.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"appName or maxver not set for isLowerRcmdVer !");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(appMaxVerStr)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "maxVer contains nonnumeric for isLowerRcmdVer !");
						return bret;
					}

					if (RecommendBaseUtils.isPackageInstalled(context, appName)) {
						// Same version lookup as condition 8: an app that is not installed passes,
						// and a version code of 0 fails without a report.
						appCurVersion = RecommendBaseUtils.getVersionCode(context, appName);
						if (appCurVersion == 0) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle, "could not get the version of "
									+ appName);
							return bret;
						}
					}

					// The bound is exclusive: with maxVer "300", version 300 fails with report 17
					// and 299 passes.
					if (-1 != appCurVersion && appCurVersion >= Integer.parseInt(appMaxVerStr)) {
						RecommendLogger.logWithTag(conditionTitle, "" + appName + "version is high!");
						reportFailure(17);
						bret = false;
						return bret;
					}
					count++;
				} else if (10 == conditionID) {
					paramerr = "condition 10: today flag available";
					String flagName = temp.getString("flag");
					if (flagName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"flag not set for isTodayHadNotFlag!");
						return bret;
					}

					// The "flag" name goes straight to isCounterNotZeroFlag; a false result
					// reports id 19.
					bret = RecommendBaseUtils.isCounterNotZeroFlag(flagName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "today has already flag!");
						reportFailure(19);
						return bret;
					}
					count++;
				} else if (11 == conditionID) {
					paramerr = "condition 11: in right time";
					String start = temp.getString("startTime");
					String end = temp.getString("endTime");
					int startTime = Integer.parseInt(start);
					int endTime = Integer.parseInt(end);
					if (start.equals("") || end.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"startTime or endTime not set for isRightTime!");
						return bret;
					}

					if (!(RecommendBaseUtils.isAllDigits(start) && RecommendBaseUtils.isAllDigits(end))) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "startTime or endTime contains nonnumeric for isRightTime!");
						return bret;
					}

					// Hours are accepted from 0 to 24 with start no greater than end, e.g. 8-22 or
					// 10-10; 22-6 is rejected, so a range across midnight cannot be expressed.
					if (startTime > 24 || endTime > 24 || startTime > endTime) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"startTime or endTime value is invalid!");
						return bret;
					}

					// Valid bounds are passed to isCurrentHourInRange; a false result reports id
					// 12.
					bret = RecommendBaseUtils.isCurrentHourInRange(startTime, endTime);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "the time must be between" + start
								+ "-" + end);
						reportFailure(12);
						return bret;
					}
					count++;
				} else if (12 == conditionID) {
					paramerr = "condition 12: rand bingo";
					String randRatiotmp = temp.getString("percent");
					if (randRatiotmp.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "percent not set for isRandBingo!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(randRatiotmp)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "percent contains nonnumeric for isRandBingo!");
						return bret;
					}

					// Accepts 0 through 100; e.g. "30" is passed as 30 to isWithinProbability.
					if (Integer.parseInt(randRatiotmp) > 100) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "percent value is wrong!");
						return bret;
					}
					bret = RecommendBaseUtils.isWithinProbability(Integer.parseInt(randRatiotmp));
					if (false == bret) {
						// A failed draw is recorded under this item's rand-failed key before
						// reporting id 10; condition 21 reads that same key.
						RecommendBaseUtils.tryRecordDaily(randFailedDateKey);
						RecommendLogger.logWithTag(conditionTitle, "sorry, rand bingo failed!");
						reportFailure(10);	
						return bret;
					}

					count++;
				} else if (21 == conditionID) {
					paramerr = "condition 21: rand failed today";
					// Rejects an item whose rcmdKey was empty, since the key would then be just
					// the suffix.
					if (randFailedDateKey.equals("_rand_failed_date")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "rcmdkey is not set!");
						return bret;
					}

					// Fails with report 3 when isCounterNotSetToZero returns false for the key
					// that condition 12 writes.
					bret = RecommendBaseUtils.isCounterNotSetToZero(randFailedDateKey);
					if (false == bret) {
						RecommendLogger.logWithTag(conditionTitle, "Had rand recommended failed today!");
						reportFailure(3);
						return bret;
					}
					count++;
				} else if (13 == conditionID) {

					paramerr = "condition 13: rcmd Frequency";
					String frequencyDays = temp.getString("iday");
					// Unlike most branches, "iday" gets no digit check here; the raw string goes
					// to FrequencyLimiter as it is.
					if (frequencyDays.equals("") || frequencyDateKey.equals("_frequency_date")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"rcmdkey or iday not set for isTodayNeedRecommend!");
						return bret;
					}

					// A refusal from FrequencyLimiter reports id 8.
					bret = FrequencyLimiter.checkAllowed(frequencyDateKey, frequencyDays);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle,
								"Recommend Date not in frequency!!");
						reportFailure(8);
						return bret;
					}
					count++;
				} else if (14 == conditionID) {
					paramerr = "condition 14: close 2 times limited";
					String closePopDays = temp.getString("cloday");
					if (closePopDays.equals("")
							|| closeDateKey.equals("_close_date")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"rcmdkey or cloday not set for isCloseLimitPasted!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(closePopDays)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "cloday contains nonnumeric for isCloseLimitPasted!");
						return bret;
					}

					// "cloday" is parsed to a day count and checked with isQuotaAvailable against
					// this item's close key; a false result reports id 11.
					bret = RecommendBaseUtils.isQuotaAvailable(closeDateKey, Integer.parseInt(closePopDays));
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle,
								"Close recommend pop twice limited by time!");
						reportFailure(11);
						return bret;
					}
					count++;
				} else if (22 == conditionID) {
					paramerr = "condition 22: click limited";
					String closePopDays = temp.getString("cliday");
					if (closePopDays.equals("") || clickDateKey.equals("_click_date")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"rcmdkey or cliday not set for isClickLimitPasted!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(closePopDays)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "cliday contains nonnumeric for isClickLimitPasted!");
						return bret;
					}
					
					
					
					// Same shape as condition 14, but with the click key, canShowToday and report
					// id 13.
					bret = RecommendBaseUtils.canShowToday(clickDateKey, Integer.parseInt(closePopDays));
					
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle,
								"Click recommend pop twice limited by time!");
						reportFailure(13);
						return bret;
					}
					count++;
				} else if (15 == conditionID) {
					paramerr = "condition 15: not rcmd the product today";
					// The item's productKey itself is the counter key, so every item with the same
					// productKey shares this check; an empty key fails without a report.
					String productKey = item.productKey;
					if (productKey.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "productkey not set!");
						return bret;
					}

					bret = RecommendBaseUtils.isNonZeroCounter(productKey);
					if (false == bret) {
						RecommendLogger.logWithTag(conditionTitle,
								"Product has been recommend today!");
						reportFailure(23);
						return bret;
					}
					count++;
				} else if (16 == conditionID) {
					paramerr = "condition 16: not rcmd by showtype today";
					String showType = "";
					// Show types 100, 102 and 103 map to the notify key and 101 and 104 to the
					// activity key; any other value leaves the string empty.
					if (item.showType == 100) {
						showType = "rcmd_by_notify";
					} else if (item.showType == 101) {
						showType = "rcmd_by_acivity";
					} else if (item.showType == 103) {
						showType = "rcmd_by_notify";
					}
					else if(item.showType == 102){
						showType = "rcmd_by_notify";
					}
					else if(item.showType == 104){
						showType = "rcmd_by_acivity";
					}
					
					// feedback types 21007 and 21008 get their own show-type key
					if (item.feedbackType == 21007
							|| item.feedbackType == 21008) {
						// E.g. show type 100 with feedback type 21007 gives "rcmd_by_notify21007".
						showType = showType + item.feedbackType;
					}

					if (showType.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "showtype is invalid!");
						return bret;
					}

					// The resulting key goes to isNotZeroCount; a false result reports id 24.
					bret = RecommendBaseUtils.isNotZeroCount(showType);
					if (false == bret) {
						RecommendLogger.logWithTag(conditionTitle, "" + showType
								+ "has been recommend today!");
						reportFailure(24);
						return bret;
					}
					count++;
				} else if (17 == conditionID) {
					paramerr = "condition 17: wifi available";
					// Conditions 17, 18 and 19 take no parameters and report ids 20, 21 and 6 when
					// their DeviceStatus check returns false.
					bret = DeviceStatus.isWifiConnected(context);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "Wifi isn't available!");
						reportFailure(20);
						return bret;
					}
					count++;
				} else if (18 == conditionID) {
					paramerr = "condition 18: wifi unavailable";
					bret = DeviceStatus.isWifiNotConnected(context);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "Wifi is available!");
						reportFailure(21);
						return bret;
					}
					count++;
				} else if (19 == conditionID) {
					paramerr = "condition 19: GPRS unavailable";
					bret = DeviceStatus.isMobileNotConnected(context);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "GPRS is available!");
						reportFailure(6);
						return bret;
					}
					count++;
				} else if (23 == conditionID) {
					paramerr = "condition 23: rcmd once";
					String vOnce = temp.getString("vOnce");
					if (vOnce.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "vOnce not set for isRcmdOnce!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(vOnce)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "vOnce contains nonnumeric for isRcmdOnce!");
						return bret;
					}

					// A value already in the shared stored list fails with report 22.
					bret = RecommendBaseUtils.isNotInStoredList(RCMD_ONCE_KEY, vOnce);
					if (false == bret) {
						RecommendLogger.logWithTag(conditionTitle, "recommend once is error!");
						reportFailure(22);
						return bret;
					}
					// The value is saved only after every condition in the array has passed.
					onceValues.add(vOnce);
					count++;
				} else if (24 == conditionID) {
					paramerr = "condition 24: install app not rcmd";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isInstallProductNotRcmd!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isInstallProductNotRcmd!");
						return bret;
					}

					// For "pkgCount": "3" this reads pkgName1, pkgName2 and pkgName3; a missing
					// key throws into the catch and an empty value fails without a report. A count
					// of "0" yields an empty list.
					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isInstallProductNotRcmd!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					// The item's install name must be set, since the list is matched against it.
					if (item.instAppName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mInstAppName not set for isInstallProductNotRcmd!");
						return bret;
					}

					// Fails with report 25 when the item's install name is one of the listed
					// packages.
					bret = RecommendBaseUtils.notContainsString(pkgArray, item.instAppName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "install app is rcmd app!");
						reportFailure(25);
						return bret;
					}
					count++;
				} else if (25 == conditionID) {
					paramerr = "condition 25: uninstall app not rcmd";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isUninstallProductNotRcmd!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isUninstallProductNotRcmd!");
						return bret;
					}

					// Condition 25 repeats the list building of condition 24 but matches the
					// item's uninstall name and reports id 26.
					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isUninstallProductNotRcmd!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					if (item.uninstAppName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mUnistAppName not set for isUninstallProductNotRcmd!");
						return bret;
					}

					bret = RecommendBaseUtils.notContainsString(pkgArray, item.uninstAppName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "uninstall app is rcmd app!");
						reportFailure(26);
						return bret;
					}
					count++;
				} else if (26 == conditionID) {
					paramerr = "condition 26: close app not rcmd";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isCloseProductNotRcmd!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isCloseProductNotRcmd!");
						return bret;
					}

					// Condition 26 does the same for the item's process-exit name and reports id
					// 27.
					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isCloseProductNotRcmd!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					if (item.processExitName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mProcessExitName not set for isCloseProductNotRcmd!");
						return bret;
					}

					bret = RecommendBaseUtils.notContainsString(pkgArray, item.processExitName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "uninstall app is rcmd app!");
						reportFailure(27);
						return bret;
					}
					count++;
				} else if (27 == conditionID) {
					paramerr = "condition 27: install app in targets";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isInstallProductinTargets!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isInstallProductinTargets!");
						return bret;
					}

					// Conditions 27, 28 and 29 invert 24, 25 and 26: the name must be in the list,
					// with reports 28, 29 and 30.
					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isInstallProductinTargets!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					if (item.instAppName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mInstallAppName not set for isInstallProductinTargets!");
						return bret;
					}

					// Passes only when the item's install name appears in the listed packages.
					bret = RecommendBaseUtils.containsString(pkgArray, item.instAppName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "install app is not in targets!");
						reportFailure(28);
						return bret;
					}
					count++;
				} else if (28 == conditionID) {
					paramerr = "condition 28: uninstall app in targets";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isUninstallProductinTargets!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isUninstallProductinTargets!");
						return bret;
					}

					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isUninstallProductinTargets!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					if (item.uninstAppName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mUnistAppName not set for isUninstallProductinTargets!");
						return bret;
					}

					// Passes only when the item's uninstall name appears in the listed packages.
					bret = RecommendBaseUtils.containsString(pkgArray, item.uninstAppName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "uninstall app is not in targets!");
						reportFailure(29);
						return bret;
					}
					count++;
				} else if (29 == conditionID) {
					paramerr = "condition 29: close app in targets";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isCloseProductinTargets!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isCloseProductinTargets!");
						return bret;
					}

					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isCloseProductinTargets!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					if (item.processExitName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mProcessExitName not set for isCloseProductinTargets!");
						return bret;
					}

					// Passes only when the item's process-exit name appears in the listed
					// packages.
					bret = RecommendBaseUtils.containsString(pkgArray, item.processExitName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "close app is not in targets!");
						reportFailure(30);
						return bret;
					}
					count++;
				} else if (20 == conditionID) {
					paramerr = "condition 20: has apk size";
					// Takes no parameters; when hasLatestApkSize returns false this reports id 18.
					bret = RecommendBaseUtils.hasLatestApkSize();
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "all apk total size is zero!");
						reportFailure(18);
						return bret;
					}
					count++;
				} 
				else if (30 == conditionID) {
					paramerr = "condition 30: internal storage low";
					String vAvailRatio = temp.getString("percent");
					if (vAvailRatio.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"percent not set for isAvailableSizeLow!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(vAvailRatio)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "percent contains nonnumeric for isAvailableSizeLow!");
						return bret;
					}

					// Like condition 12, values above 100 are rejected; e.g. "15" is passed as 15
					// to isDataFreePercentAtMost, and a false result reports id 31.
					if (Integer.parseInt(vAvailRatio) > 100) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "percent value is wrong!");
						return bret;
					}

					bret = RecommendBaseUtils.isDataFreePercentAtMost(Integer.parseInt(vAvailRatio));
					if (false == bret) {
						RecommendLogger.logWithTag(conditionTitle,
								"available internal size is not low!");
						reportFailure(31);
						return bret;
					}
					count++;
				} else if (31 == conditionID) {
					paramerr = "condition 31: memory size higer";
					String vMemSize = temp.getString("memSize");
					if (vMemSize.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "memsize not set for isMemSizeHigher!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(vMemSize)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "memsize contains nonnumeric for isAvailableSizeLow!");
						return bret;
					}

					// The digit string is converted with Integer.valueOf and passed with the
					// context to hasMemoryAtLeast; a false result reports id 32.
					bret = RecommendBaseUtils.hasMemoryAtLeast(context, Integer.valueOf(vMemSize).intValue());
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "mem size is too low!");
						reportFailure(32);
						return bret;
					}
					count++;
				} else if (32 == conditionID) {
					paramerr = "condition 32: has one app installed";
					// Starts as false so that a list with no installed package, including an empty
					// list from "pkgCount": "0", fails with report 33.
					bret = false;
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for isOneAppInstalled!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for isOneAppInstalled!");
						return bret;
					}

					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for isOneAppInstalled!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					bret = false;
					// Stops at the first installed package, so count goes up exactly once however
					// many are installed.
					for (String pkgName : pkgArray) {
						if (RecommendBaseUtils.isPackageInstalled(context, pkgName)) {
							bret = true;
							count++;
							break;
						}
					}

					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "none app has been installed!");
						reportFailure(33);
						return bret;
					}
				} else if (33 == conditionID) {
					paramerr = "condition 33: all apps not installed";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for allappsnotinstalled!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for allappsnotinstalled!");
						return bret;
					}

					// Each package is checked as it is read, so the first installed one fails with
					// report 34 and later names are never read. A count of "0" passes.
					bret = true;
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for allappsnotinstalled!");
							return bret;
						}

						if (RecommendBaseUtils.isPackageInstalled(context, tmp)) {
							RecommendLogger.logWithTag(conditionTitle, "" + tmp
									+ " has been installed!");
							reportFailure(34);
							return false;
						}
					}
					count++;
				}
				else if (34 == conditionID) {
					paramerr = "condition 34: first open limited";
					String appinstalldays = temp.getString("installDay");
					if (appinstalldays.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"installDay is not set!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(appinstalldays)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"installDay contains nonnumeric!");
						return bret;
					}

					// The counter key "app_install_day" is a fixed string, not derived from
					// rcmdKey, so all items share it.
					bret = RecommendBaseUtils.isCounterAtLeast("app_install_day",Integer.parseInt(appinstalldays));
					if (!bret) {
						// A failed check calls saveInstallDay before reporting id 35, so this
						// write happens even though the method returns false.
						RecommendBaseUtils.saveInstallDay();
						RecommendLogger.logWithTag(conditionTitle,
								"days limit has not pasted!");
						reportFailure(35);
						return bret;
					}
					count++;
				}
				else if (35 == conditionID) {					
					paramerr = "condition 35: new Frequency";
					String frequencyDays = temp.getString("iday");
					if (frequencyDays.equals("") || frequencyDateKey.equals("_frequency_date")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"rcmdkey or iday not set for isTodayNeedRecommend!");
						return bret;
					}

					// Reads the same frequency key as condition 13 but asks PatternScheduler, and
					// reports id 9 rather than 8.
					bret = PatternScheduler.canRunWithPattern(frequencyDateKey, frequencyDays);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle,
								"Recommend Date not in frequency!!");
						reportFailure(9);
						return bret;
					}
					count++;
				}
				else if (36 == conditionID){
					paramerr = "condition 36: open app in targets";
					String pkgCount = temp.getString("pkgCount");
					if (pkgCount.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"pkgCount not set for condition 36!");
						return bret;
					}

					if (!RecommendBaseUtils.isAllDigits(pkgCount)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle, "pkgCount contains nonnumeric for condition 36!");
						return bret;
					}

					// Builds the package list as in conditions 24 to 29 and requires the item's
					// process-open name to be in it, reporting id 36 otherwise.
					ArrayList<String> pkgArray = new ArrayList<String>();
					for (int j = 1; j <= Integer.parseInt(pkgCount); j++) {
						String tmp = temp.getString("pkgName" + j);
						if (tmp.equals("")) {
							bret = false;
							RecommendLogger.logWithTag(conditionTitle,
									"pkgName or pkgCount is error for condition 36!");
							return bret;
						}
						pkgArray.add(tmp);
					}

					if (item.processOpenName.equals("")) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,
								"mProcessOpenName not set for condition 36!");
						return bret;
					}

					bret = RecommendBaseUtils.containsString(pkgArray, item.processOpenName);
					if (!bret) {
						RecommendLogger.logWithTag(conditionTitle, "open app is not in targets!");
						reportFailure(36);
						return bret;
					}
					count++;
				}
				else if ((37 == conditionID)){
					paramerr = "condition 37: phone manager limit pasted";
					// checkPhoneManagerLimit reports id 37 when the day limit is not reached; an
					// empty or non-numeric qqLimitDay returns false without a report.
					bret = checkPhoneManagerLimit(temp);
					if(!bret){
						RecommendLogger.logWithTag(conditionTitle, "phone manager limit for condition 37!");
						return bret;
					}
					count++;
				}
				else if ((38 == conditionID)){
					paramerr = "condition 38: check notify switch";
					// checkNotifySwitch reports id 38 on its own.
					bret = checkNotifySwitch(temp);
					if(!bret){
						RecommendLogger.logWithTag(conditionTitle, "notify switch close for condition 38!");
						return bret;
					}
					count++;
				}
				else if((39 == conditionID)){
					paramerr = "condition 39: check is pass product flag limit";
					String flagName = temp.getString("flagName");
					String hourStr = temp.getString("hour");
					// TextUtils.isEmpty treats both null and "" as empty.
					if (TextUtils.isEmpty(flagName)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,"flagName is not set for condition 39!");
						return bret;
					}

					// Unlike flagName, hour has no empty check of its own; Integer.valueOf on an
					// empty string throws NumberFormatException, which the catch turns into false.
					if (!RecommendBaseUtils.isAllDigits(hourStr)) {
						bret = false;
						RecommendLogger.logWithTag(conditionTitle,"hour contains nonnumeric for condition 39!");
						return bret;
					}

					// flagName and the hour count go to isProTimeExpired; a false result reports
					// id 39.
					bret = RecommendBaseUtils.isProTimeExpired(flagName, Integer.valueOf(hourStr).intValue());
					if (false == bret) {
						RecommendLogger.logWithTag(conditionTitle,"product flag limit for condition 39!");
						reportFailure(39);
						return bret;
					}
					count++;
				}
				else if((40 == conditionID)){
					paramerr = "condition 40: check is battery ok";
					// Absent "max" or "min" keys read as 0 through optInt instead of throwing.
					// This branch inverts the usual sense: a true result from isBatteryLimited
					// means failure, and the method returns its negation, which is false.
					bret = RecommendBaseUtils.isBatteryOutOfRange(temp.optInt("max"), temp.optInt("min"));
					if (bret) {
						RecommendLogger.logWithTag(conditionTitle,"product flag limit for condition 40!");
						reportFailure(40);
						return !bret;
					}
					count++;
				}
				else{
					// An id with no branch, such as 41, fails without a report, so a config using
					// a newer id never passes here.
					bret = false;
					RecommendLogger.logWithTag(conditionTitle, "condition is not found!");
					return bret;
				}
			}
		} catch (Exception e) {
			// Covers missing JSON keys, bad casts and int overflow in parseInt or valueOf; none of
			// these sends a report.
			RecommendLogger.logWithTag(conditionTitle, "params error at " + paramerr);
			bret = false;
			return bret;
		}

		// Every passing branch adds one to count, so this compares the passes with the array
		// length before anything is saved.
		if (count != expectedCount) {
			RecommendLogger.logWithTag(conditionTitle, "conditions count is error!");
			bret = false;
			return bret;
		} else {
			// Appending only here means a run that fails at a later entry leaves the stored list
			// unchanged, so the same vOnce can still pass next time.
			for (String onceValue : onceValues) {
				RecommendBaseUtils.appendToStoredList(RCMD_ONCE_KEY, onceValue);
			}
			// Id 0 marks a full pass and goes through the same reportSwitch gate as the failure
			// ids.
			reportFailure(0);
			bret = true;
		}

		return bret;
	}
}
