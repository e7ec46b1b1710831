/*
 * Marks a Chatous notification as the app's own notification when its title, compared ignoring
 * case, is "chatous"; otherwise nothing changes.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KChatousMessage extends KNotificationMessageHavingAppNotificationsClassBase {   
    public static final String PACKAGE_NAME = "com.chatous.chatous";
    
    
    public KChatousMessage() {
    	super(1034);
    }

    @Override
    protected final void rebuild(List extraMessages) {
    	String title = getTitle();
    	if (title != null && "chatous".equals(title.toLowerCase())) {
    		setIsAppNotificationMessage();
    	}
	}
}
