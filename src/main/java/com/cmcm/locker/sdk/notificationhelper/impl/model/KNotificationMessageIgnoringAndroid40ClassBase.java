/*
 * Turns off per-app handling on Android 4.0 and lower: there rebuild does nothing, the change type
 * is 0 and any two messages count as the same. On 4.1 and later each decision goes to an
 * overridable ...Above41 method that defaults to the base behaviour.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

/**
 * 不处理Android 4.0或更低的消息类
 */
public abstract class KNotificationMessageIgnoringAndroid40ClassBase extends KNotificationMessageClassBase {
    protected KNotificationMessageIgnoringAndroid40ClassBase(final int type) {
        super(type);
    }

    @Override
    public final int getChangeType() {
        return sIsAndroid40 ? 0 : getChangeTypeAbove41();
    }

    protected int getChangeTypeAbove41() {
        return super.getChangeType();
    }

    @Override
    protected final boolean isSameMessage(final KAbstractNotificationMessage message) {
        // On 4.0 and lower every message counts as the same, whatever the argument.
        return sIsAndroid40 || isSameMessageAbove41(message);
    }

    protected boolean isSameMessageAbove41(final KAbstractNotificationMessage message) {
        return super.isSameMessage(message);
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
}
