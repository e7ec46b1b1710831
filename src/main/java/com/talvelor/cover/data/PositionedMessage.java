/*
 * Cover message of type 3004 and id 0 that records a position given at construction; add and
 * remove keep no extra state.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;

public final class PositionedMessage extends KAbstractMultiMessage {
    private int position;

    /**
     * cached becomes the value later returned by getPosition.
     */
    public PositionedMessage(IMessageAction action, int cached, int count) {
        setType(3004);
        setId(0);
        setAction(action);
        position = cached;
    }

    @Override
    protected final void onMessageRemove(IMessage message) {
    }

    @Override
    protected final void onMessageAdd(IMessage message) {
    }

    @Override
    public final boolean isSameMessage(IMessage message) {
        // Type and id are fixed by the constructor, so any two instances match.
        return message.getType() == getType() && getId() == message.getId();
    }

    public final int getPosition() {
        return position;
    }
}
