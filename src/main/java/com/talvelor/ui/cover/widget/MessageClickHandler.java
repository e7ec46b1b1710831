/*
 * Handles a tap on a lock-screen message by wrapping its action in a MessageActionRunnable. A
 * message that needs unlocking hands the runnable to the ResultCallback to run later; any other
 * message runs it at once on the calling thread. A null message does nothing.
 */
package com.talvelor.ui.cover.widget;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.talvelor.ui.cover.support.ResultCallback;

/**
 * 锁屏通知点击处理
 */
public class MessageClickHandler {

    private static final String TAG = MessageClickHandler.class.getSimpleName();

    private IMessage message;
    private ResultCallback clickHandler;

    public MessageClickHandler(IMessage message, ResultCallback clickHandler) {
        this.message = message;
        this.clickHandler = clickHandler;
    }

    public final void execute() {
        if (message != null) {
            MessageActionRunnable postAction = new MessageActionRunnable(this, message);
            if (message.needUnlock()) {
                if (this.clickHandler != null) {
                    // With no callback set, the action of a message that needs unlocking is never
                    // run.
                    this.clickHandler.onResult(postAction);
                }
            } else {
                postAction.run();
            }
        }
    }
}
