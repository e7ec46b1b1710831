/*
 * Default guide entry on the cover with type 3007, id 0 and a plain cover action; adding and
 * removing keep no extra state.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;

public final class GuideDefaultMessage extends KAbstractMultiMessage {
    public GuideDefaultMessage() {
        setType(3007);
        setId(0);
        setAction(new CoverMessageAction());
    }

    @Override
    public final boolean isSameMessage(IMessage message) {
        // Type and id are fixed by the constructor, so every instance matches every other
        // instance.
        return message.getType() == getType() && getId() == message.getId();
    }

    @Override
    protected final void onMessageAdd(IMessage message) {
    }

    @Override
    protected final void onMessageRemove(IMessage message) {
    }
}
