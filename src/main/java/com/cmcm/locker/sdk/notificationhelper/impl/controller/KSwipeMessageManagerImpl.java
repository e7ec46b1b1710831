/*
 * Turns each posted notification into message objects and records the accepted ones in a
 * KMessageContainer, reporting each change through onMessageChange. ObserverFactory maps the
 * posting package to a message class, and createMessage instantiates it. buildMessage asks that
 * instance to split the notification into items, which onPosted then filters and stores. onRemoved
 * finds the stored messages by package, id and tag, drops them, and reports each one with change
 * type -1. Removals from the two listed packages and the listed message classes are ignored, so
 * their messages stay until clear. ThreadHelperCallback calls onPosted and onRemoved on the
 * handler thread, and SwipeSingletonHolder holds the only instance that getInstance returns.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.annotation.TargetApi;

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
import java.util.List;
import java.util.Set;

public final class KSwipeMessageManagerImpl extends ThreadHelper implements KMessageManager {
    // 不删除消息的包名及其类型
    private static final Set sDoNotRemoveMessagePackageNameSet;
    private static final Set sDoNotRemoveMessageSet;

    static {
        Set packageNames = new HashSet();
        packageNames.add("com.android.server.telecom");
        packageNames.add("com.vkontakte.android");
        sDoNotRemoveMessagePackageNameSet = Collections.unmodifiableSet(packageNames);
        // These are compared with the observer class that ObserverFactory returns for the package
        // in onRemoved, not with built message objects.
        Set messageTypes = new HashSet();
        messageTypes.add(KHangoutsMessage.class);
        messageTypes.add(KSamsungSmsMessage.class);
        messageTypes.add(KJaumoMessage.class);
        messageTypes.add(KSonySmsMessage.class);
        messageTypes.add(KTwitterMessage.class);
        messageTypes.add(KXiaomiMessage.class);
        messageTypes.add(KSkypeMessage.class);
        messageTypes.add(KTangoMessage.class);
        messageTypes.add(KZelloMessage.class);
        messageTypes.add(KZaloMessage.class);
        messageTypes.add(KAsusSmsMessage.class);
        messageTypes.add(KFringMessage.class);
        sDoNotRemoveMessageSet = Collections.unmodifiableSet(messageTypes);
    }

    /**
     * Holds the stored messages. onPosted checks it for duplicates, onRemoved removes from it by
     * key, and clear empties it.
     */
    private KMessageContainer mContainer = null;

    /**
     * Package-private; getInstance hands out the single instance created by SwipeSingletonHolder.
     */
    KSwipeMessageManagerImpl() {
        super();
        mContainer = new KMessageContainer();
    }

    /**
     * Never returns null. It returns an empty list for a null wrapper or notification, a package
     * with no observer class, a failure while creating or building, or a null build result, so
     * onPosted can just check the size.
     */
    @TargetApi(18)
    private List buildMessage(INotificationWrapper sbn) {
        if (sbn == null || sbn.getNotification() == null) {
            return new ArrayList();
        }

        KAbstractNotificationMessage message = null;
        // A RuntimeException here, including a ClassCastException when the observer class is not a
        // KAbstractNotificationMessage, is printed and treated like a missing observer.
        try {
            message = createMessage(sbn.getPackageName());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (message == null) {
            return new ArrayList();
        } else {
            List messages = null;
            try {
                messages = message.buildFromStatusBarNotification(sbn);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (messages == null) {
                messages = new ArrayList();
            }
            return messages;
        }
    }

    /**
     * Returns a new instance of the class mapped to the package, or null when none is mapped or
     * reflection cannot create it. The class needs an accessible no-argument constructor.
     */
    private KAbstractNotificationMessage createMessage(String packageName) {
        KAbstractNotificationMessage message = null;

        Class sc = ObserverFactory.getObserver(packageName);
        if (sc != null) {
            try {
                message = (KAbstractNotificationMessage) sc.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (java.lang.IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return message;
    }

    /**
     * The JVM initializes SwipeSingletonHolder on first access, so the instance and its container
     * are created on the first call.
     */
    public static KSwipeMessageManagerImpl getInstance() {
        return SwipeSingletonHolder.sInstance;
    }

    @Override
    public final void clear() {
        mContainer.clear();
    }

    @Override
    @TargetApi(18)
    protected final void onPosted(INotificationWrapper sbn) {
        // Unlike buildMessage, this also rejects a null package name.
        if (sbn == null || sbn.getNotification() == null || sbn.getPackageName() == null) {
            return;
        }
        List newMessages = buildMessage(sbn);
        if (newMessages == null || newMessages.size() == 0) {
            return;
        }
        // Keeps the first item of each group of items from this one notification that
        // isSameMessage treats as the same message.
        List<KAbstractNotificationMessage> maskSet = new ArrayList<KAbstractNotificationMessage>();
        for (Object object : newMessages) {
            KAbstractNotificationMessage item = (KAbstractNotificationMessage) object;
            // Items that are not messages are skipped entirely and never enter maskSet.
            if (item.isNotMessage()) {
                continue;
            }
            boolean unmaskedItem = true;
            for (KAbstractNotificationMessage maskItem : maskSet) {
                if (maskItem.isSameMessage(item)) {
                    unmaskedItem = false;
                    break;
                }
            }
            if (unmaskedItem) {
                maskSet.add(item);
            }

            boolean allow = true;
            try {
                // Example: a batch [A, A2] where A2 isSameMessage as A and both have change type
                // 1. Only A, as the first of its group, runs isMessageDuplicated against the
                // container. A2 needs only to be valid and not already contained.
                allow = item.isValid() && !mContainer.contains(item)
                        && (!unmaskedItem || item.getChangeType() != 1
                        || !mContainer.isMessageDuplicated(item, false));
                // Short-circuit: onMessageChange runs only for allowed items, and the item is
                // stored only if it returns true.
                if (allow && onMessageChange(item.getChangeType(), item)) {
                    mContainer.addMessage(item);
                }
            } catch (RuntimeException e) {
                // Catching per item lets the remaining items of the batch still be processed.
                e.printStackTrace();
            }
        }
    }

    @Override
    @TargetApi(18)
    protected final void onRemoved(INotificationWrapper sbn) {
        if (sbn == null || sbn.getNotification() == null || sbn.getPackageName() == null) {
            return;
        }

        // The lookup comes first because a package with no observer class never stored anything,
        // so there is nothing to remove.
        Class sc = ObserverFactory.getObserver(sbn.getPackageName());
        if (sDoNotRemoveMessagePackageNameSet.contains(sbn.getPackageName()) || sc == null
                || sDoNotRemoveMessageSet.contains(sc)) {
            return;
        }
        try {
            Set<IMessage> removedMessages = null;
            // The key is derived from package, id and tag. Every message it matches is removed,
            // and each non-null one is reported with change type -1.
            removedMessages =
                    mContainer
                            .removeMessages(mContainer.getMessageRemovalKey(sbn.getPackageName(),
                                    sbn.getId(),
                                    sbn.getTag()));
            if (removedMessages != null && removedMessages.size() > 0) {
                for (IMessage deleteMessage : removedMessages) {
                    if (deleteMessage != null) {
                        onMessageChange(-1, deleteMessage);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

}
