/*
 * On 4.1 and later the title becomes a fixed string, and the content is taken from the expanded
 * texts or the last normal text. The verdict is left to the base validity check.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KOutlookMessage extends KNotificationMessageIgnoringAndroid40ClassBase {
    public static final String PACKAGE_NAME = "com.outlook.Z7";

    public KOutlookMessage() {
        super(2002);
    }

    @Override
    protected final void rebuildAbove41(final List result) {
        final List<String> normal = getNotificationContentViewTexts();
        final List<String> big = getNotificationBigContentViewTexts();
        setTitle("Outlook");
        // E.g. with 2 normal and 4 expanded texts the content is expanded index 2; with no extra
        // expanded text and no normal text, the base content stays.
        if (big.size() > normal.size()) {
            setContent(big.get(normal.size()));
        } else if (!normal.isEmpty()) {
            setContent(normal.get(normal.size() - 1));
        }
    }
}
