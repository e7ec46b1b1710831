/*
 * Wraps a notification entry that carries an action in the locker SDK's multi-message model. The
 * constructor fills each field through the base-class setters and fixes the type at 10. Messages
 * match on type and id alone, expansion and privacy mode are turned off, and the add and remove
 * hooks do nothing.
 */
package com.talvelor.ui.depend;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;

/**
 * 带有Action的消息类型
 */
public final class ActionMessage extends KAbstractMultiMessage {
    public static int DEFAULT_WEIGHT = 21;

    public ActionMessage(int id, long time, String packageName, String title, String summary, IMessageAction action) {
        setType(10);
        setTitle(title);
        setContent(summary);
        setTime(time);
        setAction(action);
        setPackageName(packageName);
        setId(id);
    }

    @Override
    public final boolean isSameMessage(IMessage message) {
        int m = message.getType();
        // Title, content and time play no part here, so a type-10 message whose id is equal counts
        // as the same message even if its text has changed.
        return m == getType() && getId() == message.getId();
    }

    @Override
    protected final void onMessageAdd(IMessage message) {
    }

    @Override
    public final boolean isSupportExpand() {
        return false;
    }

    @Override
    protected final void onMessageRemove(IMessage message) {
    }

    @Override
    public final boolean isSupportPrivacy() {
        return false;
    }
}
