/*
 * Turns each new line of the expanded notification view into its own cloned message. Static fields
 * remember the previous line list, so lines already shown last time are not emitted again. A title
 * other than the app name means a one-person chat whose lines are used as content directly;
 * otherwise each line is parsed as "sender: text" or "author @ group: text". When too few expanded
 * lines exist, the notification is either reshaped into an app-level message or cleared.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class KWhatsAppMessage extends KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase {
	
	public static final String PACKAGE_NAME = "com.whatsapp";

	public KWhatsAppMessage() {
		super(1002);

	}

	@Override
	protected final boolean isDuplicated(KAbstractNotificationMessage message) {
		return isDuplicated(message, true, true, true);
	}

	@Override
	protected final void rebuildAbove41(List messages) {
		
		List<Object> textObjects = getNotificationBigContentViewTexts();
		// Index of the first line taken as a message; it is one higher on Android 5.0 or higher.
		int startIndex = sIsAndroid50OrHigher ? 4 : 3;
		if (textObjects.size() >= startIndex) {

			List<String> contentStrings = new ArrayList<String>();

			boolean isSinglePerson = !getTitle().toLowerCase().equals("whatsapp");
			// When there is no earlier list, or when the previous message was one-person and this
			// one uses the combined view, only the last and newest line is used.
			if (sLastNotificationBigContentTexts == null ||
					(!isSinglePerson && sLastMessageIsSinglePersonMessage)) {
				contentStrings.add( (String) textObjects.get(textObjects.size() - 1) );
			} else {
				// 去掉上一次已经出现过的消息
                contentStrings.addAll((List) textObjects.subList(startIndex, textObjects.size() ));
				for (int i = startIndex; i < sLastNotificationBigContentTexts.size(); ++i) {
					contentStrings.remove(sLastNotificationBigContentTexts.get(i));
				}
			}

			// If every line was seen before, the newest line is still used, so at least one
			// message is produced.
			if (contentStrings.size() == 0) {
				contentStrings.add( (String) textObjects.get(textObjects.size() - 1) );
			}
			
			for (String contentString : contentStrings) {
				KWhatsAppMessage waMessage = new KWhatsAppMessage();
				waMessage.copyFromMessage(KWhatsAppMessage.this);
				if (isSinglePerson) {
					waMessage.setContent(contentString);
					waMessage.setRuleMatched(true);
				} else {
					/*
					 * * 解析消息如： XXXX @ XXXX(群名)：XXXX(内容) 或
					 * XXXX(作者)：XXXX(内容)
					 */
					String detailMsg = contentString;
					int index = detailMsg.indexOf(": ");

					if (index != -1) {
						String detailMSgContent = detailMsg
								.substring(index + 2);
						String sender = detailMsg.substring(0, index);
						index = detailMsg.indexOf(" @ ");
						// A " @ " at or after three characters before the end of the sender, or
						// found only in the text, is not a group marker. For "Ann @ Team: hi",
						// index 3 is below 10 minus 3, so the title is "Team" and the content
						// "Ann: hi".
						if (index == -1 || index >= sender.length() - 3) {
							// 无群名
							waMessage.setTitle(sender);
							waMessage.setContent(detailMSgContent);
							waMessage.setRuleMatched(true);
						} else {
							// 群消息，有(作者)
							waMessage.setTitle(sender.substring(index + 3));
							
							detailMsg = sender.substring(0, index) + ": "
									+ detailMSgContent;
							waMessage.setContent(detailMsg);
							waMessage.setRuleMatched(true);
						}
					} else {
						waMessage.setRuleMatched(false);
					}

				}
				messages.add(waMessage);
			}
			
			// Saved only after the clones are built, so the removal above always compares against
			// the previous notification's lines; these statics are shared by all instances.
			sLastNotificationBigContentTexts = textObjects;
			sLastMessageIsSinglePersonMessage = isSinglePerson;
		} else if ((textObjects.size() == getNotificationContentViewTexts()
						.size() || (!sIsAndroid50OrHigher && textObjects.size() == 0)) &&
				!getTitle().toLowerCase().equals("whatsapp"))
		{
			// Reached in a one-person chat when the expanded view has no more lines than the
			// normal view, or is empty below 5.0. The sender is moved into the content and the
			// title is set to the app name.
			setIsAppNotificationMessage();
			setContent(getTitle() + ": " + getContent());
			setTitle("WhatsApp");
			setRuleMatched(true);

		} else {
			setTitle(null);
			setContent(null);
			// An empty expanded view with no ticker on 5.0 or higher still counts as a match,
			// though title and content are cleared.
			if(sIsAndroid50OrHigher && textObjects.size() == 0 && StringUtils.isEmpty(getNotificationTickerText())) {
				setRuleMatched(true);
			}else {
				setRuleMatched(false);
			}
		}
	}
	
	/**
	 * 上一条消息
	 */
	private static List<Object> sLastNotificationBigContentTexts = null;
	/**
	 * 上一条消息是单人的
	 */
	private static boolean sLastMessageIsSinglePersonMessage = true;

}
