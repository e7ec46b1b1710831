/*
 * Defines the message for this package with a change type that is always 0.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.app.Notification;

import java.util.List;

public final class KCmsMessage extends KNotificationMessageClassBase {
    public static final String PACKAGE_NAME = "com.alterel.security";
    
    public KCmsMessage() {
    	super(12);
    }

    
	@Override
	public final int getChangeType() {
		return 0;
	}

	@Override
    protected final boolean isSameMessage(KAbstractNotificationMessage msg) {
    	// Returning true for any argument, including null, makes every message count as the same
    	// message.
    	return true;
    }
	
	@Override
	protected final void rebuild(List extraMessages) {
		
		Notification n = getRawNotification().getNotification();
		int level = n.iconLevel;
	}
}
