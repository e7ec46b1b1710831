/*
 * Stand-in for the Baidu location SDK's client, under the name BaiduLocationProvider calls (the SDK
 * and its native library can't be had). Started, it tells its listener, on the main thread, that no
 * fix could be had, so the app's chain goes on to the next provider.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private d_2 listener;
    private boolean started;

    public h_2(Context context) {
    }

    /** Registers the listener. */
    public void b(d_2 listener) {
        this.listener = listener;
    }

    /** Takes the options; there is no fix to apply them to. */
    public void a(LocationClientOption option) {
    }

    /** Whether the client is started. */
    public boolean b() {
        return started;
    }

    /** Starts the client. */
    public void c() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    listener.a(new BDLocation());
                }
            }
        });
    }

    /** Stops the client. */
    public void d() {
        started = false;
    }
}
