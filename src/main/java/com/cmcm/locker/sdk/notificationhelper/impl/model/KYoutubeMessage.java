/*
 * Keeps a notification only when the title or the content is the app name, and in the second case
 * swaps them so the app name becomes the title. Any other pair is cleared but still matched. Every
 * instance compares as the same message and reports change type 0.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

/**
 * 只需要通知存在时, Youtube 就显示通知
 * @note title 和 content 要进行交换
 */
public final class KYoutubeMessage extends KNotificationMessageClassBase {
	
	public static final String PACKAGE_NAME = "com.google.android.youtube";
	
	public KYoutubeMessage() {
		super(3001);
	}
	
	@Override
	protected final void rebuild(List messages) {
		
		String title =  getTitle();
		String content = getContent();
		
		if (title.toLowerCase().equals("youtube")) {
			return;
		}
		
		if (content.toLowerCase().equals("youtube")) {
			setTitle(content);
			setContent(title);
		} else {
			setTitle(null);
			setContent(null);
			setRuleMatched(true);
		}
	}
	
	@Override
	protected final boolean isSameMessage(KAbstractNotificationMessage message) {

		// Returning true for any argument makes any two of these notifications count as one.
		return true;
		
	}
	
	@Override
	public final int getChangeType() {
		return 0;
	}
	
	
	

}
