/*
 * Base for message providers that push message changes to a registered KMessageObserver.
 * registerObserver stores the Context and observer and runs the subclass hook init,
 * unRegisterObserver runs unInit and clears them, and subclasses report changes through
 * onMessageChange. Registration, unregistration and change delivery share one static lock, so they
 * run one at a time across every provider instance.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageObserver;
import com.cmcm.locker.sdk.notificationhelper.impl.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class KMessageAbstractProvider {
    private static final String TAG = KMessageAbstractProvider.class
            .getSimpleName();
    /**
     * Static, so one lock guards all subclasses and instances together; because it is reentrant,
     * an observer callback on the same thread can call register or unregister without deadlocking.
     */
    private static final Lock sLock = new ReentrantLock();

    private final List mObservers = new ArrayList();
    protected Context mContext = null;
    private boolean mInitialized = false;

    public final Context getContext() {
        return this.mContext;
    }

    protected void init() {}

    /**
     * Calls onRemove on each observer without taking sLock.
     */
    public final void notifiObserver(IMessage message) {
        final Iterator iterator = this.mObservers.iterator();
        while (iterator.hasNext()) {
            ((KMessageObserver) iterator.next()).onRemove(message);
        }
    }

    protected final boolean onMessageChange(int type, IMessage message) {
        // Returns true whenever the observer list exists, even when it is empty; the result does
        // not reflect what the observers did.
        boolean result = false;
        sLock.lock();
        try {
            if (this.mObservers != null) {
                final Iterator iterator = this.mObservers.iterator();
                while (iterator.hasNext()) {
                    final KMessageObserver observer = (KMessageObserver) iterator
                            .next();
                    LogUtil.log(TAG, "onMessageChange");
                    observer.onChange(type, message);
                }
                result = true;
            }
        } finally {
            sLock.unlock();
        }
        return result;
    }

    public final void registerObserver(Context context,
                                       KMessageObserver kMessageObserver) {
        sLock.lock();

        try {
            LogUtil.log(TAG, "registerObserver");
            // Only the first registration while uninitialized takes effect; a later call, even
            // with a different observer or Context, is ignored until unRegisterObserver resets
            // mInitialized.
            if (!this.mInitialized) {
                this.mContext = context;
                this.mObservers.add(kMessageObserver);

                init();
                this.mInitialized = true;
            }
        } finally {
            sLock.unlock();
        }
    }

    protected void unInit() {}

    public final void unRegisterObserver(KMessageObserver kMessageObserver) {
        sLock.lock();
        try {
            // unInit runs before the Context is cleared, so subclass cleanup can still use
            // getContext.
            if (this.mInitialized) {
                unInit();
                this.mInitialized = false;
                if (this.mObservers != null) {
                    this.mObservers.remove(kMessageObserver);
                }
                this.mContext = null;
            }
        } finally {
            sLock.unlock();
        }
    }
}
