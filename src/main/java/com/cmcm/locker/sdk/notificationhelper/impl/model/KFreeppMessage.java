/*
 * Rewrites Freepp notifications whose title contains "(" and ends with ")". Sender and message are
 * taken from content of the form "sender: message"; other titles are left untouched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KFreeppMessage extends KNotificationMessageClassBase {

	public final static String PACKAGE_NAME = "com.browan.freeppmobile.android";

	public KFreeppMessage() {
		super(1035);
	}
	
	@Override
	protected final void rebuild(List extraMessages) {
        String title = getTitle();
		// Example: title "Group (3)" with content "Amy: hi" yields title "Amy" and content "hi".
		if (title != null && title.contains("(") && title.endsWith(")")) {
			String content = getContent();
			if(content != null) {
				int index = content.indexOf(":");
				if (index != -1) {
					String sender = content.substring(0, index).trim();
					String message = content.substring(index + 1).trim();
					if(StringUtils.isEmpty(sender)) {
						setTitle(null);
						setContent(null);
						setRuleMatched(false);
					} else {
						setTitle(sender);
						setContent(message);
					}
					return ;
				}
			}
			// Reached when the content is null or has no colon: the message is cleared and marked
			// unmatched.
			setTitle(null);
			setContent(null);
			setRuleMatched(false);
		}
	}
}
