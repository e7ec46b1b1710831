/*
 * Adds two app-notification markers that hooks can set: a general one and a "for add" one. They
 * override the change type with 0 or 1 and make grouping depend on matching markers, falling back
 * to the base rules only when neither message has a marker. Both setters also mark the rule
 * matched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

/**
 * 拥有程序通知(App Notifications)的Notification消息应该从此类继承
 */
public abstract class KNotificationMessageHavingAppNotificationsClassBase extends KNotificationMessageClassBase {
    private boolean mIsAppNotificationMessage = false;
    /**
     * This marker is set only while the general marker is unset, and the general marker takes
     * precedence in getChangeType.
     */
    private boolean mIsAppNotificaitonMessageForAdd = false;

    protected KNotificationMessageHavingAppNotificationsClassBase(final int type) {
        super(type);
    }

    @Override
    public final int getChangeType() {
        // E.g. the general marker gives 0, only the add marker gives 1, and neither gives the base
        // change type.
        return mIsAppNotificationMessage ? 0 : mIsAppNotificaitonMessageForAdd ? 1 : super.getChangeType();
    }

    @Override
    protected final boolean isSameMessage(final KAbstractNotificationMessage message) {
        // Messages are the same when both carry the general marker, both carry the add marker, or
        // neither carries any marker and the base check agrees.
        return (message instanceof KNotificationMessageHavingAppNotificationsClassBase) &&
                (mIsAppNotificationMessage && ((KNotificationMessageHavingAppNotificationsClassBase) message).mIsAppNotificationMessage ||
                        mIsAppNotificaitonMessageForAdd && ((KNotificationMessageHavingAppNotificationsClassBase) message).mIsAppNotificaitonMessageForAdd ||
                        !mIsAppNotificationMessage && !((KNotificationMessageHavingAppNotificationsClassBase) message).mIsAppNotificationMessage && !mIsAppNotificaitonMessageForAdd && !((KNotificationMessageHavingAppNotificationsClassBase) message).mIsAppNotificaitonMessageForAdd && super.isSameMessage(message));
    }

    protected final void setIsAppNotificationMessage() {
        mIsAppNotificationMessage = true;
        // A hook that calls setRuleMatched afterwards overrides this verdict.
        setRuleMatched(true);
    }

    protected final void setIsAppNotificationMessageForAdd() {
        if (!mIsAppNotificationMessage) {
            mIsAppNotificaitonMessageForAdd = true;
            setRuleMatched(true);
        }
    }
}
