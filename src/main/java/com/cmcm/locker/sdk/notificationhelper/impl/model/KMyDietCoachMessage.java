/*
 * Titles the message with the installed app label of PACKAGE_NAME, and before Android 5.0 uses the
 * third normal view text as the content. The rule counts as matched only when the label lookup
 * returns a non-null label.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;

import java.util.List;

public final class KMyDietCoachMessage extends KNotificationMessageClassBase {
    public static final String PACKAGE_NAME = "com.dietcoacher.sos";

    public KMyDietCoachMessage() {
        super(3002);
    }

    @Override
    protected final void rebuild(final List result) {
        String title = null;
        // If the lookup throws, title and content are cleared and the item is rejected; a null
        // label leaves the verdict to the base validity check.
        try {
            title = PackageUtil.getAppLabel(PACKAGE_NAME);
        } catch (final RuntimeException e) {
            e.printStackTrace();
            setTitle(null);
            setContent(null);
            setRuleMatched(false);
        }
        if (title != null) {
            setTitle(title);
            // Index 2 is read only when at least three normal texts exist, so shorter lists keep
            // the base content.
            if (!sIsAndroid50OrHigher && getNotificationContentViewTexts().size() >= 3) {
                setContent((String) getNotificationContentViewTexts().get(2));
            }

            setRuleMatched(true);
        }
    }
}
