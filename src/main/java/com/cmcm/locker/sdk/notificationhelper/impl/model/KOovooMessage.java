/*
 * For notifications with id 0, 1001 or 1343 whose title equals a fixed app-name string (case
 * ignored), it splits "sender: text" content into title and content. It never calls
 * setRuleMatched, so the base validity check decides.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KOovooMessage extends KNotificationMessageClassBase {
    public static final String PACKAGE_NAME = "com.oovoo";

    public KOovooMessage() {
        super(1014);
    }

    @Override
    protected final void rebuild(final List result) {
        final long id = getId();
        if (id == 0L || id == 1001L || id == 1343L) {
            if (getTitle().equalsIgnoreCase("oovoo")) {
                final String content = getContent();
                // E.g. "Group: hello" has index 5, giving title "Group" and content "hello";
                // content without the separator is left unchanged.
                final int index = content.indexOf(": ");
                if (index != -1) {
                    final String title = content.substring(0, index);
                    final String newContent = content.substring(index + ": ".length());
                    setTitle(title);
                    setContent(newContent);
                }
            }
        }
    }
}
