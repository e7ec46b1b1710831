/*
 * Receives cancel broadcasts and passes the package, tag and id they carry to the
 * NotificationListener given at construction. The call is made while holding
 * NotificationListener's static notificationLock, so it runs one at a time with other code that
 * takes that lock.
 */
package com.alterel.screensaversdk.screensaver.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CancelReceiver extends BroadcastReceiver {
    public static final String ACTION_CANCEL = "com.alterel.service.NotificationListener";
    /**
     * Receives every cancel request handled by this receiver; it is set once in the constructor.
     */
    final NotificationListener listener;
    
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_PKG = "pkg";   
    public static final String EXTRA_TAG = "tag";
    

    public CancelReceiver(NotificationListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        } 

        // The lock is taken before the intent is read and released in finally, so it is freed even
        // when cancelNotification throws.
        NotificationListener.notificationLock.lock();

        try {
            String action = intent.getAction();            
            if (ACTION_CANCEL.equals(action)) {
                // An intent without the id extra yields 0, while missing pkg or tag extras come
                // through as null.
                int notificationId = intent.getIntExtra(EXTRA_ID, 0);
                String pkg = intent.getStringExtra(EXTRA_PKG);
                String tag = intent.getStringExtra(EXTRA_TAG);
                this.listener.cancelNotification(pkg, tag, notificationId);
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the listener is printed and swallowed, so a bad cancel
            // request does not escape onReceive.
            e.printStackTrace();
        } finally {
            NotificationListener.notificationLock.unlock();
        }
    }
}
