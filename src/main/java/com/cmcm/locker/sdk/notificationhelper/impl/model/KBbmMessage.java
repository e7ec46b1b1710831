/*
 * Rebuilds BBM notifications titled "bbm" into sender and text. It splits the last expanded-view
 * line at its first ": ", and any other notification passes through unchanged.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KBbmMessage extends KNotificationMessageClassBase {   
    public static final String PACKAGE_NAME = "com.bbm";
    
    public KBbmMessage() {
    	super(1017);
    }

    @Override
    protected final boolean isDuplicated(KAbstractNotificationMessage prevMessage) {
    	return super.isDuplicated(prevMessage, true, true, true);
    }
    
    @Override
    protected final void rebuild(List extraMessages) {
    	if (!getTitle().toLowerCase().equals("bbm")) {
    		return;
    	}
    	
    	List<String> texts = getNotificationBigContentViewTexts();
    	// With fewer than two expanded texts there is no message line to split.
    	if (texts.size() < 2) {
    		return;
    	}
    	
    	String lastLine = texts.get(texts.size() - 1);
    	
    	int index = lastLine.indexOf(": ");
    	if (index != -1) {
    		// Example: "Ann: hi there" gives title "Ann" and content "hi there"; a line without ":
    		// " keeps the original title and content.
    		setTitle(lastLine.substring(0, index));
    		setContent(lastLine.substring(index + 2));
    	}
	}
}
