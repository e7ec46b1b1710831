/*
 * Decides which list positions swipe dismissal may act on: it refuses positions outside the
 * adapter and any message of type 4000 with id 2, and allows a null message.
 */
package com.talvelor.ui.cover.widget;

import com.dorvonix.swipedismiss.DismissFilter;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;

final class SwipeFilter implements DismissFilter {
    private AdListController owner;

    SwipeFilter(AdListController controller) {
        owner = controller;
    }

    @Override
    public final boolean canDismiss(long id, int position) {
        boolean enabled = false;
        if (owner.getMessageAdapter().getItemCount() > position && position >= 0) {
            KMultiMessage message = (KMultiMessage) owner.getMessageAdapter().getItem(position);
            if (message == null || message.getType() != 4000 || message.getId() != 2) {
                enabled = true;
            }
        }
        return enabled;
    }
}
