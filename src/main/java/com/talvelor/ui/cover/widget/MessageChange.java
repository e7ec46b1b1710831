package com.talvelor.ui.cover.widget;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;

/**
 * One message change queued while the list cannot take it: the message, where the sender put it,
 * and the change type (-1 remove, 0 refresh, 1 insert, 2 move to top). Two changes are equal when
 * they carry the same message, so a newer change replaces an older one in the queue.
 */
final class MessageChange {
    /**
     * Set once; equality and hashing rest on this field alone.
     */
    private final KMultiMessage message;
    private final int index;
    private final int type;

    MessageChange(KMultiMessage message, int index, int type) {
        this.message = message;
        this.index = index;
        this.type = type;
    }

    final KMultiMessage getMessage() {
        return message;
    }

    /**
     * The sender's position, kept as given; nothing here checks its range.
     */
    final int getIndex() {
        return index;
    }

    final int getType() {
        return type;
    }

    /**
     * Index and type are left out on purpose, so a new change of any type matches a queued one for
     * the same message.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MessageChange)) {
            return false;
        }
        KMultiMessage otherMessage = ((MessageChange) other).message;
        // Two changes with null messages are equal to each other.
        return message == null ? otherMessage == null : message.equals(otherMessage);
    }

    @Override
    public final int hashCode() {
        // Must stay in step with equals: hashed by the message only, 0 for null.
        return message == null ? 0 : message.hashCode();
    }
}
