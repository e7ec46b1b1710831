/*
 * Splits the content at its first colon into a trimmed sender title and a trimmed message. Content
 * that is null, has no colon or has an empty sender is marked as an app notification instead.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

/**
 *   联系人"xxx"：内容
 * 
 */
public final class KVoxoxMessage extends KNotificationMessageHavingAppNotificationsClassBase {
	
	public static final String PACKAGE_NAME = "com.telcentris.voxox";

	public KVoxoxMessage() {
		super(1036);
	}

	@Override
	protected final void rebuild(List messages) {

		String content = getContent();
		if (content != null) {
			// Only the first colon splits, so "Ann: see 10:30" gives sender "Ann" and content "see
			// 10:30".
			int index = content.indexOf(":");
			if (index != -1) {
				String sender = content.substring(0, index).trim();
				String detailMSgContent = content
						.substring(index + 1).trim();
				if (StringUtils.isEmpty(sender)) {
					setIsAppNotificationMessage();
					return;
				} else {
					setTitle(sender);
					setContent(detailMSgContent);
					return;
				}
			}
		}
		setIsAppNotificationMessage();
	}

}
