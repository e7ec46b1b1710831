/*
 * Runs the click action of one lock-screen message. It fetches the message's IMessageAction and,
 * if there is one, calls onAction with the argument 2; a message without an action does nothing.
 */
package com.talvelor.ui.cover.widget;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.ui.cover.NoOpRunnable;

/**
 * 锁屏通知点击处理
 */
final class MessageActionRunnable extends NoOpRunnable {

    private IMessage message;

    MessageActionRunnable(final MessageClickHandler messageClickHandler,
                          final IMessage message) {
        this.message = message;
    }

    @Override
    public final void run() {
        IMessageAction action = this.message.getAction();
        if (action != null) {
            action.onAction(2);
        }
    }
}
