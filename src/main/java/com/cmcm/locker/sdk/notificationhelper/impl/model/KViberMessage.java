/*
 * Rebuilds a notification from its ticker text. A "sender: text" ticker becomes title and content,
 * and an empty ticker or one that is just the app name clears both. A ticker without the separator
 * is treated as a call: each line read from the expanded view becomes its own cloned message. The
 * mIsCall and mTypeChange flags are copied into those clones, decide isSameMessage and
 * getChangeType, and mark the last clone.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

/**
 * 处理 Viber 的通知过滤
 */
public final class KViberMessage extends KNotificationMessageClassBase {

	public static final String PACKAGE_NAME = "com.viber.voip";
	
	/**
	 * Set in rebuild when the ticker has no ": " separator; any two messages that both have it set
	 * compare as the same.
	 */
	private boolean mIsCall = false;
	/**
	 * Only the clone built from the last expanded-view line gets this set, so getChangeType
	 * reports 0 for that clone.
	 */
	private boolean mTypeChange = false;
	
	public KViberMessage() {
		super(1046);

	}
	
	@Override
	public final int getChangeType()
	{
		if(mTypeChange)
		{
			return 0;
		}
		return super.getChangeType();
	}
	
	@Override
	protected final boolean isSameMessage(KAbstractNotificationMessage message) {
		
		// Call messages match each other whatever their text, a call never matches a non-call, and
		// two non-calls fall back to the base comparison.
		return 
				message instanceof KViberMessage &&
				(mIsCall && ((KViberMessage) message).mIsCall ||
						!mIsCall && !((KViberMessage) message).mIsCall && super.isSameMessage(message));
	}
	@Override
	protected final void rebuild(List messages) 
	{
		
		String notificationTickerText = getNotificationTickerText();
		if (StringUtils.isEmpty(notificationTickerText) || notificationTickerText.equalsIgnoreCase("viber")) 
		{

            setTitle(null);
            setContent(null);

			setRuleMatched(true);
		} 
		else
		{
			// For ticker "Ann: hi", index is 3, giving title "Ann" and content "hi"; a separator
			// at position 0 leaves no sender, so the rule fails.
			int index = notificationTickerText.indexOf(": ");
			if (index != -1) 
			{
				if (index == 0) 
				{
					setTitle(null);
					setContent(null);
					setRuleMatched(false);
				} else
				{
					setTitle(notificationTickerText.substring(0, index));
					setContent(notificationTickerText.substring(index + 2));
					setRuleMatched(true);
				}
			} else 
			{
				//TickerText 中没有分隔符, 使用 bigView 的内容;
				mIsCall = true;
				List<Object> textObjects = getNotificationBigContentViewTexts();
				// Lines before this index are not taken as message lines, and the index moves up
				// by one on Android 5.0 or higher.
				int startIndex = sIsAndroid50OrHigher ? 4 : 3;
				if (textObjects.size() > startIndex) 
				{
					for(int i = startIndex; i < textObjects.size(); i++) 
					{
						KViberMessage viberMessage = new KViberMessage();
						viberMessage.copyFromMessage(this);
						viberMessage.mIsCall = mIsCall;
						viberMessage.mTypeChange = mTypeChange;
						viberMessage.setContent((String) textObjects.get(i));
						
						if (i == textObjects.size() - 1) {
							viberMessage.mTypeChange = true;
						}
						
						// Each clone is inserted at the front, so after the loop the last line
						// sits first in the list.
						messages.add(0, viberMessage);
					}
				}
			}
		}
	}

}
