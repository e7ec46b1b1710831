/*
 * Drives the message list on the cover screen. It binds a RecyclerView laid out in reverse to the
 * message manager's list, then applies queued add, update, move and remove changes to the adapter.
 * After each change it decides whether to show the list, shift it for the charging view, or post a
 * delayed check. Queued changes in pendingList are applied one at a time through processPending
 * and handleMessageUpdate, and each change drains the next one unless it has posted a follow-up
 * task. The list's translationY and the layout's fading flag move together: applyChargingLayout
 * and SwipeCallback.onSwipeUp shift the list and set fading, and the reset paths put both back.
 */
package com.talvelor.ui.cover.widget;

import com.nineoldandroids.view.ViewHelper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonix.BaseListAdapter;
import com.dorvonix.swipedismiss.DismissPosition;
import com.dorvonix.swipedismiss.VerticalSwipeCallback;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.alterel.bitloader.BitLoaderIniter;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.ad.policy.AdPolicyManager;
import com.talvelor.adswitch.DisplayUtils;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.talvelor.chargereport.OperationReport;
import com.talvelor.chargereport.SharedIntHolder;
import com.talvelor.cover.data.AdMessage;
import com.talvelor.cover.data.BigAdMessage;
import com.talvelor.cover.data.BigAdMessage2;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.CoverMessageProvider;
import com.talvelor.ui.cover.MessageAdapter;
import com.talvelor.ui.cover.MessageGuideController;
import com.talvelor.ui.cover.animationlist.DismissCallback;
import com.talvelor.ui.cover.animationlist.DynamicListView;
import com.talvelor.ui.cover.support.CoverPreferences;
import com.talvelor.ui.cover.support.ResultCallback;
import com.talvelor.ui.cover.widget.charging.ChargingWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class AdListController implements ViewGroup.OnHierarchyChangeListener, com.dorvonix.swipedismiss.DismissCallback, WidgetLifecycle {
    /**
     * Set to true by wakeScreenIfScheduled when it wakes a screen that was off; this class never
     * clears it.
     */
    public static boolean autoScreenOnRequested = false;
    /**
     * Wall-clock time in milliseconds of the last scheduled wake-up.
     */
    public static long lastAutoScreenOnTime = 0;
    DynamicListView listView;
    private Context context;
    private MessageGuideController guideController;
    /**
     * When true, the next showList call shows the guide once, provided the list has suitable
     * content.
     */
    private boolean guidePending = false;
    /**
     * Key under which this controller attaches to and detaches from the message manager, taken
     * from the list view's hash code.
     */
    private int listId;

    /**
     * Set by onIntent and cleared by onStateChanged.
     */
    boolean active;
    /**
     * Set when the big-ad arrow must be shown but the list has no children yet; the next added
     * child consumes it.
     */
    boolean arrowPending = false;
    /**
     * Non-null from scheduleDelayShow until the task runs or hideList cancels it, and
     * isListVisible treats that window as visible.
     */
    DelayShowTask delayShowTask;
    private DismissCallback dismissCallback = new WidgetRefreshCallback(this);
    private CoverMessageManager messageManager;
    /**
     * First-in, first-out queue of MessageChange entries, consumed from the head by
     * processPending.
     */
    List pendingList = Collections.synchronizedList(new ArrayList());
    ResultCallback resultCallback;
    private Runnable resetAndShowTask = new ResetAndShowTask(this);
    WidgetMainLayout mainLayout;
    private Runnable showTask = new ShowTask(this);
    private Runnable unlockCheckTask = new UnlockCheckTask(this);
    private Runnable chargingCheckTask = new ChargingCheckTask(this);
    /**
     * The same instance is handed to the charging widget and reached by ArrowClickListener, so
     * every vertical swipe and arrow tap goes through one set of translation rules.
     */
    VerticalSwipeCallback swipeCallback = new  SwipeCallback(this);
    /**
     * Created lazily on the first scheduled wake-up and reused afterwards.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * The list view's parent must be a WidgetMainLayout, or the cast fails. If attach returns
     * null, no adapter is set and getMessageAdapter stays null, so most handlers below do nothing.
     */
    public AdListController(DynamicListView listView) {
        context = listView.getContext();
        BitLoaderIniter.getInstance().init(context);
        mainLayout = (WidgetMainLayout) listView.getParent();
        this.listView = listView;
        messageManager = CoverMessageManager.getInstance();
        guideController = new MessageGuideController(mainLayout);
        listView.enableSwipeDismiss(this);

        // Orientation 1 is vertical and reverseLayout is true, so adapter position 0 is drawn at
        // the bottom edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, true);
        listView.setLayoutManager(layoutManager);

        listView.setOnScrollListener(new ListScrollListener(this));

        listView.setOnHierarchyChangeListener(this);
        listView.setOnCoverCloseListener(guideController);

        listView.setDismissCallback(dismissCallback);
        listView.setDismissFilter(new SwipeFilter(this));

        IntentFilter intent = new IntentFilter();
        intent.addAction("disable_screen_on_in_pocket_action");

        listId = listView.hashCode();
        // attach returns the current messages and registers the listener under listId;
        // onStateChanged detaches with the same key.
        List<KMultiMessage> messageList = messageManager.attach(listId, new MessageChangeListener(this));
        if (messageList != null) {
            MessageAdapter adapter = new MessageAdapter(context, messageList);
            listView.setAdapter(adapter);
        }

        listView.setSwipeListener(swipeCallback);
        mainLayout.getChargingWidget().setListAndSwipe(listView, swipeCallback);
    }



    /**
     * Wakes the screen when auto screen-on is enabled and the current time falls in the configured
     * window. Times are reduced to milliseconds since midnight, ignoring seconds. A missing start
     * or end, or equal start and end, means all day. When end is earlier than start, the window
     * wraps past midnight: for start 22:00 (79,200,000) and end 07:00 (25,200,000), 23:30 and
     * 06:00 qualify while 12:00 does not.
     */
    private void wakeScreenIfScheduled(Context context) {
        short schedule = 0;
        if (!ScreenSaverSharedDepend.isAutoScreenOn()) {
            schedule = 0;
        } else {
            CoverPreferences config = CoverConfigManager.getInstance().getConfig();
            if (config != null) {
                Date start;
                Date end;
                Date curTime;
                curTime = new Date();
                int curTimePoint = curTime.getHours() * 60 * 60 * 1000 + curTime.getMinutes() * 60 * 1000;
                start = config.getLockerScreenBrightStartDate();
                if (start == null) {
                    schedule = 1;
                } else {
                    int startTimePoint = start.getHours() * 60 * 60 * 1000 + start.getMinutes() * 60 * 1000;
                    end = config.getLockerScreenBrightEndDate();
                    if (end == null) {
                        schedule = 1;
                    } else {
                        int endTimePoint = end.getHours() * 60 * 60 * 1000 + end.getMinutes() * 60 * 1000;
                        if (startTimePoint == endTimePoint) {
                            schedule = 1;
                        } else if (endTimePoint < startTimePoint) {
                            if (curTimePoint >= startTimePoint && curTimePoint <= (60 * 60 * 24 * 1000)) {
                                schedule = 1;
                            } else if (curTimePoint <= endTimePoint) {
                                schedule = 1;
                            }
                        } else {
                            if (curTimePoint >= startTimePoint && curTimePoint <= endTimePoint) {
                                schedule = 1;
                            }
                        }

                    }
                }

            }
        }

        // On a match, the wake lock is acquired with a 10-second timeout unless already held. The
        // time and shared flag are recorded even if acquiring throws.
        if (schedule != 0) {
            if (!ScreenSaver2Helper.isScreenOn(this.context)) {
                //屏幕灭时标记为主动点亮
                SharedIntHolder.setState(4);
                autoScreenOnRequested = true;
            }
            try {
                if (wakeLock == null) {
                    wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(268435466, "notifilib");
                }
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire(10000L);
                }
            } catch (Exception e) {
                Log.w("notifilib", Log.getStackTraceString(e));
            }
            lastAutoScreenOnTime = System.currentTimeMillis();
            ScreenSaverSharedDepend.setAutoScreenOnFlag();
        }
    }

    // The value argument is not used; the translation is always reset to 0.
    static void resetTranslation(AdListController controller, View view, float value) {
        ViewHelper.setTranslationY(view, 0.0F);
    }

    /**
     * Unless already fading, shifts the list by computeMaxHeight() minus (layout height minus top
     * widget height). For example, a max height of 800, a layout of 1920 and a top widget of 600
     * give 800 − 1320 = −520.
     */
    static void applyChargingLayout(AdListController controller, ChargingWidget widget) {
        if (!WidgetMainLayout.isFading()) {
            int visibleHeight = controller.mainLayout.getHeight() - widget.getTopWidgetHeight();
            int offset = controller.computeMaxHeight() - visibleHeight;
            ViewHelper.setTranslationY(controller.listView, offset);
            controller.mainLayout.setFading(true);
        }
        if (!controller.isListVisible()) {
            controller.showList();
        }
        // With no children yet the arrow is deferred to onChildViewAdded; otherwise it is shown
        // now.
        if (controller.listView.getChildCount() == 0) {
            controller.arrowPending = true;
        } else {
            controller.showBigAdArrow();
        }
        // A lone big ad resumes charging; any other content starts it.
        if (controller.isSingleBigAd()) {
            controller.mainLayout.resumeCharging();
        } else {
            controller.mainLayout.startCharging();
        }
    }

    // The delay argument is not used; the task is always posted after 10 ms.
    static void postShortDelay(AdListController controller, Runnable runnable, int delay) {
        controller.postTask(runnable, 10);
    }

    /**
     * Null-safe, so it can run before the layout or a task exists.
     */
    private void cancelTask(Runnable runnable) {
        if (mainLayout != null && runnable != null) {
            mainLayout.removeCallbacks(runnable);
        }
    }

    /**
     * Unlike cancelTask, this requires mainLayout to be set.
     */
    private void postTask(Runnable runnable, int i) {
        mainLayout.postDelayed(runnable, i);
    }

    private void logAdRequest(String message) {
        ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", message);
    }

    /**
     * Hides only the first arrow found among the attached children, then stops.
     */
    static void hideBigAdArrow(AdListController controller) {
        for (int i = 0; i < controller.listView.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = controller.listView.getChildViewHolder(controller.listView.getChildAt(i));
            if (vh != null) {
                View arrow = vh.itemView.findViewById(R.id.big_ad_arrow);
                if (arrow != null) {
                    arrow.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }


    /**
     * Returns null when the constructor received no message list or after onStateChanged has
     * cleared the adapter.
     */
    final BaseListAdapter getMessageAdapter() {
        return (BaseListAdapter) listView.getAdapter();
    }

    // The delay argument is not used; the list is always shown after 10 ms.
    public final void scheduleDelayShow(long delay) {
        // DelayShowTask clears this field when it runs, so isListVisible reports true from now
        // until then.
        delayShowTask = new DelayShowTask(this);
        new StringBuilder("DelayShow : run ").append(10L);
        mainLayout.postDelayed(delayShowTask, 10L);
    }

    /**
     * Acts only when isSingleBigAd holds. It shows the first arrow found among the attached
     * children and binds it so that a tap swipes the list back down while fading.
     */
    final void showBigAdArrow() {
        if (isSingleBigAd()) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                RecyclerView.ViewHolder vh = listView.getChildViewHolder(listView.getChildAt(i));
                if (vh != null) {
                    View arrow = vh.itemView.findViewById(R.id.big_ad_arrow);
                    if (arrow != null) {
                        arrow.setVisibility(View.VISIBLE);
                        arrow.setOnClickListener(new ArrowClickListener(this, arrow));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Scrolls back to the first item only when it is the first visible one.
     */
    private void scrollToFirstIfNeeded() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Does nothing when no wake lock was ever created; release errors are logged, not thrown.
     */
    private void releaseWakeLock() {
        try {
            if (wakeLock == null) {
                return;
            }
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            Log.w("notifilib", Log.getStackTraceString(e));
        }
    }

    /**
     * Derives the list height from the screen width. The item width is half of (screen width minus
     * 30 dp minus both margins); 20 dp, both margins, 69 dp and two lines of 12-size small text
     * are added to it. For example, a 1080 px screen, a 30 px margin and 3 px per dp give (1080 −
     * 90 − 60) / 2 = 465, then 465 + 60 + 60 + 207 plus two text line heights. Once the list has
     * been laid out, the result is capped by its height.
     */
    final int computeMaxHeight() {

        int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.message_margin);

        int width = DeviceStatus.getScreenWidth(context);
        int itemWidth =  (int) ((width - DisplayUtils.dpToPx(30) - (paddingLeft << 1)) / 2f);

        int maxHeight = itemWidth + DisplayUtils.dpToPx(20);
        int otherHeight = (paddingLeft << 1) + DisplayUtils.dpToPx(69);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DisplayUtils.getSmallTextPx(12));

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        otherHeight += (int) ((fm.bottom - fm.top) * 2);
        maxHeight += otherHeight;

        return listView.getHeight() != 0 ? Math.min(listView.getHeight(), maxHeight) : maxHeight;
    }

    @Override
    public final void onShow() {
        boolean z;
        BaseListAdapter adapter = getMessageAdapter();
        if (messageManager.isRegistered() && adapter != null && adapter.getItemCount() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            listView.scrollToPosition(0);
        }
    }

    @Override
    public final void onStateChanged(int event) {
        active = false;
        guidePending = false;
        guideController.hideGuide();
        listView.clearAnimation();
        listView.clearDisappearingChildren();
        listView.setAdapter(null);
        if (messageManager != null) {
            messageManager.detach(listId);
        }

        cancelTask(unlockCheckTask);
        cancelTask(showTask);
        cancelTask(chargingCheckTask);
        cancelTask(resetAndShowTask);
        if (pendingList != null) {
            pendingList.clear();
        }
    }

    @Override
    public final void onIntent(Intent intent) {
        if (!active || listView.getAdapter() == null) {
            active = true;
        }
    }

    @Override
    public final void onDismissed(ViewGroup group) {
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }


    @Override
    public final void onChildViewAdded(View parent, View child) {
        MessageGuideController.isGuideAllowed();
        if (arrowPending) {
            arrowPending = false;
            showBigAdArrow();
        }
    }


    @Override
    public final void onItemDismissed(ViewGroup group, DismissPosition event) {
        int oldState = 2;
        int clickReason = 1;
        int oldState2 = 4;
        BaseListAdapter adapter = getMessageAdapter();
        if (adapter != null) {
            if (event.getPosition() > adapter.getItemCount() - 1 || event.getPosition() < 0) {
                new StringBuilder("on Dismiss but position=").append(event.getPosition()).append(" count=").append(adapter.getItemCount());
            } else {
                KMultiMessage message = (KMultiMessage) adapter.getItem(event.getPosition());
                if (event.isAnimated()) {
                    event.getPosition();
                    adapter.getItemCount();
                    CoverMessageManager.logMessage(message);
                    new MessageClickHandler(message, resultCallback).execute();
                    // Messages of types 1 and 2 send no notification event.
                    if (message.getType() != 1 && message.getType() != 2) {
                        ScreenSaverUtils.sendNotificationEvent(context, message.getId(), message.getTag(), message.getPackageName());
                    }
                    int position = event.getPosition();
                    int count = adapter.getItemCount();
                    if (!(listView.getAdapter() == null || count == 0)) {
                        Handler handler = listView.getHandler();
                        if (handler != null) {
                            handler.postDelayed(new AnimationStepTask(this, count, position), 100);
                        }
                    }

                    OperationReport.reportOperation(5);
                    // Big ads report 10 for a click with 1 or 4 depending on whether a recommend
                    // message exists. Other messages that are not AdMessage report 5 with 1 or 2
                    // for ad or tip presence and the same recommend flag. AdMessage reports
                    // nothing.
                    if ((message instanceof BigAdMessage2) || (message instanceof BigAdMessage)) {
                        ScreenSaver2Activity.reportUserClick(10, 1, ((CoverMessageManager.getInstance().hasRecommendMessage() ? 1 : oldState2)));
                    } else if (!(message instanceof AdMessage)) {
                        int state = CoverMessageManager.getInstance().hasAdOrTipMessage() ? 1 : oldState;
                        int state2 = !CoverMessageManager.getInstance().hasRecommendMessage() ? oldState2 : clickReason;
                        ScreenSaver2Activity.reportUserClick(5, state, ((state2)));
                    }

                    if (message.needRemove()) {
                        messageManager.removeAt(event.getPosition());
                    }
                } else {
                    event.getPosition();
                    adapter.getItemCount();
                    CoverMessageManager.logMessage(message);
                    if (!messageManager.isRegistered()) {
                        return;
                    }
                    if (message.getType() != 1 && message.getType() != 2) {
                        ScreenSaverUtils.sendNotificationEvent(context, message.getId(), message.getTag(), message.getPackageName());
                    }

                    IMessageAction action = message.getAction();
                    if (action != null) {
                        action.onAction(1);
                    }
                    messageManager.removeAt(event.getPosition());
                    new StringBuilder("on Dismiss to Left").append(event.getPosition());
                    // The dismissal reports use the same flags as the click path, with 12 for big
                    // ads and 6 for other messages; a dismissed big ad also notifies the ad
                    // policy.
                    if (message instanceof BigAdMessage2 || (message instanceof BigAdMessage)) {
                        ScreenSaver2Activity.reportUserClick(12, 1, ((CoverMessageManager.getInstance().hasRecommendMessage() ? 1 : oldState2)));
                        AdPolicyManager.getInstance().notifySlideDismiss();
                    } else if (!(message instanceof AdMessage)) {
                        int state = CoverMessageManager.getInstance().hasAdOrTipMessage() ? 1 : oldState;
                        int state2 = !CoverMessageManager.getInstance().hasRecommendMessage() ? oldState2 : clickReason;
                        ScreenSaver2Activity.reportUserClick(6, state, ((state2)));
                    }
                }
                // Any handled swipe, whether click or dismissal, disables the message guide.
                MessageGuideController.disableMessageGuide();
            }
        }
    }


    /**
     * Only screen-off is acted on, by releasing the wake lock.
     */
    public final void onScreenChanged(boolean state) {
        if (!state) {
            releaseWakeLock();
        }
    }

    @Override
    public final void onHide() {
        listView.cancelPendingDismiss();
        releaseWakeLock();
        if (isSingleBigAd() && !WidgetMainLayout.isFading()) {
            cancelTask(unlockCheckTask);
            postTask(chargingCheckTask, 20);
        }
    }

    /**
     * Applies the oldest queued change. handleMessageUpdate calls back here, so the queue drains
     * one entry per nested call until a change posts a follow-up task; the lock on this is
     * reentrant, so that nested call does not block.
     */
    public final void processPending() {
        synchronized (this) {
            if (!(pendingList == null || pendingList.size() <= 0)) {
                MessageChange message = (MessageChange) pendingList.remove(0);
                handleMessageUpdate(message.getType(), message.getMessage(), message.getIndex());
            }
        }
    }

    /**
     * The guide shows only when pending and the list has items other than a lone BigAdMessage2,
     * and the flag is then cleared so it appears once.
     */
    public final void showList() {
        listView.setVisibility(View.VISIBLE);
        if (guidePending) {
            BaseListAdapter adapter = getMessageAdapter();
            boolean adapterNotEmpty = adapter != null && adapter.getItemCount() != 0 ? true : false;
            boolean notSingleBigAd = adapterNotEmpty && !(adapter.getItemCount() == 1 && adapter.getItem(0) instanceof BigAdMessage2);
            if (adapterNotEmpty && notSingleBigAd) {
                guidePending = false;
                guideController.showGuide();
                return;
            }
        }
    }

    /**
     * Also cancels a scheduled delayed show and clears its field, so isListVisible turns false at
     * once.
     */
    public final void hideList() {
        guidePending = false;
        guideController.hideGuide();
        mainLayout.removeCallbacks(delayShowTask);
        delayShowTask = null;
        listView.setVisibility(View.GONE);
    }

    public final boolean isListVisible() {
        return listView.getVisibility() == View.VISIBLE || delayShowTask != null;
    }

    /**
     * True only when the adapter holds exactly one item and that item is a BigAdMessage.
     */
    public final boolean isSingleBigAd() {
        return getMessageAdapter() != null && getMessageAdapter().getItemCount() == 1 && (KMultiMessage) getMessageAdapter().getItem(0) instanceof BigAdMessage;
    }

    public final void refreshState() {
        refreshAdapterState(getMessageAdapter());
    }


    /**
     * Applies one change: type -1 removes, 0 updates, 1 inserts at index, and 2 moves to the top.
     * The item's actual position from findMessageIndex is used whenever it differs from the given
     * index. If the message is not in the adapter, that gives -1 and the remove or replace is
     * skipped. With no adapter the change is dropped and the next queued one is taken.
     */
    final void handleMessageUpdate(int type, KMultiMessage message, int index) {
        // set to 1 when the pending queue must not be processed after this update
        int action = 0;
        int pos = -1;
        new StringBuilder("messageChange title ").append(message.getTitle()).append("type>>>>>>  ").append(type).append("  index  ").append(index).append(" pak  ").append(message.getPackageName());
        BaseListAdapter adapter = getMessageAdapter();
        if (adapter == null) {
            processPending();
        } else {
            boolean adapterEmpty = true;
            // A swipe dismissal still in progress is completed before the adapter changes.
            if (listView.canDismiss()) {
                listView.finishDismiss();
            }

            int index2 = findMessageIndex(message);
            switch (type) {
                case -1:
                    new StringBuilder("remove message index=").append(index).append(" realIndex=").append(index2);
                    if (index2 != index) {
                        pos = index2;
                    } else {
                        pos = index;
                    }
                    if (pos >= 0) {
                        adapter.removeItem(pos);
                    }
                    // After a removal, the next step depends on what is left. A visible empty list
                    // resets and reshows in 400 ms and holds the queue. A lone BigAdMessage2
                    // reshows in 400 ms. A lone big ad while shifted rechecks charging in 400 ms.
                    if (adapter.getItemCount() == 0) {
                        guideController.hideGuide();
                        cancelTask(unlockCheckTask);
                        if (isListVisible()) {
                            postTask(resetAndShowTask, 400);
                            action = 1;
                        }
                        break;
                    } else if (getMessageAdapter() != null && getMessageAdapter().getItemCount() == 1 && (KMultiMessage) getMessageAdapter().getItem(0) instanceof BigAdMessage2) {
                        cancelTask(unlockCheckTask);
                        if (isListVisible()) {
                            postTask(showTask, 400);
                        }
                        break;
                    } else if (isSingleBigAd() && WidgetMainLayout.isFading()) {
                        cancelTask(chargingCheckTask);
                        postTask(chargingCheckTask, 400);
                        break;
                    } else {
                        // Otherwise a shifted list is moved back to 0 and fading is cleared.
                        // adapterEmpty is reused here and stays true only when the first item has
                        // type 3006, which leaves the list shifted.
                        BaseListAdapter messageAdapter = getMessageAdapter();
                        if (messageAdapter != null && messageAdapter.getItemCount() > 0) {
                            if (((KMultiMessage) messageAdapter.getItem(0)).getType() != 3006) {
                                adapterEmpty = false;
                            }
                        } else {
                            adapterEmpty = false;
                        }
                        if (adapterEmpty || !WidgetMainLayout.isFading()) {
                            break;
                        } else {
                            ViewHelper.setTranslationY(listView, 0.0f);
                            mainLayout.setFading(false);
                            break;
                        }
                    }
                case 0:


                    // Updates re-run the list-state check first. A BigAdMessage2 is removed and
                    // added again, and a BigAdMessage is only redrawn. Any other message wakes the
                    // screen on schedule unless its title is rcmd_locker, then is redrawn at the
                    // given index.
                    refreshAdapterState(adapter);
                    if (message instanceof BigAdMessage2) {
                        if (index2 != index) {
                            pos = index2;
                        } else {
                            pos = index;
                        }
                        if (pos >= 0) {
                            adapter.removeItem(pos);
                            adapter.addItem(message);
                        }
                        logAdRequest("messageList is not empty, refresh small ad");
                    } else if (message instanceof BigAdMessage) {
                        adapter.notifyItemChanged(index2);
                        logAdRequest("messageList is not empty, refresh big ad");
                    } else {
                        if ((!message.getTitle().equals("rcmd_locker"))) {
                            wakeScreenIfScheduled(context);
                        }
                        adapter.notifyItemChanged(index);
                    }
                    break;
                case 1:
                    // While the layout can scroll, insertions that are not big ads are skipped and
                    // the queue moves on.
                    if (mainLayout.canScroll() && !(message instanceof BigAdMessage2) && !(message instanceof BigAdMessage)) {
                        processPending();
                        return;
                    }
                    if ((!(message instanceof BigAdMessage2) && !(message instanceof BigAdMessage) && !message.getTitle().equals("rcmd_locker") && !CoverMessageProvider.isCoverMessageType(message))) {
                        wakeScreenIfScheduled(context);
                    }
                    // adapterEmpty now records whether the list was empty before this insert.
                    if (adapter.getItemCount() != 0) {
                        adapterEmpty = false;
                    }
                    adapter.addItem(index, message);
                    // Earlier posted show and check tasks are cancelled so that only the one
                    // chosen below runs.
                    cancelTask(resetAndShowTask);
                    cancelTask(showTask);
                    cancelTask(chargingCheckTask);

                    // A big ad inserted into an empty list waits 400 ms for a charging check
                    // instead of showing the list.
                    if ((adapterEmpty) && (message instanceof BigAdMessage)) {
                        logAdRequest("messageList is empty, add big ad to list");
                        postTask(chargingCheckTask, 400);
                        break;
                    }

                    // A BigAdMessage2 inserted into an empty list, or a type 3007 message, shows
                    // the list at once. Otherwise, when not charging, an unlock check runs in 400
                    // ms and the queue is held.
                    if (((adapterEmpty) && (message instanceof BigAdMessage2)) || (message.getType() == 3007)) {
                        logAdRequest("messageList is empty, add small ad to list");
                        showList();
                    } else if (!mainLayout.isCharging()) {
                        new StringBuilder(" isSmall  ").append(mainLayout.isCharging());
                        action = 1;
                        postTask(unlockCheckTask, 400);
                        scrollToFirstIfNeeded();
                    } else {
                        logAdRequest("messageList is not empty, add ad to list");
                        scrollToFirstIfNeeded();
                    }
                    break;
                case 2:
                    // Messages other than big ads or rcmd_locker wake the screen on schedule.
                    if (!(message instanceof BigAdMessage2) && !(message instanceof BigAdMessage) && !message.getTitle().equals("rcmd_locker")) {
                        wakeScreenIfScheduled(context);
                    }
                    if (!(message instanceof BigAdMessage)) {
                        refreshAdapterState(adapter);
                        if (index2 != index) {
                            pos = index2;
                        } else {
                            pos = index;
                        }
                        // Position 0 or a missing message (-1) only redraws the top item.
                        if (pos > 0) {
                            adapter.moveItem(pos, 0);
                        } else {
                            adapter.notifyItemChanged(0);
                        }
                    } else {
                        if (index2 != index) {
                            pos = index2;
                        } else {
                            pos = index;
                        }
                        logAdRequest("messageList is not empty, swap big ad to list");
                        adapter.notifyItemChanged(pos);
                    }
                    scrollToFirstIfNeeded();
                    break;
                default:
                    break;
            }
            // action is 1 only when a posted task was chosen to follow this change, and then the
            // queue is not drained here.
            if (action == 0) {
                processPending();
            }
        }
    }

    /**
     * Linear search using isSameMessage; returns -1 when there is no adapter, no items or no
     * match.
     */
    private int findMessageIndex(KMultiMessage message) {
        BaseListAdapter adapter = getMessageAdapter();
        if (adapter == null) {
            return -1;
        }
        List<KMultiMessage> datas = adapter.getItems();
        if (datas == null || datas.isEmpty()) {
            return -1;
        }
        for (int index = 0; index < datas.size(); index++) {
            KMultiMessage item = (KMultiMessage) datas.get(index);
            if (item.isSameMessage(message)) {
                message.getTitle();
                item.getTitle();
                return index;
            }
        }
        return -1;
    }

    /**
     * Runs only when not charging and the layout cannot scroll. With 0 items it does nothing. With
     * one item that is a BigAdMessage it reposts the charging check in 400 ms, and with one
     * BigAdMessage2 that isSingleBigAd rejects it shows the list. One ordinary item, or two or
     * more items, cancel pending shows and post an unlock check in 400 ms.
     */
    private void refreshAdapterState(BaseListAdapter adapter) {
        if (adapter != null && !mainLayout.isCharging() && !mainLayout.canScroll()) {
            new StringBuilder("检测列表状态和电池状态 adapter : ").append(adapter.getItemCount());

            int count = adapter.getItemCount();
            if (count < 2 && (count != 1 || (adapter.getItem(0) instanceof BigAdMessage) || (adapter.getItem(0) instanceof BigAdMessage2))) {
                if (count == 1) {
                    if (isSingleBigAd()) {
                        cancelTask(chargingCheckTask);
                        postTask(chargingCheckTask, 400);
                    } else {
                        showList();
                    }
                }
            } else {
                cancelTask(resetAndShowTask);
                cancelTask(showTask);
                postTask(unlockCheckTask, 400);
            }
        }
    }
}
