/*
 * Runnable passed to BigAdMessage.bindView. When run, it sends action code 3 to the message's
 * action, and does nothing if the message has no action.
 */
package com.talvelor.ui.cover.cards;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.cover.data.BigAdMessage;

final class BigAdInteractionTask implements Runnable {

    private BigAdMessage message;

    BigAdInteractionTask(BigAdHolder holder, BigAdMessage message) {
        this.message = message;
    }

    @Override
    public final void run() {
        IMessageAction action = message.getAction();
        if (action != null) {
            action.onAction(3);
        }
    }

}
