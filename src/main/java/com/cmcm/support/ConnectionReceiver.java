package com.cmcm.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When a network comes up, sends the cached reports after the retry delay.
 */
class ConnectionReceiver extends BroadcastReceiver {

    final SupportClient owner;

    ConnectionReceiver(SupportClient supportclient) {
        owner = supportclient;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a handler there is nothing to post to. A broadcast for a lost connection is
        // ignored.
        if (owner.handler != null && NetworkUtil.isNetworkAvailable(context)) {
            // Removing first keeps repeated broadcasts from queuing several sends.
            owner.handler.removeCallbacks(owner.delayedTask);
            owner.handler.postDelayed(owner.delayedTask, owner.getConfig().getRetryDelay());
        }
    }
}
