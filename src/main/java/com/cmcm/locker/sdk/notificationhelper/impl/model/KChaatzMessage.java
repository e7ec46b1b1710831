/*
 * Pulls sender and text from a Chaatz line of the form "name: text". The line is the third
 * expanded-view text when there are more than two, otherwise the content.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KChaatzMessage extends KNotificationMessageIgnoringAndroid40ClassBase {   
    public static final String PACKAGE_NAME = "com.chaatz";
    
    public KChaatzMessage() {
    	super(1033);
    }

	@Override
	protected final void rebuildAbove41(List extraMessages) {
    	String text = null;
    	
    	List<String> texts = getNotificationBigContentViewTexts();
    	if (texts.size() > 2) {
    		text  = texts.get(2);
    	}
    	else {
    		text = getContent(); 
    	}
    	
        if (text == null) {
			return;
		}
    	
        int index = text.indexOf(":");
        // Without a colon there is no sender, so title and content are blanked and the rule is
        // marked unmatched.
        if (index == -1) {
			setRuleMatched(false);
			setTitle("");
			setContent("");
			return;
		}
        
        String title = text.substring(0, index).trim();
        text = text.substring(index + 1).trim();
        
        if (StringUtils.isEmpty(title)) {
        	setRuleMatched(false);
			setTitle("");
			setContent("");
		}
        else if (title.toLowerCase().equals("chaatz")) {
        	setRuleMatched(true);
			setTitle("");
			setContent("");
        }
        else {
        	// Example: " Lee : hello " gives title "Lee" and content "hello"; the match state is
        	// left as it was.
        	setTitle(title);
            setContent(text);
		}
	}
}
