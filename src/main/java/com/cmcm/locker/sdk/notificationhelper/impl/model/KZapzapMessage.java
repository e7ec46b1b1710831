/*
 * When at least four expanded-view lines exist, reads the fourth one as the message. If the title
 * is the app name, that line is parsed as "sender: text" or "author @ group: text"; otherwise the
 * line is used as the content unchanged. With fewer lines nothing changes and no rule flag is set.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KZapzapMessage extends KNotificationMessageClassBase {

	public static final String PACKAGE_NAME = "org.telegram.messenger.erick";

	public KZapzapMessage() {
		super(1031);
	}

    @Override
    protected final void rebuild(List messages) {

    	List<Object> textObjects = getNotificationBigContentViewTexts();
		// get(3) below needs at least four lines.
		if (textObjects.size() >= 4) {

			if (getTitle().toLowerCase().equals("zapzap")) {
				/*
				 * * 解析消息如： XXXX @ XXXX(群名)：XXXX(内容) 或
				 * XXXX(作者)：XXXX(内容)
				 */
				String detailMsg = (String) textObjects.get(3);
				int index = detailMsg.indexOf(": ");

				if (index != -1) {
					String detailMSgContent = detailMsg
							.substring(index + 2);
					String sender = detailMsg.substring(0, index);
					index = detailMsg.indexOf(" @ ");
					// For "Bo @ Crew: yo", index 2 is below sender length 9 minus 3, so the title
					// is "Crew" and the content "Bo: yo".
					if (index == -1 || index >= sender.length() - 3) {
						// 无群名
						setTitle( sender);
						setContent( detailMSgContent);
					} else {
						// 群消息，有(作者)
						setTitle(sender.substring(index + 3));
						
						detailMsg = sender.substring(0, index) + ": "
								+ detailMSgContent;
						setContent( detailMsg);
					}
				} else {
					// Without a separator, the whole line becomes the content and the title stays
					// as it was.
					setContent(detailMsg);
				}
			} else {
				String detailMsg = (String) textObjects.get(3);
				setContent(detailMsg);
			}
		}
    }
    
	
}
