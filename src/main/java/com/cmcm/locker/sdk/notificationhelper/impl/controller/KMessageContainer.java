/*
 * Stores notification messages under two indexes that addMessage keeps in step: by type, in
 * insertion-ordered sets, and by a removal key built from package name, id and tag. contains and
 * isMessageDuplicated read the type index, while clear and removeMessages drop messages and
 * recycle their bitmaps. A static lock makes every operation run one at a time across all
 * containers.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.controller;

import android.graphics.Bitmap;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KMessageContainer {
    /**
     * Static and shared by every container instance, so separate containers also block each other.
     */
    private static final Lock sLock = new ReentrantLock();
    /**
     * Maps message type to a LinkedHashSet of messages; insertion order lets isMessageDuplicated
     * search from the newest message.
     */
    private final Map mMessages;
    /**
     * Maps removal key string to a HashSet of messages; one key can hold several messages that are
     * not equal to each other.
     */
    private final Map mMessagesForRemoval;

    public KMessageContainer() {
        this.mMessages = new HashMap();
        this.mMessagesForRemoval = new HashMap();
    }

    private String getMessageRemovalKey(IMessage message) {
        // A null message maps to the empty key.
        String key = "";
        if (message != null) {
            key = getMessageRemovalKey(message.getPackageName(),
                    message.getId(), message.getTag());
        }
        return key;
    }

    public final void addMessage(IMessage message) {
        if (message != null) {
            sLock.lock();
            try {
                // Sets are created lazily for each type and each key; adding a message already in
                // a set leaves that set unchanged.
                if (!this.mMessages.containsKey(message.getType())) {
                    this.mMessages.put(message.getType(),
                            new LinkedHashSet());
                }
                ((Set) this.mMessages.get(message.getType())).add(message);
                String key = getMessageRemovalKey(message);
                if (!this.mMessagesForRemoval.containsKey(key)) {
                    this.mMessagesForRemoval.put(key,
                            new HashSet());
                }
                ((Set) this.mMessagesForRemoval.get(key))
                        .add(message);
            } finally {
                sLock.unlock();
            }
        }
    }

    public final void clear() {
        sLock.lock();
        try {
            final Iterator typeIter = this.mMessages.values().iterator();
            while (typeIter.hasNext()) {
                final Set messages = (Set) typeIter.next();
                final Iterator messageIter = messages.iterator();
                while (messageIter.hasNext()) {
                    // Every stored bitmap is recycled here, so the bitmaps of added messages must
                    // not be used after clear.
                    final Bitmap icon = ((IMessage) messageIter
                            .next()).getBitmap();
                    if ((icon != null)
                            && (!icon.isRecycled())) {
                        icon.recycle();
                    }
                }
                // Type entries stay in the map with empty sets, while the removal index is emptied
                // entirely.
                messages.clear();
            }
            this.mMessagesForRemoval.clear();
        } finally {
            sLock.unlock();
        }
    }

    public final boolean contains(IMessage message) {
        boolean contains = false;
        if (message != null) {
            sLock.lock();
            try {
                if ((this.mMessages.containsKey(message.getType()))
                        && (((Set) this.mMessages.get(message
                        .getType())).contains(message))) {
                    contains = true;
                }
            } finally {
                sLock.unlock();
            }
        }
        return contains;
    }

    public final String getMessageRemovalKey(String packageName,
                                             long msgID, String tag) {
        // Example: package com.a, id 7 and tag null give "com.a##7##null"; a null tag or package
        // prints as the text null.
        return packageName + "##" + msgID + "##" + tag;
    }

    public final boolean isMessageDuplicated(IMessage message,
                                             boolean contentForDuplicatedCheck) {
        boolean duplicated = false;
        if ((message != null)
                && ((message instanceof KAbstractMessage))) {
            sLock.lock();
            try {
                if (this.mMessages.containsKey(message.getType())) {
                    final Set messages = (Set) this.mMessages.get(message
                            .getType());
                    if (messages.size() > 0) {
                        final Object[] messageArray = messages.toArray();
                        KAbstractMessage duplicatedMessage = null;
                        // Scans from the end of the insertion order, so the most recently added
                        // message that isSameMessage matches is the one compared; entries that are
                        // not KAbstractMessage are skipped.
                        for (int i = messageArray.length - 1; i >= 0; i--) {
                            final Object obj = messageArray[i];
                            if (((obj instanceof KAbstractMessage))
                                    && (((KAbstractMessage) obj)
                                    .isSameMessage(message))) {
                                duplicatedMessage = (KAbstractMessage) obj;
                                break;
                            }
                        }
                        if (duplicatedMessage != null) {
                            // Without the content flag, the message class decides through
                            // isDuplicated; with it, the content text compared ignoring case
                            // decides, and a null content on the new message throws
                            // NullPointerException after the lock is released in finally.
                            if (!contentForDuplicatedCheck) {
                                duplicated = ((KAbstractMessage) message)
                                        .isDuplicated(duplicatedMessage);
                            } else {
                                duplicated = message.getContent()
                                        .equalsIgnoreCase(
                                                duplicatedMessage.getContent());
                            }
                        }
                    }
                }
            } finally {
                sLock.unlock();
            }
        }
        return duplicated;
    }

    public final Set removeMessages(String pkg) {
        Set pkgMessages = null;
        if (pkg != null) {
            sLock.lock();
            try {
                // The pkg argument is looked up as a removal key just as given, so only messages
                // stored under exactly that string are removed.
                if (this.mMessagesForRemoval.containsKey(pkg)) {
                    pkgMessages = (Set) this.mMessagesForRemoval.get(pkg);
                    if ((pkgMessages != null)
                            && (pkgMessages.size() > 0)) {
                        final Iterator i = pkgMessages.iterator();
                        while (i.hasNext()) {
                            final IMessage message = (IMessage) i
                                    .next();
                            if (message != null) {
                                if (this.mMessages.containsKey(message.getType())) {
                                    final Set messages = (Set) this.mMessages.get(message
                                            .getType());
                                    if ((messages != null)
                                            && (messages.size() > 0)) {
                                        // Each message also leaves its type set, so contains
                                        // returns false for it afterwards.
                                        messages.remove(message);
                                    }
                                }
                                // Bitmaps are recycled even though the returned set still holds
                                // the messages, so the returned messages carry recycled icons.
                                final Bitmap icon = message.getBitmap();
                                if ((icon != null)
                                        && (!icon.isRecycled())) {
                                    icon.recycle();
                                }
                            }
                        }
                    }
                }
                // The key is removed even when absent; the returned set is the one taken out of
                // the index, or null when pkg had no entry.
                this.mMessagesForRemoval.remove(pkg);

            } finally {
                sLock.unlock();
            }
        }
        return pkgMessages;
    }
}
