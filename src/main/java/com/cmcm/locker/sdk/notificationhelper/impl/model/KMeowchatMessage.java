/*
 * Reshapes notifications from the package in PACKAGE_NAME on Android 4.1 and later, using the
 * ticker text and the normal and expanded view texts that the base class captured. From these it
 * decides whether an item is a chat message, an app notification or a rejected one. The base fills
 * title, content and both text lists before it calls rebuildAbove41, and on Android 4.0 and lower
 * rebuildAbove41 is never called.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KMeowchatMessage extends KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase {
    public static final String PACKAGE_NAME = "com.minus.android";

    public KMeowchatMessage() {
        super(1051);
    }

    /**
     * 判断信息是否重复
     *
     * @param other 进行比较的另一个Message
     * @return 两者是否重复
     */
    @Override
    protected final boolean isDuplicated(final KAbstractNotificationMessage other) {
        // A duplicate must also match the ticker text, and it must match both captured view-text
        // lists.
        return super.isDuplicated(other, true, true, true);
    }

    @Override
    protected final void rebuildAbove41(final List result) {
        // An empty or null ticker clears title and content but still counts as matched.
        if (!StringUtils.isEmpty(getNotificationTickerText())) {
            final List<String> big = getNotificationBigContentViewTexts();
            if (big.size() == 0) {
                // With no expanded texts, content containing '@' marks an app notification; if the
                // ticker differs from the content, the ticker becomes the content under a fixed
                // title.
                if (getContent().contains("@")) {
                    if (getNotificationTickerText().equals(getContent())) {
                        setIsAppNotificationMessage();
                        setRuleMatched(true);
                    } else {
                        setTitle("MeowChat");
                        setContent(getNotificationTickerText());
                        setIsAppNotificationMessage();
                        setRuleMatched(true);
                    }
                } else {
                    setRuleMatched(true);
                }
            } else {
                final List<String> normal = getNotificationContentViewTexts();
                // If the expanded view has no more texts than the normal view, the item is flagged
                // as an app notification and then rejected.
                if (big.size() <= normal.size()) {
                    setIsAppNotificationMessage();
                    setRuleMatched(false);
                } else {
                    // Exactly one extra expanded text keeps the title and content that the base
                    // picked.
                    if (big.size() - normal.size() == 1) {
                        setRuleMatched(true);
                    } else {
                        // The first expanded text past the normal ones holds title and body joined
                        // by two spaces; e.g. "Team  see you" has index 4, giving title "Team" and
                        // content "see you".
                        final String title_content = big.get(normal.size());
                        final int index = title_content.indexOf("  "); //标题内容误提取为标题栏
                        // A missing separator, or one at the start, leaves no title, so the item
                        // is rejected as an app notification.
                        if (index == -1 || index == 0) {
                            setIsAppNotificationMessage();
                            setRuleMatched(false);
                        } else {
                            setTitle(title_content.substring(0, index));
                            setContent(title_content.substring(index + "  ".length()));
                            setRuleMatched(true);
                        }
                    }
                }
            }
        } else {
            setTitle(null);
            setContent(null);
            setRuleMatched(true);
        }
    }
}
