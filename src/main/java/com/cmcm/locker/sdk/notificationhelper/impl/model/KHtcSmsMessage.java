/*
 * Recovers the sender and latest message for HTC SMS notifications by comparing the big and small
 * content-view text lists. When the lists line up, the last line of the last big-view text becomes
 * the content. Otherwise the big-view text at the small view's size is split at a double space
 * into title and content. On a match, a contact photo is looked up by title.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.graphics.Bitmap;

import java.util.List;

public final class KHtcSmsMessage extends KNotificationMessageIgnoringAndroid40ClassBase {

	public static final String BRAND_NAME = "htc";

	public static final String PACKAGE_NAME = "com.htc.sense.mms";

	public KHtcSmsMessage() {
		super(2);
	}

	@Override
	protected final void rebuildAbove41(List vList) {
		boolean isRuleMatched = true;
		final List<CharSequence> viewText = getNotificationBigContentViewTexts();
		final List<CharSequence> viewTextSmallView = getNotificationContentViewTexts();
		final boolean isHtcMms = getPackageName().equals("com.htc.sense.mms") ? true : false;
		final boolean ruleCriteriaLoose;
		if (isHtcMms) {
			 // Sense MMS needs a strictly longer big view and at least four small-view texts;
			 // other packages need at least two, and the big view only needs to be at least as
			 // long.
			 ruleCriteriaLoose = viewText.size() > viewTextSmallView.size() && viewTextSmallView.size() >= 4;
		} else {
			 ruleCriteriaLoose = viewText.size() >= viewTextSmallView.size() && viewTextSmallView.size() >= 2;
		}
		if (ruleCriteriaLoose) {
			final boolean isLastMessage;
			if (isHtcMms) {
				// Sense MMS counts as the latest message when the big view has exactly one more
				// entry; other packages need equal sizes.
				isLastMessage =  viewTextSmallView.size() == viewText.size()-1;
			} else {
				isLastMessage =  viewTextSmallView.size() == viewText.size();
			}
			if (isLastMessage) {
				final String contentBigView = (String) viewText.get(viewText.size()-1);
				final String content = getContent();
				if (!content.equals(contentBigView)) {
					final String[] parts = contentBigView.split("\n");
					setContent(parts[parts.length-1]);
				}
			} else {
				// For example, "Ann  hello" gives title "Ann" and content "hello"; a missing or
				// leading double space leaves the rule unmatched.
				final String  titleContent = (String) viewText.get(viewTextSmallView.size());
				final int index = titleContent.indexOf("  ");
				if (index != -1 && index != 0) {
					setTitle(titleContent.substring(0, index));
					setContent(titleContent.substring(index + 2));
				} else {
					isRuleMatched = false;
				}
			}
		} else {
			isRuleMatched = false;
		}
		setRuleMatched(isRuleMatched);
		if (isRuleMatched) {
			final Bitmap bmpPhoto = KSamsungSmsMessage.getContactPhoto(getTitle());
			if (bmpPhoto != null) {
				setBitmap(bmpPhoto);
			}
		}
	}
}
