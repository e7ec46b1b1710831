/*
 * Relays the system's minute tick to the TimeTickNotifier given at construction, which then
 * notifies its listeners.
 */
package com.talvelor.ui.cover.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each ACTION_TIME_TICK to the notifier's listeners.
 */
final class TimeTickReceiver extends BroadcastReceiver {

    private TimeTickNotifier notifier;

    TimeTickReceiver(TimeTickNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so extra actions in the filter trigger
        // nothing.
        if (intent != null && Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            notifier.notifyListeners();
        }
    }
}
