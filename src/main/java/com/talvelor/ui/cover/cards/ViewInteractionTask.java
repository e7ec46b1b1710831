/*
 * Runnable that NativeAdHolder passes to BigAdMessage2.bindView. When run, it logs under
 * NativeAdHolder's tag and sends action code 3 to the message's action, if one is set.
 */
package com.talvelor.ui.cover.cards;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavershared.util.MLog;

/**
 * Notifies the message's action once the ad view has been registered for
 * interaction.
 */
final class ViewInteractionTask implements Runnable {

    private KMultiMessage msg;

    ViewInteractionTask(NativeAdHolder holder, KMultiMessage msg) {
        this.msg = msg;
    }

    @Override
    public final void run() {
        MLog.d(NativeAdHolder.TAG, "registerViewForInteraction runnable done");
        // msg is not null here, because NativeAdHolder returns early on a null message before
        // building this task.
        IMessageAction action = msg.getAction();
        if (action != null) {
            action.onAction(3);
        }
    }

}
