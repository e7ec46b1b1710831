/*
 * Simulates the trickle-action broadcast on the looper of the thread that creates it. Message 0
 * sends the broadcast and schedules itself again 60 s later. Message 1 sends it once and then
 * schedules a message 0 after arg1 milliseconds.
 */
package com.drarivik.screensavershared.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class TrickleHandler extends Handler {
    private Context appContext;

    TrickleHandler(ChargeMonitorReceiver cmr, Context c) {
        // Keeps the application context, so the handler does not hold the caller's context.
        appContext = c.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 0:
            {
                Intent i = new Intent(BatteryConstants.trickleAction);
                appContext.sendBroadcast(i);
                // 每60秒模拟一次广播
                sendEmptyMessageDelayed(0, 60000);
            }
            break;
            case 1: {
                Intent i = new Intent(BatteryConstants.trickleAction);
                appContext.sendBroadcast(i);
                // 延迟arg1毫秒后继续模拟广播
                sendEmptyMessageDelayed(0, msg.arg1);
            }
            break;
            default:
                super.handleMessage(msg);
        }
    }
}
