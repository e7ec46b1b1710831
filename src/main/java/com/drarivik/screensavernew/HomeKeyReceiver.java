package com.drarivik.screensavernew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears CLOSE_SYSTEM_DIALOGS while the screen saver shows; with the reason "homekey" the press time
 * is recorded for ScreenSaver2Helper.IsHomeKeyPressIn5Seconds.
 */
final class HomeKeyReceiver extends BroadcastReceiver {
    private ScreenSaver2Activity activity;

    HomeKeyReceiver(ScreenSaver2Activity screenSaver2Activity) {
        this.activity = screenSaver2Activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent and other actions are ignored.
        if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra(ScreenSaver2Activity.SYSTEM_DIALOG_REASON_KEY);
            // Other reasons close system dialogs too and are not a home press; a missing extra is
            // null and never matches.
            if (ScreenSaver2Activity.SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                ScreenSaver2Helper.setHomekeyPressed();
            }
        }
    }
}
