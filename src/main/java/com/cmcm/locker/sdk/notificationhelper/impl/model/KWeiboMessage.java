/*
 * Takes the sender from a title that begins with "@" and strips that mark. A title without it,
 * paired with content lacking ": ", is marked as an app notification, while a bare "@" clears
 * everything and fails the rule.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.text.TextUtils;

import java.util.List;

public final class KWeiboMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME ="com.sina.weibo";

    public KWeiboMessage() {
        super(1041);
    }

	@Override
	protected final void rebuild(List messages) {

		String notificationTickerText = getTitle();
		if (notificationTickerText.startsWith("@")) {
			// For title "@Ann" the sender is "Ann", and the content is kept as is.
			String sender = notificationTickerText.substring(1);
			if (TextUtils.isEmpty(sender)) {
				setTitle(null);
				setContent(null);
				setRuleMatched(false);
			} else {
				setTitle(sender);
			}
		} else {
			if (!getContent().contains(": ")) {
				setIsAppNotificationMessage();
			}
		}
	}

}
