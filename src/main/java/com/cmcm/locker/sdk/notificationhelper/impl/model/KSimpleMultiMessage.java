package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;

/**
 * Groups messages that are the same as its newest one and shows that newest message.
 */
public final class KSimpleMultiMessage extends KAbstractMultiMessage {

    public KSimpleMultiMessage(IMessage message) {
        super(message);
    }

    @Override
    protected void onMessageAdd(IMessage message) {
        // The group always takes on the data of the message just added.
        copyFromMessage(message);
    }

    @Override
    protected void onMessageRemove(IMessage message) {
        // An emptied group keeps showing the data of the last message removed.
        if (getCount() > 0) {
            copyFromMessage((IMessage) getList().get(0));
        }
    }

    /**
     * A group given here (the cover looks its cards up by their group) is matched by its newest
     * message.
     */
    @Override
    public final boolean isSameMessage(IMessage message) {
        if (message instanceof KAbstractMultiMessage && ((KAbstractMultiMessage) message).getCount() > 0) {
            message = (IMessage) ((KAbstractMultiMessage) message).getList().get(0);
        }
        // An empty group matches any message, and null never matches.
        return message != null && (getCount() == 0 || ((IMessage) getList().get(0)).isSameMessage(message));
    }
}
