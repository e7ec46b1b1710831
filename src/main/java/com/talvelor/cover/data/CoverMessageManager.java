/*
 * Keeps the cover's list of notification messages for one attached view. attach registers the
 * manager as observer of four message sources; their changes reach onChange, which spaces them
 * onto a main-thread MessageHandler that calls addMessage, changeMessage or removeMessage. Those
 * find the matching entry through isSameMessage, merge the message into it or wrap it as a new
 * one, and pass an action code to dispatch, which either hands the update to the callback or edits
 * the list itself. detach, keyed by place id, clears the list and pending handler messages; the
 * has methods query entries by class, type, id or title.
 */
package com.talvelor.cover.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageObserver;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KSimpleMultiMessage;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.cover.recommend.CoverMessageProvider;
import com.talvelor.cover.recommend.RecommendMessageProvider;
import com.talvelor.ui.depend.ActionMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * notification的控制管理类
 */

public class CoverMessageManager implements KMessageObserver {

    /**
     * Shared by onChange and detach so a change is never posted while detach is clearing the
     * handler; it is static and serves the single instance.
     */
    private static final Lock lock = new ReentrantLock();

    /**
     * Just for debug
     */
    private static final String TAG = CoverMessageManager.class
            .getSimpleName();

    /**
     * Action codes for dispatch: REMOVE and ADD equal MessageHandler's codes, 2 moves an entry to
     * the front, and 0 means changed in place, which only a callback acts on.
     */
    private final static int REMOVE = -1;
    private final static int ADD = 1;
    /**
     * Raw list of KMultiMessage entries, newest first; null until the first attach and again after
     * detach.
     */
    private ArrayList messages;
    private MessageUpdateCallback listener;
    private Handler handler;
    private int placeId;
    /**
     * Time at which the most recently queued change is delivered, possibly in the future; zero
     * lets the next change go out at once.
     */
    private long lastNotifyTime;

    private CoverMessageManager() {
    }

    private static class ManagerHolder {
        final static CoverMessageManager instance = new CoverMessageManager();
    }

    public static CoverMessageManager getInstance() {
        return ManagerHolder.instance;
    }

    /**
     * Read by MessageHandler; once false, queued handler messages no longer touch the list.
     */
    boolean registered = false;

    /**
     * With a callback set, the update is only reported and the list is left for the callback to
     * change; without one the list is edited here, except that big ad messages are never added,
     * removed or moved.
     */
    private void dispatch(int action, KMultiMessage message, int index) {
        if (listener != null) {
            listener.onMessageUpdate(action, message, index);
        } else {
            if (messages != null && registered) {
                if (message instanceof BigAdMessage
                        || message instanceof BigAdMessage2
                        ) {
                    return;
                }
                switch (action) {
                    case REMOVE:
                        messages.remove(index);
                        break;
                    case ADD:
                        messages.add(0, message);
                        break;
                    case 2: {
                        // 移到第一个
                        KMultiMessage msg = (KMultiMessage) messages.remove(index);
                        messages.add(0, msg);
                    }
                    break;
                }
            }
        }
    }

    public static void logMessage(KMultiMessage msg) {
    }

    /**
     * Returns the position of the first entry whose isSameMessage accepts msg, so each entry's
     * class decides the matching rule; -1 when nothing matches or there is no list.
     */
    private int indexOfMessage(IMessage msg) {
        if (messages != null) {
            int i = 0;
            for (KMultiMessage message : (ArrayList<KMultiMessage>) messages) {
                if (message.isSameMessage(msg)) {
                    return i;
                }
                i++;
            }
        }
        return -1;

    }

    /**
     * Multi-messages are used as they are; any other message is wrapped in a KSimpleMultiMessage
     * so it fits the list.
     */
    private static KMultiMessage toMultiMessage(IMessage msg) {
        KMultiMessage result = msg instanceof KAbstractMultiMessage ?
                (KAbstractMultiMessage) msg : new KSimpleMultiMessage(msg);
        return result;
    }

    /**
     * The first call creates the list and the main-thread handler and registers with the sources;
     * later calls only clear the list and swap the callback. The returned list is the one a
     * callback has to keep in step with the updates it receives.
     */
    public final List attach(int placeId, MessageUpdateCallback callback) {
        this.placeId = placeId;
        if (messages != null) {
            messages.clear();
        }
        if (!registered) {
            registered = true;
            messages = new ArrayList();
            handler = new MessageHandler(this, Looper.getMainLooper());
            KMessageManagerInterface.getMessageManager().registerObserver(null, this);
            CoverAdProvider.getInstance().registerObserver(null, this);
            CoverMessageProvider.getInstance().registerObserver(null, this);
            RecommendMessageProvider.getInstance().registerObserver(null, this);
        }
        listener = callback;
        return messages;
    }

    public final void removeAt(int index) {
        // Only the upper bound is checked; removal goes through dispatch, so a set callback
        // performs it.
        if (index < messages.size()) {
            dispatch(REMOVE, (KMultiMessage) messages.get(index), index);
        }
    }

    public final void addMessage(IMessage msg) {
        if (msg != null) {

            int index = indexOfMessage(msg);

            new StringBuilder("add message index=").append(index);
            // A miss gives -1 and becomes a new entry at the front.
            if (index < 0 || index >= messages.size()) {

                dispatch(ADD, toMultiMessage(msg), 0);
            } else {

                KMultiMessage multiMessage = (KMultiMessage) messages
                        .get(index);
                multiMessage.addMessage(msg);
                // 新的Msg需要放在第一个
                if (index != 0) {
                    dispatch(2, multiMessage, index);

                } else {
                    dispatch(0, multiMessage, 0);
                }
            }
        }
    }

    /**
     * Sums member counts across entries, so a merged entry holding three messages counts three;
     * zero without a list.
     */
    public int totalCount() {
        int count = 0;
        if (messages != null) {
            for (KMultiMessage msg : (ArrayList<KMultiMessage>) messages) {
                count += msg.getCount();
            }
        }
        return count;
    }

    public final void detach(int expectedPlace) {
        // A call with another place id leaves all state untouched.
        if (placeId == expectedPlace) {
            if (registered) {
                registered = false;
                listener = null;
                if (messages != null) {
                    for (KMultiMessage msg : (ArrayList<KMultiMessage>) messages) {
                        if (msg.getAction() != null) {
                            // Each entry's action receives code 0 before the list is dropped.
                            msg.getAction().onAction(0);
                        }
                    }
                    messages.clear();
                    messages = null;
                }
                lock.lock();
                try {
                    // Dropping queued messages under the lock and resetting lastNotifyTime means
                    // changes after a later attach are delivered without inherited delay.
                    if (handler != null) {
                        handler.removeMessages(MessageHandler.MESSAGE_ADD);
                        handler.removeMessages(MessageHandler.MESSAGE_REMOVE);

                        handler.removeMessages(MessageHandler.MESSAGE_CHANGE);
                    }
                    lastNotifyTime = 0;
                    handler = null;
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    public final void changeMessage(IMessage msg) {
        if (msg != null) {
            int index = indexOfMessage(msg);
            new StringBuilder("add change index=").append(index);
            // A change for a message not yet listed is added as a new entry.
            if (index < 0 || index >= messages.size()) {
                dispatch(ADD, toMultiMessage(msg), 0);
            } else {
                KMultiMessage multiMessage = (KMultiMessage) messages
                        .get(index);
                multiMessage.changeMessage(msg);
                // Changed entries always move to the front, even at index 0, where the move has no
                // effect.
                dispatch(2, multiMessage, index);
            }
        }
    }

    public final void removeMessage(IMessage msg) {
        if (msg != null) {
            int index = indexOfMessage(msg);
            new StringBuilder("remove message index=").append(index);
            if (index >= 0 && index < messages.size()) {
                KMultiMessage multiMessage = (KMultiMessage) messages
                        .get(index);
                multiMessage.removeMessage(msg);
                // An entry whose last member is removed leaves the list; otherwise it stays and is
                // reported as changed in place.
                if (multiMessage.getCount() <= 0)
                    dispatch(REMOVE, multiMessage, index);
                else
                    dispatch(0, multiMessage, index);
            }
        }
    }

    public final boolean isRegistered() {
        return registered;
    }

    public final boolean hasPlacedType(int type) {
        if (messages == null || messages.isEmpty()) {
            return false;
        }
        for (Object o : messages) {
            // True when any entry has type 3008.
            if (((KMultiMessage) o).getType() == 3008) {
                return true;
            }
        }
        return false;
    }

    public void removeBannerMessage() {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            // Removes only the first GuideDefaultMessage found and returns at once, so iteration
            // never continues over a list that has just changed.
            if (message instanceof GuideDefaultMessage) {
                removeMessage(message);
                return;
            }
        }
    }

    public boolean hasAdMessage() {
        if (messages == null || messages.isEmpty()) {
            return false;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            if (message instanceof ActionMessage || message instanceof GuideDefaultMessage) {
                return true;
            }

        }
        return false;
    }

    public boolean hasPromoMessage() {
        if (messages == null || messages.size() == 0) {
            return false;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            if (message instanceof PositionedMessage) {
                return true;
            }
        }
        return false;
    }

    public boolean hasFirstNativeAd() {
        if (messages == null || messages.size() == 0) {
            return false;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            if (message instanceof AdViewMessage) {
                // An AdViewMessage's id is its place id, so this tells placement 1 apart from
                // placement 2.
                if (message.getId() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSecondNativeAd() {
        if (messages == null || messages.size() == 0) {
            return false;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            if (message instanceof AdViewMessage) {
                if (message.getId() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAdOrTipMessage() {
        if (messages == null || messages.size() == 0) {
            return false;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            if (message instanceof BigAdMessage2 || message instanceof BigAdMessage) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRecommendMessage() {
        if (messages == null || messages.size() == 0) {
            return false;
        }
        for (Object o : messages) {
            KMultiMessage message = (KMultiMessage) o;
            // Matches on the title string alone, whatever the entry's class.
            if (!TextUtils.isEmpty(message.getTitle())
                    && message.getTitle().equals("rcmd_locker")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChange(int type, IMessage msg) {
        lock.lock();
        try {
            if (msg != null) {
                new StringBuilder("KMessageManagerWrapper -> onChange ")
                        .append(type)
                        .append(" ")
                        .append(msg.getPackageName())
                        .append(" ")
                        .append(msg.getId());
                // A null handler means not attached, so the change is dropped rather than queued.
                if (handler != null) {

                    // When isPrepositive is true only LockerGuideMessage changes get through;
                    // otherwise every change is queued.
                    boolean isPri = ScreenSaver2Activity.isPrepositive();
                    // 前置/后置，都有LockerGuideMessage和其他Message
                    // 但是只前置需要过滤除了LockerGuideMessage之外的Message
                    boolean needFilter = (isPri && !(msg instanceof LockerGuideMessage));
                    if (!needFilter) {
                        // Deliveries are spaced at least 250 ms apart. Example: last delivery at
                        // 1000, a change at 1100 gives time 100 and delay 150, so it is sent at
                        // 1250 and lastNotifyTime becomes 1250; another change at 1120 gives time
                        // -130 and delay 380, landing at 1500.
                        long time = System.currentTimeMillis() - lastNotifyTime;
                        if (time < 250L) {
                            // 距离上一次通知不足250ms时，延迟发送
                            long delay = 250L - time;

                            // The change type becomes the handler's what code, so only
                            // MessageHandler's three codes lead to an action.
                            handler.sendMessageDelayed(handler.obtainMessage(type, msg), delay);
                            lastNotifyTime = System.currentTimeMillis() + Math.abs(delay);
                        } else {
                            handler.obtainMessage(type, msg).sendToTarget();
                            lastNotifyTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Left empty; the handler is fed only through onChange.
     */
    @Override
    public void onRemove(IMessage msg) {
    }

}
