/*
 * Models Gmail notifications and compares messages with whitespace stripped from the content. The
 * rebuild titles matched messages "Gmail" and picks content from how many texts the normal and
 * expanded views hold. A single mail uses the original title plus a normal-view text, or the one
 * extra expanded text. Several extra expanded texts each produce a copy added to extraMessages.
 * Layouts with too few texts clear the message and mark it unmatched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KGmailMessage extends KNotificationMessageIgnoringAndroid40ClassBase {   
	public static final String PACKAGE_NAME = "com.google.android.gm";
    private static final String TITLE = "Gmail";
    
    public KGmailMessage() {
    	super(2001);
    }
	
    @Override
	protected final boolean equals(KAbstractMessage other) {
    	if (other == null) {
    		return false;
    	}
    	// Whitespace is stripped, so "Hi there" and "Hi\nthere" both compare as "Hithere" and
    	// count as equal content.
    	boolean doMatch = getType() == other.getType();
    	String content = getContent().replaceAll("\\s", "");
    	String otherContent = other.getContent().replaceAll("\\s", "");
    	return (doMatch &&
    			content.equals(otherContent) && 
    			getTitle().equals(other.getTitle()) && 
    			getPackageName().equals(other.getPackageName()));
    }

    @Override
	public final int hashCode() {
		// Built from the same four fields equals compares, with content stripped the same way, so
		// messages that are equal get equal hashes.
		int hash = 0x735df9b1, c;
		String str = String.valueOf(getType() << (getType() + 8));
		c = str.hashCode();
		hash = (hash ^ c) << 1;
		c = getPackageName().hashCode();
		hash = (hash ^ c) >> 1;
		c = getTitle().hashCode();
		hash = (hash ^ c) << 2;
		c = getContent().replaceAll("\\s", "").hashCode();
		hash = (hash ^ c) << 1;
		return hash;
	}

    @Override
	protected final void rebuildAbove41(List extraMessages) {
    	List<String> contentViewTexts = getNotificationContentViewTexts();
    	List<String> contentViewBigTexts = getNotificationBigContentViewTexts();
    	int oldVersionTypeIndex = 1;
    	int newVersionTypeIndex = 2;
    	
    	if(sIsAndroid50OrHigher) {
    		if (contentViewTexts.size() >= 3) {
    			// A non-blank third normal-view text, or exactly one more expanded text than
    			// normal texts, is read as a single mail.
    			if(!StringUtils.isBlank(contentViewTexts.get(newVersionTypeIndex)) ||
    					(contentViewBigTexts.size() - contentViewTexts.size() == 1)){
    				String content = contentViewTexts.get(newVersionTypeIndex);
    				String newTitle = getTitle();
    				setTitle(TITLE);
    				if (StringUtils.isBlank(content)) {
    					// Example: 3 normal texts and 4 expanded texts take content from expanded
    					// index 3, the one text beyond the normal view.
    					setContent(contentViewBigTexts.get(contentViewTexts.size()));
    				} else {
    					// The content becomes the original title, two spaces, then the third
    					// normal-view text.
    					setContent(newTitle + "  " +content);
    				}
    			}else {
    				if (contentViewBigTexts.size() <= contentViewTexts.size()) {
    					setTitle(null);
    					setContent(null);
    					setRuleMatched(false);
    				}else {
    					setTitle(TITLE);
    					// Each extra expanded text, from the last down to the index equal to the
    					// normal-view count, is set as content and copied into a new message. This
    					// message keeps the last one set.
    					for (int i = contentViewBigTexts.size() - 1; i >= contentViewTexts.size(); i--) {
							String content = contentViewBigTexts.get(i);
							setContent(content);
							KGmailMessage message = new KGmailMessage();
							message.copyFromMessage(this);
							extraMessages.add(message);
    					}
    				}
    			}
			}else {
				setTitle(null);
				setContent(null);
				setRuleMatched(false);
			}
    	}else {
    		if (contentViewTexts.size() >= newVersionTypeIndex + 1) {
    			String firstContentInfo = contentViewTexts.get(oldVersionTypeIndex);
    			// Before 5.0, an "@" in the second normal-view text marks a single mail, whose
    			// content is the original title plus the last normal-view text.
    			if (firstContentInfo.contains("@")) {
    				String content = contentViewTexts.get(contentViewTexts.size() - 1);
    				String newTitle = getTitle();
    				setTitle(TITLE);
    				setContent(newTitle + "  " +content);
				}else {
					if (contentViewBigTexts.size() <=  contentViewTexts.size()) {
						setTitle(null);
						setContent(null);
						setRuleMatched(false);
					} else {
						setTitle(TITLE);
						// Exactly one extra expanded text becomes the content, and no copies are
						// made.
						if(contentViewBigTexts.size() - contentViewTexts.size() == 1){
    						setContent(contentViewBigTexts.get(contentViewTexts.size())) ;
						}else {
							for (int i = contentViewBigTexts.size() - 1; i >= contentViewTexts.size(); i--) {
								String content = contentViewBigTexts.get(i);
								setContent(content);
								KGmailMessage message = new KGmailMessage();
								message.copyFromMessage(this);
								extraMessages.add(message);
							}
						}
					}
				}
			}else {
				setTitle(null);
				setContent(null);
				setRuleMatched(false);
			}
    	}
    	// Every branch reaches this line, so no Gmail message keeps a bitmap.
    	setBitmap(null);
	}
}
