package com.talvelor.ui.cover.widget;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.talvelor.cover.data.MessageUpdateCallback;

/**
 * Monitor notification changed
 */
final class MessageChangeListener implements MessageUpdateCallback {

    private AdListController owner;

    MessageChangeListener(final AdListController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessageUpdate(final int layoutId, KMultiMessage messages, final int changedType) {
        // Locks this listener only; other code that touches pendingMessages does not share this
        // lock.
        synchronized (this) {
            new StringBuilder("onChanged anima : ").append(owner.mainLayout.canScroll())
                    .append(" size : ").append(owner.pendingMessages.size());
            // Once any message is queued, later ones are queued too, so order is kept while
            // scrolling blocks handling.
            if (owner.mainLayout.canScroll() || owner.pendingMessages.size() > 0) {
                final PendingMessage pending = new PendingMessage(messages,
                        changedType, layoutId);
                int size = owner.pendingMessages.size();
                for (int i = 0; i < size; i++) {
                    // An equal pending message is removed and re-added at the end, so each appears
                    // once at its newest position.
                    if (pending.equals(owner.pendingMessages.get(i))) {
                        owner.pendingMessages.remove(i);
                        break;
                    }
                }

                owner.pendingMessages.add(pending);
            } else {
                owner.handleMessage(layoutId, messages, changedType);
            }
        }
    }
}
