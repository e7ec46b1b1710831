/*
 * Reads fring notifications as either missed-call notices or chat messages. A normal view with few
 * texts is handled as a call notice, titled from a "new ... from X" title or else "Missed
 * call(s)". Otherwise the last expanded-view text is split into lines, and the first "sender :
 * message" line plus the lines after it form the message.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.app.Notification;

import java.util.List;

public final class KFringMessage extends KNotificationMessageClassBase {   
    public static final String PACKAGE_NAME = "com.fring";
    
    
    public KFringMessage() {
    	super(1057);
    }

    @Override
	protected final int flagsMask() {
		return super.flagsMask() | 
				Notification.FLAG_FOREGROUND_SERVICE | 
				Notification.FLAG_ONGOING_EVENT;
	}
    
    
    @Override
    protected final boolean isDuplicated(KAbstractNotificationMessage prevMessage) {
    	return super.isDuplicated(prevMessage, true, true, true);
    }


	@Override
	protected final void rebuild(List extraMessages) {
		List<String> contentViewTexts = getNotificationContentViewTexts();
	    List<String> bigContentViewTexts = getNotificationBigContentViewTexts();

	    // The limit for the short call-notice layout is 3 normal-view texts on Android 5.0 or
	    // later and 2 before.
	    int normalTextCount = sIsAndroid50OrHigher ? 3 : 2;
	    if (contentViewTexts.size() <= normalTextCount) {
	        String title = getTitle();
	        // Example: "New voicemail from Bob" gives title "Bob". A title such as "Missed call",
	        // or "New call" without " from ", becomes content under the title "Missed call(s)".
	        boolean needMore = !title.toLowerCase().startsWith("new ");
	        if (!needMore) {
	            String key = " from ";
	            int index = title.indexOf(key);
	            if (index != -1) {
	                title = title.substring(index + key.length());
	                setTitle(title);
	                setRuleMatched(true);
	            }
	            else {
	                needMore = true;
	            }
	        }
	        
	        if (needMore) {
	            setTitle("Missed call(s)");
	            setContent(title);
	            setRuleMatched(true);
	        }
	        return;
	    }
	    
	    String text = bigContentViewTexts.get(bigContentViewTexts.size() - 1);
	    String[] msgAry = text.split("\n");
	    // Text without a line break splits into one element, so there is no sender line to use and
	    // the message is cleared and marked unmatched.
	    if (msgAry.length < 2) {
	        setTitle(null);
	        setContent(null);
	        setRuleMatched(false);
	        return;
	    }
	    
	    int index = 0;
	    
	    text = msgAry[index++];
	    
	    String key = " : ";
	    int pos = text.indexOf(key);
	    // A first line without " : ", or one that starts with it, is shown as a call notice.
	    if (pos == -1 || pos == 0) {
	        setTitle("Missed call(s)");
	        setContent(text);
	        setRuleMatched(true);
	        return;
	    }
	    
	    String sender = text.substring(0, pos);
	    text = text.substring(pos + key.length());
	    
	    // Append following lines until the next "sender : message" line
	    for (int i = index; i < msgAry.length; i++) {
	        String line = msgAry[i];
	        if (line.contains(" : ")) {
	            break;
	        }
	        // Example: lines "Ann : hi", "still here", "Bo : yo" give title "Ann" and content
	        // "hi\nstill here".
	        text += "\n" + line;
	    }
	    setTitle(sender);
	    setContent(text);
	    setRuleMatched(true);
	}
}
