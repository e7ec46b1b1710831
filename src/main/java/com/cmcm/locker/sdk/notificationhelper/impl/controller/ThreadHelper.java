/*
 * Moves notification post and removal events from the caller onto one HandlerThread named
 * THREAD_TAG. There ThreadHelperCallback dispatches them to the abstract onPosted and onRemoved,
 * so subclass handling runs in arrival order on that thread. The thread starts lazily on the first
 * post. A removal that arrives before any post, or after onDestroy, is silently dropped because
 * mHandler is null. After onDestroy, the next post builds a fresh thread.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.app.Notification;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.INotificationWrapper;

public abstract class ThreadHelper extends KMessageAbstractProvider {

    public static final String THREAD_TAG = "KMessageManager";

    /**
     * These codes must match the case labels 1 and 2 in ThreadHelperCallback.
     */
    private static final int HANDLER_WHAT_POSTED = 1;
    private static final int HANDLER_WHAT_REMOVED = 2;

    /**
     * The callback keeps a reference to this instance so it can call onPosted and onRemoved.
     */
    private Handler.Callback mCallback = new ThreadHelperCallback(this);

    HandlerThread mHandlerThread = null;
    Looper mLooper = null;
    Handler mHandler = null;

    /**
     * Runs only while mLooper is null. HandlerThread.getLooper waits for the started thread to
     * prepare its looper and returns null if the thread is not alive; in that case no handler is
     * made and posts are dropped.
     */
    private void lazyInitialize() {
        if (mLooper == null) {
            mHandlerThread = new HandlerThread(THREAD_TAG);
            // catch thread error
            mHandlerThread.setUncaughtExceptionHandler(new ThreadHelperExceptionHandler(this));
            try {
                mHandlerThread.start();
            } catch (IllegalThreadStateException e) {
                e.printStackTrace();
            }
            mLooper = mHandlerThread.getLooper();
            if (mLooper != null) {
                mHandler = new Handler(mLooper, mCallback);
            }
        }
    }

    public final void onDestroy() {
        try {
            if (mLooper != null) {
                // Looper.quit discards pending posted and removed events without handling them.
                mLooper.quit();
            }
            mLooper = null;
            mHandler = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public final void onPostPkgAndNotification(String packageName,
                                               Notification notification, long postTime) {}

    /**
     * 接受到一条新消息
     *
     * @param sbn
     *            通知
     */
    protected abstract void onPosted(INotificationWrapper sbn);

    /**
     * 通知被删除
     *
     * @param sbn
     *            通知
     */
    protected abstract void onRemoved(INotificationWrapper sbn);

    /**
     * Only posts start the thread, so the first event ever handled is a post.
     */
    public final void onNotificationPosted(INotificationWrapper sbn) {
        lazyInitialize();
        if (mHandler != null) {
            mHandler.obtainMessage(HANDLER_WHAT_POSTED, sbn).sendToTarget();
        }
    }

    /**
     * Does not initialize; with no handler yet, the removal is lost.
     */
    public final void onNotificationRemoved(INotificationWrapper sbn) {
        if (mHandler != null) {
            mHandler.obtainMessage(HANDLER_WHAT_REMOVED, sbn).sendToTarget();
        }
    }
}
