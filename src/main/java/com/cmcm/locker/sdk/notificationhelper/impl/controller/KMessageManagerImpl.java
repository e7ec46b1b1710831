/*
 * Turns posted and removed notifications into per-app message objects and tracks the accepted ones
 * in a shared container. On a post, ObserverFactory picks a message class from the package name,
 * and a fresh instance of that class parses the notification into a list. Each valid entry the
 * container does not already hold is passed to onMessageChange and stored only if that call
 * returns true. On a removal, the container drops every message under the package, id and tag key,
 * and each dropped one is reported with change type -1, unless the package or its message class is
 * in an exclusion set. RuntimeExceptions from parsing and container work are printed and
 * swallowed.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.annotation.TargetApi;
import android.os.Build;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.INotificationWrapper;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManager;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractNotificationMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAsusSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KFringMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KHangoutsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KJaumoMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSamsungSmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSkypeMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSonySmsMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTangoMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KTwitterMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KXiaomiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KZaloMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KZelloMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class KMessageManagerImpl extends ThreadHelper implements KMessageManager {
    
    /**
     * Messages accepted by onPosted and not yet removed; onPosted, onRemoved and clear all work on
     * this one object.
     */
    private KMessageContainer mContainer = null;

    /**
     * Package-private; getInstance hands out the single instance created in SingletonHolder.
     */
    KMessageManagerImpl() {
        mContainer = new KMessageContainer();
    }

    @Override
    public final void clear() {
        mContainer.clear();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private List buildMessage(INotificationWrapper sbn) {
        if (sbn == null || sbn.getNotification() == null) {
            return new ArrayList();
        }
        KAbstractNotificationMessage message = null;
        try {
            message = createMessage(sbn.getPackageName());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (message == null) {
            return new ArrayList();
        }
        List messages = null;
        try {
            messages = message.buildFromStatusBarNotification(sbn);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return messages == null ? new ArrayList() : messages;
    }

    /**
     * Creates a fresh instance per notification through the no-arg constructor, so no parsing
     * state carries over between calls. Returns null when the class is abstract or its constructor
     * is not accessible; a class that is not a KAbstractNotificationMessage throws
     * ClassCastException, which buildMessage catches.
     */
    private KAbstractNotificationMessage createMessage(String packageName) {
        Class clazz = ObserverFactory.getObserver(packageName);
        if (clazz != null) {
            try {
                return (KAbstractNotificationMessage) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected final void onPosted(INotificationWrapper sbn) {
        if (sbn == null || sbn.getNotification() == null || sbn.getPackageName() == null) {
            return;
        }
        List msgList = buildMessage(sbn);
        if (msgList == null || msgList.size() == 0) {
            return;
        }
        // Keeps the first of each group of entries that isSameMessage matches, so repeats within
        // this one notification are detected; later repeats still reach the container check below
        // with bNewMessage false.
        List uniqueMsgList = new ArrayList<KAbstractNotificationMessage>();
        Iterator iter = msgList.iterator();
        KAbstractNotificationMessage message = null;

        while (iter.hasNext()) {
            message = (KAbstractNotificationMessage) iter.next();

            // Entries flagged as non-messages are neither deduplicated nor offered to the
            // container.
            if (message.isNotMessage()) {
                continue;
            }

            boolean bNewMessage = true;
            Iterator uniqueIter = uniqueMsgList.iterator();

            while (uniqueIter.hasNext()) {
                if (((KAbstractNotificationMessage) uniqueIter.next())
                        .isSameMessage(message)) {
                    bNewMessage = false;
                    break;
                }
            }

            if (bNewMessage) {
                uniqueMsgList.add(message);
            }

            // Wrapped per entry so one failing message does not stop the rest of the list.
            try {
                if (message.isValid() && !mContainer.contains(message)) {
                    // A new message of change type 1 is skipped when the container already holds a duplicate
                    if (!bNewMessage
                            || message.getChangeType() != 1
                            || !mContainer.isMessageDuplicated(message, false)) {
                        // Stored only when the handler accepts it, so a rejected message stays out
                        // of the container and can be offered again on a later post.
                        if (onMessageChange(message.getChangeType(), message)) {
                            mContainer.addMessage(message);
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checked against the raw package name; removal events from these packages never clear
     * container messages. com.vkontakte.android maps to KVkMessage, which is not in the class set
     * below, so this entry is what keeps its messages.
     */
    private static final Set sDoNotRemoveMessagePackageNameSet = Collections
            .unmodifiableSet(new HashSet<String>() {
                {
                    add("com.android.server.telecom");
                    add("com.vkontakte.android");
                }
            });

    /**
     * Checked against the class ObserverFactory returns, so it covers every package mapped to one
     * of these classes, for example each Skype package name, and com.jb.gosms through
     * KSonySmsMessage.
     */
    private static final Set sDoNotRemoveMessageSet = Collections
            .unmodifiableSet(new HashSet<Class>() {
                {
                    add(KHangoutsMessage.class);
                    add(KSamsungSmsMessage.class);
                    add(KJaumoMessage.class);
                    add(KSonySmsMessage.class);
                    add(KTwitterMessage.class);
                    add(KXiaomiMessage.class);
                    add(KSkypeMessage.class);
                    add(KTangoMessage.class);
                    add(KZelloMessage.class);
                    add(KZaloMessage.class);
                    add(KAsusSmsMessage.class);
                    add(KFringMessage.class);
                }
            });

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected final void onRemoved(INotificationWrapper sbn) {
        if (sbn == null || sbn.getNotification() == null
                || sbn.getPackageName() == null) {
            return;
        }

        Class cls = ObserverFactory.getObserver(sbn.getPackageName());

        if (sDoNotRemoveMessagePackageNameSet.contains(sbn.getPackageName())
                || cls == null || sDoNotRemoveMessageSet.contains(cls)) {
            return;
        }

        try {
            // The key is built from package, id and tag, so only messages stored under that exact
            // triple are removed; the return value of onMessageChange is ignored here.
            Set set = mContainer.removeMessages(mContainer
                    .getMessageRemovalKey(sbn.getPackageName(), sbn.getId(),
                            sbn.getTag()));

            if (set == null || set.size() <= 0) {
                return;
            }

            Iterator iter = set.iterator();
            IMessage msg = null;

            while (iter.hasNext()) {
                msg = (IMessage) iter.next();
                if (msg != null) {
                    onMessageChange(-1, msg);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The JVM initialises SingletonHolder once, on first access, so every call returns the same
     * manager.
     */
    public static KMessageManagerImpl getInstance() {
        return SingletonHolder.sInstance;
    }

}
