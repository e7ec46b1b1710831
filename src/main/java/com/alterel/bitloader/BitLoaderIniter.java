/*
 * Lazily creates one shared holder for a Context. init must be called before getContext returns
 * anything but null.
 */
package com.alterel.bitloader;

import android.content.Context;

public class BitLoaderIniter {
    private static BitLoaderIniter sInstance = null;
    private Context mContext;

    private BitLoaderIniter() {
        this.mContext = null;
    }

    public static synchronized BitLoaderIniter getInstance() {
        BitLoaderIniter bitLoaderIniter;
        synchronized (BitLoaderIniter.class) {
            if (sInstance == null) {
                sInstance = new BitLoaderIniter();
            }
            bitLoaderIniter = sInstance;
        }
        return bitLoaderIniter;
    }

    public Context getContext() {
        return this.mContext;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so the holder does not keep
        // an activity alive.
        this.mContext = context.getApplicationContext();
    }
}
