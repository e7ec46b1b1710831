/*
 * Classifies Jaumo notifications. An empty title clears the content and leaves the rule unmatched.
 * Every non-empty title, whatever its first character or spaces, is marked as an app notification
 * with the rule matched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KJaumoMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.jaumo";

	public KJaumoMessage() {
		super(1040);
	}

	@Override
	protected final void rebuild(List vList) {
		if (getTitle().length() == 0) {
			setContent(null);
			setRuleMatched(false);
			return;
		}
		if (getTitle().contains(" ") || !Character.isLetter(getTitle().charAt(0))) {
			setIsAppNotificationMessage();
			setRuleMatched(true);
			return;
		}
		setIsAppNotificationMessage();
		setRuleMatched(true);
	}
}
