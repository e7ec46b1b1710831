/*
 * Multi-message without expand or privacy support that counts another message as the same when
 * type and id both match, so CoverMessageManager merges such pairs into one entry. Adding or
 * removing members changes none of its own fields.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;

/**
 * 不支持展开的消息
 *
 */
public final class MessageWithoutExpand extends KAbstractMultiMessage{

    /**
     * 计数消息的条数
     */
    static public int messageCounter = 0;

    @Override
    public final boolean isSupportExpand() {
        return false;
    }

    @Override
    public final boolean isSupportPrivacy() {
        return false;
    }

    @Override
    public final boolean isSameMessage(IMessage msg) {
        return msg.getType() == this.getType() && this.getId()==msg.getId();
    }

    @Override
    protected void onMessageRemove(IMessage msg) {
    }

    @Override
    protected void onMessageAdd(IMessage msg) {
    }

}
