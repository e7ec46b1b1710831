/*
 * Receives screen and battery broadcasts for ScreenSaver2Activity and decides when to request an
 * ad and which trigger to report, using static timestamps and flags on that activity. Battery
 * connect and disconnect each record their own time and zero the other, so at most one is non-zero
 * at a time. Screen-on reads both, and clears them when it makes a request.
 */
package com.drarivik.screensavernew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvelor.cover.data.RequestTrigger;
import com.talvelor.ui.cover.widget.AdListController;

final class ScreenStateReceiver extends BroadcastReceiver {
    private ScreenSaver2Activity activity;

    ScreenStateReceiver(ScreenSaver2Activity screenSaver2Activity) {
        this.activity = screenSaver2Activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    activity.mIsScreenOn = true;
                    // Skips the request when onResume or a click has already asked for one; either
                    // way both flags are cleared below.
                    if (!ScreenSaver2Activity.mHasOnResumeRequest && !ScreenSaver2Activity.mNeedRequestAfterClick) {
                        long pt = System.currentTimeMillis() - ScreenSaver2Activity.mPreBatteryDisconnectTime;
                        long bplt = System.currentTimeMillis() - ScreenSaver2Activity.mPreBatteryConnectTime;
                        RequestTrigger type = RequestTrigger.Type_User_Bright;
                        // A connect or disconnect less than 2800 ms before screen-on is taken as
                        // its cause, checking connect first: connecting 1.5 s before screen-on
                        // reports Type_Battery_Connect. A zeroed timestamp makes the gap equal to
                        // the current time, so it never matches. Otherwise a pending auto
                        // screen-on is consumed, but only while the auto-screen switch is on;
                        // failing that, the trigger is a user brightening.
                        if (bplt < 2800) {
                            type = RequestTrigger.Type_Battery_Connect;
                        } else if (pt < 2800) {
                            type = RequestTrigger.Type_Battery_DisConnect;
                        } else if (AdListController.autoScreenOnRequested && ScreenSaver2Activity.isAutoScreenSwitchOn) {
                            AdListController.autoScreenOnRequested = false;
                            type = RequestTrigger.Type_Msg_AutoBright;
                        }
                        ScreenSaverUtils.logVerbose("Morgan", "ACTION_SCREEN_ON --- isMsgAutoBright is :" + AdListController.autoScreenOnRequested + "  disTime:" + pt + "   conTime:" + bplt + "   taskType:" + type);
                        activity.requestAdByType(type);
                        // Zeroed after use, so a later screen-on is not attributed to the same
                        // battery change.
                        ScreenSaver2Activity.mPreBatteryDisconnectTime = 0;
                        ScreenSaver2Activity.mPreBatteryConnectTime = 0;
                    }

                    ScreenSaver2Activity.mHasOnResumeRequest = false;
                    ScreenSaver2Activity.mNeedRequestAfterClick = false;
                } else if (action.equals("com.cmcm.screensaver.battery_connect")) {
                    // Requests an ad only while the screen is on. With the screen off the time is
                    // still recorded, so the next screen-on can attribute itself to this connect.
                    if (activity.mIsScreenOn) {
                        long cat = System.currentTimeMillis() - ScreenSaver2Activity.mPreBatteryConnectTime;
                        // Requests an ad unless the previous connect was under 1.4 s ago, so a
                        // repeated connect is not counted twice.
                        if (cat >= 1400) {
                            ScreenSaverUtils.logVerbose("Morgan", "SCREEN_LOCKER_BATTERY_CONNECT and screen is on, so request the ad! :");
                            activity.requestAdByType(RequestTrigger.Type_Battery_Connect);
                        }
                    }
                    ScreenSaver2Activity.mPreBatteryConnectTime = System.currentTimeMillis();
                    ScreenSaver2Activity.mPreBatteryDisconnectTime = 0;
                } else if (action.equals("com.cmcm.screensaver.battery_disconnect")) {
                    ScreenSaver2Activity.mPreBatteryDisconnectTime = System.currentTimeMillis();
                    ScreenSaver2Activity.mPreBatteryConnectTime = 0;
                } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    // Clears the pending request flags so the next screen-on decides afresh.
                    activity.mIsScreenOn = false;
                    ScreenSaver2Activity.mHasOnResumeRequest = false;
                    ScreenSaver2Activity.mNeedRequestAfterClick = false;
                }
            }
        }
    }
}
