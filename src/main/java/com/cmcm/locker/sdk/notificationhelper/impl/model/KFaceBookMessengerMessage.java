/*
 * Treats a Messenger notification with no bitmap as the app's own notification; one with a bitmap
 * keeps its title and content.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KFaceBookMessengerMessage extends KNotificationMessageHavingAppNotificationsClassBase {   
    public static final String PACKAGE_NAME = "com.facebook.orca";
    
    public KFaceBookMessengerMessage() {
    	super(1003);
    }

    @Override
    protected void rebuild(List extraMessages) {
    	if (getBitmap() == null) {
    		setIsAppNotificationMessage();
    	}
	}
}
