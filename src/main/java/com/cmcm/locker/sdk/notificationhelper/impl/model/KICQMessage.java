/*
 * Marks an ICQ notification as an app notification when its content mentions "new messages";
 * otherwise the parsed title and content are left as they are.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KICQMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.icq.mobile.client";

	public KICQMessage() {
		super(1026);
	}

	@Override
	protected final void rebuild(List vList) {
		if (this.getContent().contains("new messages")) {
			this.setIsAppNotificationMessage();
		}
	}
}
