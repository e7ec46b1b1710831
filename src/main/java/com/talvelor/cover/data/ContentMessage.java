/*
 * Cover message carrying battery usage texts under type 3003 with a caller-chosen id; messages
 * match when type and id are equal. A removal drops the content, and the message opts out of
 * expansion and privacy handling.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;
import com.talvelor.cover.data.usage.BatteryUsageTexts;

public final class ContentMessage extends KAbstractMultiMessage {

    public static int instanceCount = 0;
    private BatteryUsageTexts content;

    /**
     * @param id      消息ID
     * @param action  消息点击后的操作
     * @param content 显示内容
     */
    public ContentMessage(int id, IMessageAction action, BatteryUsageTexts content) {
        setType(3003);
        setId(id);
        setAction(action);
        this.content = content;
    }

    @Override
    protected final void onMessageRemove(IMessage message) {
        // After any removal getContent2 returns null, so callers must check it.
        this.content = null;
    }

    @Override
    protected final void onMessageAdd(IMessage message) {
    }

    @Override
    public final boolean isSameMessage(IMessage message) {
        // Matching on type and id means posting again with the same id merges instead of adding a
        // duplicate; a null argument throws NullPointerException.
        return message.getType() == getType() && getId() == message.getId();
    }

    public final BatteryUsageTexts getContent2() {
        return content;
    }

    @Override
    public final boolean isSupportExpand() {
        // Both overrides return false, opting this message out of the library's expand and privacy
        // features.
        return false;
    }

    @Override
    public final boolean isSupportPrivacy() {
        return false;
    }
}
