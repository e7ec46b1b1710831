package com.alterel.screensaversdk.screensaver.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the :worker process, where the screen saver runs, alive. Every process starts it from
 * ScreenSaverHelper.init, so starting any part of the app brings the worker up (its
 * ScreenSaverApplication.onCreate does the worker's setup).
 */
public class ScreenSaverService extends Service {

    /**
     * Calling this while the service runs only delivers another onStartCommand.
     */
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, ScreenSaverService.class));
        } catch (Exception e) {
            // Background starts can be refused; the next process start tries again.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after being killed, which brings the worker back.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Nothing can bind; the service is only ever started.
        return null;
    }
}
