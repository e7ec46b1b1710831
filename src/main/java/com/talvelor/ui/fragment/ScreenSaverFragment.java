/*
 * Hosts the charging screensaver cover. It inflates the scrollable card pages, owns the card
 * manager and the wallpaper panel, and exposes package-private fields that its helper classes read
 * and write. A broadcast receiver, the main handler, a background data loader and a delayed list
 * updater all share those fields, and flags such as pendingShow, needsRefresh and chargerConnected
 * decide their order. The first show waits until the host reports the screen as visible, which
 * posts message 12 to show the cards and load data. Unlocking from the cards closes the
 * screensaver and sends usage reports.
 */
package com.talvelor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.chargereport.OperationReport;
import com.talvelor.ui.cover.CoverWallpaper;
import com.talvelor.ui.cover.MainLayoutHolder;
import com.talvelor.ui.cover.ScreenPageController;
import com.talvelor.ui.cover.animationlist.DynamicListView;
import com.talvelor.ui.cover.support.CoverPreferences;
import com.talvelor.ui.cover.widget.ScrollableView;
import com.talvelor.widget.TouchFrameLayout;

import java.util.List;

public final class ScreenSaverFragment extends Fragment {
    
    /**
     * Set in onCreateView and nulled in onDestroy; DataLoadTask returns early while it is null.
     */
    Context appContext;
    private TouchFrameLayout rootLayout;
    private MainLayoutHolder coverController;
    private ScrollableView scrollView;
    CoverWallpaper notifyPanel;
    ScreenPageController cardManager;
    DynamicListView messageList;
    /**
     * Bitmaps published by DataLoadTask and handed to the card manager by ListUpdateTask.
     */
    public List messages;
    private ScrollListener scrollListener = null;
    /**
     * Set at the first visible show; while it is true, message 10 does not reload data, and a
     * charger disconnect clears it.
     */
    boolean needsRefresh;
    /**
     * True from onCreateView until the first visible screen report; while it is true, onResume
     * does not call onShow.
     */
    private boolean pendingShow = false;
    /**
     * Built with Handler's no-argument constructor, so it is bound to the looper of the thread
     * that creates the fragment.
     */
    Handler handler = new MessageHandler(this);
    Runnable listUpdater = new ListUpdateTask(this);
    /**
     * Kill-process count and limit from the last data load, or 0 and 0 when no animation was due.
     */
    int visibleStart;
    int visibleEnd;
    private ActionReceiver screenReceiver = new ActionReceiver(this);
    /**
     * Starts true unless the screensaver was opened from the settings page. Message 10 sets it and
     * a disconnect broadcast clears it.
     */
    boolean chargerConnected;
    boolean guideShowing = false;
    /**
     * Time in milliseconds of the last charger connect or disconnect, used to ignore screen-on
     * broadcasts within 2500 ms of it.
     */
    long lastBatteryChangeTime = 0;
    /**
     * Holds the CoverMessageManager total recorded at the last screen-on that passed the timing
     * checks.
     */
    int lastBatteryLevel = 0;

    public final static ScreenSaverFragment newInstance() {
        return new ScreenSaverFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires an attached activity, because getActivity() is used without a null check here
        // and on the next line.
        ScreenSaverNewDepend.getScreenSaverCardInflater().onActivityAttach(getActivity());
        appContext = getActivity().getApplicationContext();
        this.scrollListener = new ScrollListener(this);

        rootLayout = (TouchFrameLayout)inflater.inflate(com.drarivik.screensavernew.R.layout.locker_float_cover, container, false);
        scrollView = (ScrollableView)rootLayout.findViewById(com.drarivik.screensavernew.R.id.lock_content);
        messageList = (DynamicListView)scrollView.findViewById(com.drarivik.screensavernew.R.id.message_list);
        notifyPanel = new CoverWallpaper(rootLayout);
        cardManager = new ScreenPageController(scrollView);
        scrollView.setPageListener(scrollListener);
        coverController = new MainLayoutHolder(scrollView);
        // Both views get a null intent before the main layout starts.
        notifyPanel.onIntent(null);
        cardManager.onIntent(null);
        cardManager.startMainLayout();
        // The cover stays hidden until onScreenVisibilityChanged(true) arrives; until then onResume()
        // skips onShow.
        pendingShow = true;
        // Any broadcast below can arrive once the receiver is registered, so the fields it reads
        // are set first.
        chargerConnected = !ScreenSaver2Activity.isStartFromSettingPage();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cmcm.screensaver.update_data_battery");
        filter.addAction("com.cmcm.screensaver.battery_disconnect");
        filter.addAction("com.cmcm.screensaver.battery_connect");
        filter.addAction("com.cmcm.screensaver.screen_off");
        filter.addAction("com.cmcm.screensaver.screen_on");
        filter.addAction("action_com_cmcm_cmlocker_weather_7days_weatherdatas_change");
        // Registered on the application context, so onDestroy() must unregister it or the receiver
        // outlives the fragment.
        appContext.registerReceiver(screenReceiver, filter);

        return rootLayout;
    }

    /**
     * Every helper callback checks this first, so it treats a detached fragment the same as a
     * finishing activity.
     */
    final boolean isActivityGone() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    public final ScreenPageController getCardManager() {
        return cardManager;
    }

    /**
     * Clears the visit count and jumps the scroll view and the card manager to page 2, keeping
     * them on the same page.
     */
    public final void resetView() {
        cardManager.resetVisitCount();
        scrollView.setWindowType(3006);
        scrollView.setCurrentPage(2);
        cardManager.onPageSelected(2);
    }

    /**
     * Vibrates for 50 ms, bumps the unlock count when the config has loaded, closes the
     * screensaver, then reports. The second click value is 1 with an ad or tip message and 2
     * without one; the third is 1 with a recommend message and 4 without one.
     */
    public final void unlockFromCard(int unlockAction, boolean openCameraImmediately, boolean openMessageImmediately) {
        Activity activity = getActivity();
        Vibrator vibrator = (Vibrator)activity.getSystemService("vibrator");
        vibrator.vibrate(50L);
        CoverPreferences cfg = CoverConfigManager.getInstance().getConfig();
        if (cfg != null) {
            cfg.setChargeScreenUnlockCount();
        }
        ScreenSaver2Helper.getInstance(getActivity()).closeScreenSaver(true);
        ScreenSaver2Activity.reportUserClick(2,
                CoverMessageManager.getInstance().hasAdOrTipMessage() ? 1 : 2,
                CoverMessageManager.getInstance().hasRecommendMessage() ? 1 : 4);
        OperationReport.reportOperation(3);
    }

    /**
     * With a nonzero battery status the connect is applied at once; otherwise it retries every
     * 300 ms until the battery status becomes nonzero.
     */
    final void sendRefreshMessage() {
        if (KillProcessManager.getInstance().getBatteryStatus() != 0) {
            // Clearing queued copies first keeps at most one code 10 (or 11) pending, so a burst
            // of connects leads to a single run.
            handler.removeMessages(10);
            handler.sendEmptyMessage(10);
        } else {
            handler.removeMessages(11);
            handler.sendEmptyMessageDelayed(11, 300);
        }
    }

    public final void onScreenVisibilityChanged(boolean visible) {
        if (visible && pendingShow) {
            Message message = handler.obtainMessage(12);
            // Always 1 here, because this branch only runs while pendingShow is true.
            message.arg1 = ((pendingShow) ? 1 : 0);
            handler.sendMessageDelayed(message, 0L);
            pendingShow = false;
            // From now on message 10 will not start DataLoadTask until a disconnect clears this
            // flag.
            needsRefresh = true;
        }
    }

    public final boolean isCoverReady() {
        // Reports false before onCreateView has built the controller.
        return coverController != null ? coverController.isSettingsShown() : false;
    }

    public final boolean canHandleBack(int keyCode) {
        boolean result = true;
        // Keys other than back return true without asking the card manager.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = cardManager.onBackPressed();
        }
        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first show comes through message 12 instead, so onResume only shows the cards after
        // that.
        if (!pendingShow && cardManager != null) {
            cardManager.onShow();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (cardManager != null) {
            cardManager.onHide();
        }
        if (notifyPanel != null) {
            notifyPanel.onHide();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters before appContext is nulled at the end, since the receiver was registered on
        // that context.
        appContext.unregisterReceiver(screenReceiver);
        if (scrollView != null) {
            scrollView.releaseEdgeEffects();
            scrollView = null;
        }
        if (cardManager != null) {
            // The card manager gets a state change and re-enters the main layout before its
            // reference is dropped, and the helper classes then see null and skip it.
            cardManager.onStateChanged(26);
            cardManager.enterMainLayout();
            cardManager = null;
        }
        appContext = null;
    }

    /**
     * Switches the main layout off on screen-off and on on screen-on, and ignores any other action
     * or a missing card manager.
     */
    void handleScreenIntent(final Intent intent) {
        if (cardManager != null) {
            if ("com.cmcm.screensaver.screen_off".equalsIgnoreCase(intent.getAction())) {
                cardManager.setMainLayoutEnabled(false);
            } else if ("com.cmcm.screensaver.screen_on".equalsIgnoreCase(intent.getAction())) { 
                cardManager.setMainLayoutEnabled(true);
            }
        }
    }
}
