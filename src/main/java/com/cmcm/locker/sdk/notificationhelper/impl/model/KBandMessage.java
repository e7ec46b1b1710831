/*
 * Marks a Band notification as the app's own notification when its title, compared ignoring case,
 * is "band"; any other title, or a null one, leaves the message as it was.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KBandMessage extends KNotificationMessageHavingAppNotificationsClassBase {   
    public static final String PACKAGE_NAME = "com.nhn.android.band";
    
    public KBandMessage() {
    	super(1029);
    }
    
    @Override
    protected final void rebuild(List extraMessages) {
    	String title = getTitle();
    	if (title != null && "band".equals(title.toLowerCase())) {
    		setIsAppNotificationMessage();
    	}
	}
}
