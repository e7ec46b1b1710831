/*
 * Adjusts LINE notifications. It drops the bitmap on rebuild and treats messages with equal ids as
 * the same message. On API 18 and above, it reports change type 0 for any id other than 15880000.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.os.Build;

import java.util.List;

public final class KLineMessage extends KNotificationMessageClassBase {

	public static final String PACKAGE_NAME = "jp.naver.line.android";

	public KLineMessage() {
		super(1004);
	}

	@Override
	public final int getChangeType() {
		if (Build.VERSION.SDK_INT >= 18) {
			if (getId() != 15880000) {
				return 0;
			}
		}
		return super.getChangeType();
	}

	@Override
	protected final boolean isDuplicated(KAbstractNotificationMessage vNewMessage) {
		return super.isDuplicated(vNewMessage, true, true, true);
	}

	@Override
	public final boolean isSameMessage(KAbstractNotificationMessage vNewMessage) {
		return getId() == vNewMessage.getId();
	}

	@Override
	protected final void rebuild(List vList) {
		this.setBitmap(null);
	}
}
