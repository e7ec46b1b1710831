/*
 * Splits a Between notification's content at its first colon into sender and text. Content without
 * a usable sender is treated as the app's own notification.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KBetweenMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "kr.co.vcnc.android.couple";
	
    public KBetweenMessage() {
    	super(1044);
    }
    
    @Override
	protected final void rebuild(List extraMessages) {
    	
    	// Any title other than "between", compared ignoring case, clears the message and marks it
    	// unmatched.
    	if (!getTitle().toLowerCase().equals("between")) {
    		setTitle(null);
    		setContent(null);
    		setRuleMatched(false);
    		return;
    	}
    	
    	String content = getContent();
    	int index = content.indexOf(":");
    	
    	if (index != -1) {
    		// Index 0 means the content begins with a colon, so there is no sender.
    		if (index <= 0) {
    			setIsAppNotificationMessage();
    			setRuleMatched(true);
    			return;
    		}
    		
    		String key = content.substring(0, index);
    		// A space before the colon means the part is not taken as a name. For example, "New
    		// message: x" becomes an app notification, while "Kim:hi" gives title "Kim" and
    		// content "hi".
    		if (key.contains(" ")) {
    			setIsAppNotificationMessage();
    		}
    		else {
    			key = content.substring(0, index);
    			setTitle(key);
    			key = content.substring(index + 1);
    			setContent(key);
    		}
    	}
    	else {
    		setIsAppNotificationMessage();
    	}
    	setRuleMatched(true);
	}
}
