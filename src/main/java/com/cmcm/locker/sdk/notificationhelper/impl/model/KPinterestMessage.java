/*
 * When the title equals the app name (case ignored), content "sender: text" is split into title
 * and content. Without a separator, or with any other title, the item becomes a matched app
 * notification.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KPinterestMessage extends KNotificationMessageHavingAppNotificationsClassBase {
    public static final String PACKAGE_NAME = "com.pinterest";

    public KPinterestMessage() {
        super(1048);
    }

    @Override
    protected final void rebuild(final List result) {
        final String title = getTitle();
        if (title.equalsIgnoreCase("pinterest")) {
            final String content = getContent();
            final String separator = ": ";
            // E.g. "Board: nice" has index 5, giving title "Board" and content "nice".
            final int seperatorIndex = content.indexOf(separator);
            if (seperatorIndex != -1) {
                if (seperatorIndex == 0) {
                    // A separator at position 0 leaves no sender, so the item is cleared and
                    // rejected.
                    setTitle(null);
                    setContent(null);
                    setRuleMatched(false);
                } else {
                    setTitle(getContent().substring(0, seperatorIndex));
                    setContent(getContent().substring(seperatorIndex + separator.length()));
                    setRuleMatched(true);
                }
            } else {
                //titled pinterest without a sender separator is treated as app notification
                setIsAppNotificationMessage();
                setRuleMatched(true);
            }
        } else {
            setIsAppNotificationMessage();
            setRuleMatched(true);
        }
    }
}
