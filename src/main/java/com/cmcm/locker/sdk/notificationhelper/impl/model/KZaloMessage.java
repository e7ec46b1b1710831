/*
 * Splits the content at its first ": " into a sender title and the message text. Without a
 * separator after position 0, the notification is treated as an app notification instead. Both
 * paths mark the rule matched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

/**
 * 联系人 + 内容 = 消息
 */
public final class KZaloMessage extends KNotificationMessageHavingAppNotificationsClassBase{

	public static final String PACKAGE_NAME = "com.zing.zalo";

    public KZaloMessage() {
		super(1055);
	}

	@Override
	protected final void rebuild(List messages) {
		String content = getContent();
		int separatorIndex = content.indexOf(": ");
		if (separatorIndex != -1 && separatorIndex != 0) {
			String senderName = content.substring(0, separatorIndex);
			// For "Ann: hi", separatorIndex 3 gives sender "Ann" and text "hi".
			String messageContent = content.substring(separatorIndex + ": ".length());
			setTitle(senderName);
			setContent(messageContent);
			setRuleMatched(true);
		} else {
			setIsAppNotificationMessage();
			setRuleMatched(true);
		}
	}

}
