package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.graphics.Bitmap;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KGoogleMessengerMessage extends KNotificationMessageClassBase {
	public static final String PACKAGE_NAME = "com.google.android.apps.messaging";

	public KGoogleMessengerMessage() {
		super(2);
	}

	@Override
	protected final void rebuild(List extraMessages) {
		if (sIsAndroid50OrHigher) {
			// A tag whose last ":"-part is a number marks the rule matched with empty text; a null
			// tag is read as an empty one.
			String tag = StringUtils.nullStrToEmpty(getTag());
			String[] ary = tag.split(":");
			String lastStr = ary[ary.length - 1];
			try {
				Integer.parseInt(lastStr);
				setRuleMatched(true);
				setTitle(null);
				setContent(null);
				return;
			} catch (NumberFormatException e) {
				// tag doesn't end with a number, parse the ticker text instead
			}
		}
		String content = getNotificationTickerText();
		String key;
		key = ": ";
		int index = content.indexOf(key);
		// Both ": " and the full-width colon followed by a space count; the earliest one splits
		// sender and message.
		int index2 = content.indexOf("\uff1a"+" ");
		if (index2 != -1) {
			index = index != -1 ? Math.min(index, index2) : index2;
		}

		boolean ruleMatched;
		if (index == -1 || index == 0) {
			ruleMatched = false;
			setRuleMatched(false);
		} else {
			String title = content.substring(0, index);
			// Both separators are two characters long, so key.length() is right for either.
			content = content.substring(index + key.length());
			ruleMatched = true;
			setRuleMatched(true);
			setTitle(title);
			setContent(content);
		}
		if(ruleMatched){
			// The contact photo is looked up by sender name; with none found the bitmap is
			// cleared.
			Bitmap mBitmap =  KSamsungSmsMessage.getContactPhoto(getTitle());
			if(mBitmap != null){
				setBitmap(mBitmap);
			} else {
				setBitmap(null);
			}
		}
	}
}
