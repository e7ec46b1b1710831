/*
 * Merges the two behaviours. On Android 4.0 and lower rebuild is skipped, the change type is 0 and
 * all messages count as the same. Above that, markers set by rebuildAbove41 hooks choose change
 * type 0 or 1 and limit grouping to messages carrying the same marker. It extends the base class
 * directly, so its markers are separate fields, and its instanceof checks accept only this class
 * and its subclasses.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

/**
 * 拥有程序通知(App Notifications)且不处理Android 4.0或更低的消息类
 */
public class KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase extends KNotificationMessageClassBase {
    private boolean mIsAppNotificationMessage = false;
    /**
     * The add marker is never set once the general marker is set.
     */
    private boolean mIsAppNotificaitonMessageForAdd = false;

    protected KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase(final int type) {
        super(type);
    }

    @Override
    public final int getChangeType() {
        // The checks run in order: platform first, then the general marker (0), then the add
        // marker (1), then the base value.
        return sIsAndroid40 ? 0 : mIsAppNotificationMessage ? 0 : mIsAppNotificaitonMessageForAdd ? 1 : super.getChangeType();
    }

    @Override
    protected final boolean isSameMessage(final KAbstractNotificationMessage message) {
        // On 4.1 and later a marked message groups only with another message carrying the same
        // marker; two unmarked messages fall back to the base check.
        return sIsAndroid40 ||
                ((message instanceof KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase) &&
                        (mIsAppNotificationMessage && ((KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase) message).mIsAppNotificationMessage ||
                                mIsAppNotificaitonMessageForAdd && ((KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase) message).mIsAppNotificaitonMessageForAdd ||
                                !mIsAppNotificationMessage && !((KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase) message).mIsAppNotificationMessage && !mIsAppNotificaitonMessageForAdd && !((KNotificationMessageIgnoringAndroid40HavingAppNotificationsClassBase) message).mIsAppNotificaitonMessageForAdd && super.isSameMessage(message)));
    }

    @Override
    protected final void rebuild(final List result) {
        if (!sIsAndroid40) {
            rebuildAbove41(result);
        }
    }

    protected void rebuildAbove41(final List result) {
        // By default this calls the base rebuild, which does nothing.
        super.rebuild(result);
    }

    protected final void setIsAppNotificationMessage() {
        mIsAppNotificationMessage = true;
        // Hooks that call setRuleMatched(false) afterwards still reject the item, as
        // KMeowchatMessage does.
        setRuleMatched(true);
    }

    protected final void setIsAppNotificationMessageForAdd() {
        if (!mIsAppNotificationMessage) {
            mIsAppNotificaitonMessageForAdd = true;
            setRuleMatched(true);
        }
    }
}
