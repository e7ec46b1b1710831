/*
 * Runs on the main looper and turns each spaced-out change queued by CoverMessageManager.onChange
 * into an add, change or remove call on the manager, chosen by the message's what code.
 */
package com.talvelor.cover.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;

/**
 *
 * 在主线程中分发节流后的消息更新。
 *
 */
final class MessageHandler extends Handler {

    private CoverMessageManager manager;

    public MessageHandler(CoverMessageManager operator, Looper looper) {
        super(looper);
        manager = operator;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages still queued after detach are skipped because detach clears the registered
        // flag; unknown codes are ignored too.
        if (manager.registered) {
            IMessage temMsg = (IMessage) msg.obj;
            switch (msg.what) {
                case MESSAGE_REMOVE:
                    manager.removeMessage(temMsg);
                    break;

                case MESSAGE_CHANGE:
                    manager.changeMessage(temMsg);
                    break;

                case MESSAGE_ADD:
                    manager.addMessage(temMsg);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * These codes equal the change types given to onChange, which become the what code unchanged.
     */
    public static final int MESSAGE_REMOVE = -1;
    public static final int MESSAGE_ADD = 1;
    public static final int MESSAGE_CHANGE = 0;
}
