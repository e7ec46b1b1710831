/*
 * A broadcast receiver whose onReceive ignores both the context and the intent and does nothing.
 */
package com.eltavio.standard.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
