/*
 * Handles two title shapes. When the title is the app name, content holding an ASCII ": " or a
 * full-width colon marks an app notification, and any other content clears both fields. For any
 * other title, only the last line of the content is kept. Every branch marks the rule matched, and
 * flagsMask returns 0.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KZelloMessage extends KNotificationMessageHavingAppNotificationsClassBase {

    public static final String PACKAGE_NAME = "com.loudtalks";

    public KZelloMessage() {
        super(1053);
    }

    @Override
    protected int flagsMask() {
        return 0;
    }

    @Override
    protected final void rebuild(List messages) {

        //当标题为 Zello 的时候
        String title = getTitle();
        if (title.equalsIgnoreCase("zello")) {

            String content = getContent();

            boolean hasAssic = content.contains(": ");

            // The escape is the full-width colon, so a separator of either width counts.
            boolean hasDBC = content.contains("\uff1a");
            if (hasAssic || hasDBC) {
                setIsAppNotificationMessage();
                setRuleMatched(true);
            } else {
                setTitle(null);
                setContent(null);
                setRuleMatched(true);
            }
        } else {
            // 只取最后一行
            String content = getContent();
            // For "line1\nline2" the array is [line1, line2] and "line2" is kept; content without
            // newlines is kept whole.
            String[] contentArray = content.split("\n");
            int length = contentArray.length;
            String detailMsg = contentArray[length - 1];
            setContent(detailMsg);
            setRuleMatched(true);
        }
    }
}
