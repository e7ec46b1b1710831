/*
 * Receives message updates for AdListController and either applies them at once or queues them.
 * While the main layout can scroll, or older changes still wait in pendingList, each update
 * becomes a MessageChange that is appended to that list. Otherwise it goes straight to
 * handleMessageUpdate.
 */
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
        // Locks this listener only; other code that touches pendingList does not share this
        // lock.
        synchronized (this) {
            new StringBuilder("onChanged anima : ").append(owner.mainLayout.canScroll())
                    .append(" size : ").append(owner.pendingList.size());
            if (owner.mainLayout.canScroll() || owner.pendingList.size() > 0) {
                final MessageChange pending = new MessageChange(messages,
                        changedType, layoutId);
                int size = owner.pendingList.size();
                // Removes the first queued entry equal to the new one, so a repeated change moves
                // to the tail instead of appearing twice; the break also stops the loop before the
                // index passes the shortened list.
                for (int i = 0; i < size; i++) {
                    if (pending.equals(owner.pendingList.get(i))) {
                        owner.pendingList.remove(i);
                        break;
                    }
                }

                owner.pendingList.add(pending);
            } else {
                owner.handleMessageUpdate(layoutId, messages, changedType);
            }
        }
    }
}
