/*
 * Runs a single named HandlerThread, started lazily by whichever static method is called first,
 * and sends posts, delayed posts and callback removals to a Handler bound to its looper. Each
 * public method holds the class lock around ensureStarted, so the thread and its handler are
 * created only once.
 */
package com.drarivik.screensavershared.base;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundThread extends HandlerThread {
    private static BackgroundThread instance;
    private static Handler handler;

    public BackgroundThread() {
        super("BackgroundThread");
    }

    public static Handler getHandler() {
        synchronized (BackgroundThread.class) {
            ensureStarted();
            return handler;
        }
    }

    public static void post(Runnable r) {
        synchronized (BackgroundThread.class) {
            ensureStarted();
            handler.post(r);
        }
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        synchronized (BackgroundThread.class) {
            ensureStarted();
            handler.postDelayed(r, delayMillis);
        }
    }

    /**
     * Callers must hold the class lock. HandlerThread.getLooper waits until the new thread has
     * prepared its looper, so the handler is never built on a missing looper.
     */
    private static void ensureStarted() {
        if (instance == null) {
            instance = new BackgroundThread();
            instance.start();
            handler = new Handler(instance.getLooper());
        }
    }
    /**
     * Drops only pending posts of this exact Runnable, and starts the thread if nothing has yet.
     */
    public static void removeTask(Runnable r) {
        synchronized (BackgroundThread.class) {
            ensureStarted();
            handler.removeCallbacks(r);
        }
    }
}
