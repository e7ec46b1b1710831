/*
 * Parses a Hike ticker of the form "sender - text" or "group - sender - text" into title and
 * content. A title equal to "hike" in any case marks an app notification. Blank or malformed
 * tickers clear both fields and leave the rule unmatched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KHikeMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.bsb.hike";

	public KHikeMessage() {
		super(1022);
	}

	@Override
	protected final void rebuild(List vList) {
		if (getTitle().equalsIgnoreCase("hike")) {
			setIsAppNotificationMessage();
			return;
		}
		final String noti = this.getNotificationTickerText();
		if (StringUtils.isBlank(noti)) {
			this.setTitle(null);
			this.setContent(null);
			this.setRuleMatched(false);
			return;
		}
		int index = noti.indexOf(" - ");
		if (index == -1 || index == 0) {
			this.setTitle(null);
			this.setContent(null);
			this.setRuleMatched(false);
			return;
		}
		final String title = noti.substring(0, index);
		final String content = noti.substring(index + 3);
		index = content.indexOf(" - ");
		// With only one separator, title and content are set, but setRuleMatched is not called on
		// this path.
		if (index == -1) {
			this.setTitle(title);
			this.setContent(content);
			return;
		}
		if (index == 0) {
			this.setTitle(null);
			this.setContent(null);
			this.setRuleMatched(false);
			return;
		}
		this.setTitle(title);
		// With a second separator, "Team - Ann - hi" gives title "Team" and content "Ann: hi".
		this.setContent(content.substring(0, index) + ": "
				+ content.substring(index + " - ".length()));
		this.setRuleMatched(true);
	}

}
