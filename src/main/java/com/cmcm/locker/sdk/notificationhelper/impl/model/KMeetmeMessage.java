/*
 * Handles MeetMe notifications. Titles containing " MeetMe" are marked as app notifications;
 * otherwise, the ticker text after the first ": " replaces the content. The rule is set as matched
 * on every path.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KMeetmeMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.myyearbook.m";

	public KMeetmeMessage() {
		super(1048);
	}

	@Override
	protected final void rebuild(List vList) {
		if (this.getTitle().contains(" MeetMe")) {
			if (sIsAndroid40) {
				this.setIsAppNotificationMessage();
				this.setRuleMatched(true);
			} else {
				// When sIsAndroid40 is false, a last big-view text holding ": " becomes the
				// content and is marked with setIsAppNotificationMessageForAdd instead.
				if (this.getNotificationBigContentViewTexts().size() != 0) {
					final String lastContent = (String) this.getNotificationBigContentViewTexts().get(
							this.getNotificationBigContentViewTexts().size() - 1);
					if (lastContent.contains(": ")) {
						setContent(lastContent);
						setIsAppNotificationMessageForAdd();
						setRuleMatched(true);
					} else {
						this.setIsAppNotificationMessage();
						this.setRuleMatched(true);
					}
				} else {
					this.setIsAppNotificationMessage();
					this.setRuleMatched(true);
				}
			}
			return;
		}
		// For example, ticker "Ann: hey" sets content "hey". No separator, a leading separator, or
		// an empty remainder keeps the current content.
		final int index = this.getNotificationTickerText().indexOf(": ");
		if (index != -1 && index != 0) {
			final String realMsg = this.getNotificationTickerText().substring(index + ": ".length());
			if (!StringUtils.isEmpty(realMsg)) {
				setContent(realMsg);
			}
		}
		this.setRuleMatched(true);
	}

}
