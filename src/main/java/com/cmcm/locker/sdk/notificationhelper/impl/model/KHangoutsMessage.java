/*
 * Splits a Hangouts ticker such as "Ann: hi" into title "Ann" and content "hi" at the earliest ":
 * " or full-width "： ". If no separator is found, or one is found at index 0, the whole ticker
 * becomes the content and the rule is left unmatched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KHangoutsMessage extends KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.google.android.talk";

	public KHangoutsMessage() {
		super(1012);
	}

	@Override
	protected final void rebuildAbove41(List vList) {
		int index;
		final String noti = getNotificationTickerText();
		int indexMin = noti.indexOf(": ");
		int indexLarger = noti.indexOf("\uff1a ");
		if (indexMin == -1) {
			indexMin = indexLarger;
		} else if (indexLarger != -1) {
			indexMin = indexMin < indexLarger ? indexMin : indexLarger;
		}
		if (indexMin == -1 || indexMin == 0) {
			setIsAppNotificationMessage();
			setContent(noti);
			setRuleMatched(false);
			return;
		}
		setTitle(noti.substring(0, (index = indexMin)));
		// Adding 2 skips the separator; both separator forms are two characters long.
		setContent(noti.substring(index + 2));
		setRuleMatched(true);
	}
}
