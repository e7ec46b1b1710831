/*
 * Splits content of the form "sender: text" into title and content. Content without such a prefix
 * becomes an app notification titled with the app label.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;

import java.util.List;

public final class KMyWorldMessage extends KNotificationMessageHavingAppNotificationsClassBase {
    public static final String PACKAGE_NAME = "ru.mail.my";

    public KMyWorldMessage() {
        super(1056);
    }

    @Override
    protected final void rebuild(final List result) {
        final String content = getContent();
        final String separator = ": ";
        // A separator at position 0 means there is no sender; e.g. "Club: hi" has index 4, giving
        // title "Club" and content "hi".
        final int separatorIndex = content.indexOf(separator);
        if (separatorIndex == -1 || separatorIndex == 0) {
            setIsAppNotificationMessage();
            // The old title is kept by prefixing it to the content with " - " before the title is
            // replaced.
            setContent(getTitle() + " - " + content);
            String name = null;
            try {
                name = PackageUtil.getAppLabel(PACKAGE_NAME);
            } catch (final RuntimeException e) {
                e.printStackTrace();
            }
            // Falls back to a fixed title when the label lookup throws or returns null.
            setTitle(name == null ? "My World" : name);
            setRuleMatched(true);
        } else {
            setTitle(content.substring(0, separatorIndex));
            setContent(content.substring(separatorIndex + separator.length()));
            setRuleMatched(true);
        }
    }
}
