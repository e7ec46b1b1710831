/*
 * Marks a notification as an app notification when its title, lower-cased, is "link" or "people
 * you pay"; other titles are left untouched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KLinkMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.igg.android.im";

	public KLinkMessage() {
		super(1019);
	}

	@Override
	protected final void rebuild(List vList) {
		if ("link".equals(getTitle().toLowerCase()) || "people you pay".equals(getTitle().toLowerCase())) {
			setIsAppNotificationMessage();
		}
	}
}
