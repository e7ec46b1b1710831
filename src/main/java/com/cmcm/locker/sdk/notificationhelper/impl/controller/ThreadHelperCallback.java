/*
 * Handler callback on the HandlerThread that sends what 1 to onPosted and what 2 to onRemoved on
 * the owning ThreadHelper. Messages whose obj is not an INotificationWrapper, and other what
 * values, are ignored.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.os.Handler;
import android.os.Message;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.INotificationWrapper;

class ThreadHelperCallback implements Handler.Callback {
	final ThreadHelper threadHelper;
	ThreadHelperCallback(ThreadHelper t) {
		threadHelper = t;
	}
	
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof INotificationWrapper) {
            // 1: posted, 2: removed
            switch (msg.what) {
                case 1:
                    // Catching here keeps a failing subclass call from ending the looper thread.
                    try {
                        threadHelper.onPosted((INotificationWrapper) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        threadHelper.onRemoved(((INotificationWrapper) msg.obj));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Returning false lets Handler go on to its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }
}
