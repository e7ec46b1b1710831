/*
 * Parses the ticker text as "sender: content" for a device brand rather than a single app. On
 * success it looks up a contact photo for the sender through KSamsungSmsMessage and attaches it if
 * one is found. An empty ticker clears title and content, and a ticker with no separator after
 * position 0 keeps them but marks the rule unmatched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.graphics.Bitmap;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public class KXiaomiMessage extends KNotificationMessageClassBase {

	public static final String BRAND_NAME_XIAOMI = "xiaomi";

	public KXiaomiMessage() {
		super(2);
	}

	@Override
	protected final void rebuild(List messages) {

		String notificationTickerText = getNotificationTickerText();
		boolean hasRule = false;
		if (StringUtils.isEmpty(notificationTickerText)) {
			setTitle(null);
			setContent(null);
		} else {
			int index = notificationTickerText.indexOf(": ");
			if (index != -1 && index != 0) {
				String sender = notificationTickerText.substring(0, index);

				String content = notificationTickerText.substring(index + 2);
				setTitle(sender);
				setContent(content);
				hasRule = true;
			}
		}
		setRuleMatched(hasRule);
		if (hasRule) {
			// Runs only after a match, so the lookup key is the sender that was just set as the
			// title.
			Bitmap bitmap = KSamsungSmsMessage.getContactPhoto(getTitle());
			if (bitmap != null) {
				setBitmap(bitmap);
			}
		}
	}

	
}
