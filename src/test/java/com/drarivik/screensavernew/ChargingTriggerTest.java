package com.drarivik.screensavernew;

import static com.eltavio.standard.TestScreenSaverApplication.setStatic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.screensaversdk.report.ReportPrefs;
import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.impl.ScreenSaverSharedDependImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.dorvonix.swipedismiss.DismissPosition;
import com.drarivik.screensavershared.ScreenSaverNullReceiver;
import com.drarivik.screensavershared.base.BackgroundThread;
import com.drarivik.screensavershared.base.BatteryConfigManager;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.base.ScreenStateNotifier;
import com.drarivik.screensavershared.dependence.PowerEventObserver;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.mutual.ChargingSaverStateHolder;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.eltavio.standard.TestScreenSaverApplication;
import com.nineoldandroids.animation.ValueAnimator;
import com.talvelor.cover.data.CoverAdProvider;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverMessageProvider;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.cover.recommend.RecommendMessageProvider;
import com.talvelor.ui.cover.battery.CoverManager;
import com.talvelor.ui.cover.widget.AdListController;
import com.talvelor.ui.cover.widget.WidgetMainLayout;

import client.core.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Each test starts on battery with the screen locked, so plugging in is what triggers the screen
 * saver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingTriggerTest.ChargingApplication.class)
public class ChargingTriggerTest {

    /**
     * The ":worker" process, started while the phone runs on battery with its screen locked:
     * Android keeps the last battery broadcast sticky and hands it to each receiver as it
     * registers. The screen saver's per-process state starts empty, as in a new process.
     */
    public static class ChargingApplication extends ScreenSaverApplicationTest.WorkerProcessApplication {
        @Override
        protected void processStarting() {
            super.processStarting();
            startOnBattery(this);
        }

        /**
         * The process ends: what the shown screen saver left registered goes with it.
         */
        @Override
        public void onTerminate() {
            super.onTerminate();
            endScreenSaverProcess();
        }
    }

    static void startOnBattery(Application app) {
        newScreenSaverProcess(app);
        // Level 50 of 100, unplugged, so status is discharging. Sent sticky so receivers
        // registering later still get it.
        app.sendStickyBroadcast(battery(50, 0));
        // KeyguardManager.inKeyguardRestrictedInputMode() now returns true: the screen counts as
        // locked.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
    }

    /**
     * The app's main process, started the same way; its power observer is its own.
     */
    public static class MainProcessApplication extends TestScreenSaverApplication {
        @Override
        protected void processStarting() {
            // Cleared so this process builds its own power observer rather than reusing one left
            // by another test's process.
            setStatic(PowerEventObserver.class, "sInstance", null);
            startOnBattery(this);
        }

        @Override
        public void onTerminate() {
            super.onTerminate();
            endScreenSaverProcess();
        }
    }

    /**
     * Clears what the screen saver keeps in static fields per process (Robolectric runs every
     * test in one JVM); the sibling-app judgment is made anew for this application.
     */
    static void newScreenSaverProcess(Application app) {
        endScreenSaverProcess();
        try {
            // The holder is built while sSharedInterface serves this application, so its
            // sibling-app judgment is about this app. The field goes back to null afterwards.
            setStatic(ScreenSaverSharedDepend.class, "sSharedInterface", new ScreenSaverSharedDependImpl(app));
            Constructor<ChargingSaverStateHolder> holder = ChargingSaverStateHolder.class.getDeclaredConstructor();
            // The holder's constructor is not public.
            holder.setAccessible(true);
            setStatic(ChargingSaverStateHolder.class, "ms_inst", holder.newInstance());
            setStatic(ScreenSaverSharedDepend.class, "sSharedInterface", null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving state from the
            // last test behind.
            throw new AssertionError(e);
        }
    }

    /**
     * What a shown screen saver leaves in static fields: its cards' observers, covers, event
     * listeners, activity flags and animations.
     */
    static void endScreenSaverProcess() {
        CoverMessageManager cards = CoverMessageManager.getInstance();
        // These singletons outlive the test. Each keeps the cards manager as an observer, and left
        // registered would keep feeding the old cards.
        KMessageManagerInterface.getMessageManager().unRegisterObserver(cards);
        CoverAdProvider.getInstance().unRegisterObserver(cards);
        CoverMessageProvider.getInstance().unRegisterObserver(cards);
        RecommendMessageProvider.getInstance().unRegisterObserver(cards);
        // placeId is private, so it is read by reflection to detach the same place.
        cards.detach((Integer) getField(cards, CoverMessageManager.class, "placeId"));
        setStatic(CoverManager.class, "instance", null);
        CoverManager.container = null;
        setStatic(ScreenSaver2Helper.class, "sInst", null);
        setStatic(BackgroundThread.class, "instance", null);
        ((Map<?, ?>) getField(EventBus.getInstance(), EventBus.class, "mListeners")).clear();
        setStatic(ScreenStateNotifier.class, "instance", null);
        setStatic(BatteryConfigManager.class, "instance", null);
        // The values these fields hold at process start.
        setStatic(ScreenSaverNullReceiver.class, "firstCall", true);
        setStatic(ScreenSaverNullReceiver.class, "uiActive", false);
        setStatic(ScreenSaver2Activity.class, "sSelf", null);
        // Left true from a shown screen, these flags could hold off the next test's screen saver
        // start.
        setStatic(ScreenSaver2Activity.class, "created", false);
        setStatic(ScreenSaver2Activity.class, "onstart", false);
        setStatic(ScreenSaver2Activity.class, "startActivity", false);
        BatteryStatusUtil.setForceCharging(false);
        setStatic(ReportPrefs.class, "instance", null);
        // The charging widget's pulse and shimmer animations run until the process ends.
        ValueAnimator.clearAllAnimations();
    }

    /**
     * A field of owner (null for a static one).
     */
    static Object getField(Object owner, Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scale 100 makes level a percent. plugged 0 means on battery and gives discharging, and any
     * other value gives charging; battery(64, BATTERY_PLUGGED_AC) is 64%, charging.
     */
    static Intent battery(int level, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        intent.putExtra(BatteryManager.EXTRA_STATUS, plugged != 0
                ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        return intent;
    }

    /**
     * What Android sends when the charger is plugged in or out.
     */
    public static void plug(Application app, int level, int plugged) {
        // The sticky battery state is updated before the power event, so a receiver that reads it
        // in response sees the new level and plug.
        app.sendStickyBroadcast(battery(level, plugged));
        app.sendBroadcast(new Intent(plugged != 0 ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private void screen(boolean on) {
        // isInteractive is set before the broadcast so receivers that query PowerManager agree
        // with it.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(on);
        app.sendBroadcast(new Intent(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        // Each call takes the next started activity off the queue. Null when nothing was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Power connected opens the charging screen; with the screen gone off and on, it is opened
     * again; power disconnected turns the charging widget to the time left on battery and posts
     * the battery card, which makes the widget small and whose right swipe shows
     * BatteryDisconnectedCover above the clock.
     */
    @Test
    public void powerConnectedOpensTheScreenSaverScreenOnReopensItUnplugShowsTheCover() {
        plug(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenSaver2Activity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the activity gets the extras it was started with.
        ActivityController<ScreenSaver2Activity> shown = Robolectric.buildActivity(ScreenSaver2Activity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The power key: Android stops the activity as the screen goes off.
        shown.pause().stop();
        screen(false);
        screen(true);
        assertEquals(ScreenSaver2Activity.class.getName(), nextStarted());
        shown.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        plug(app, 50, 0);
        // One second of looper time for the widget to switch to the time left on battery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView timeLeft = findText(shown.get().findViewById(R.id.widget_charging),
                app.getString(R.string.locker_tag_battery_time_remaining));
        assertNotNull(timeLeft);
        // With the card shown the widget is small: its top line shows the percent and the phase.
        View widget = shown.get().findViewById(R.id.widget_charging);
        MainPageTest.assertSeen(widget.findViewById(R.id.top_battery_percent), widget);
        MainPageTest.assertSeen(widget.findViewById(R.id.top_battery_charging_phases), widget);

        RecyclerView cards = (RecyclerView) shown.get().findViewById(R.id.message_list);
        // Exactly one card: the battery card and nothing else.
        assertEquals(1, cards.getAdapter().getItemCount());
        // The card's durations each show beside their label.
        int[][] rows = {{R.string.locker_tag_three_g_call_module, R.id.tv_msg_call_battery_usage},
                {R.string.locker_tag_movie_module, R.id.tv_msg_movies_battery_usage},
                {R.string.locker_tag_wifi_module, R.id.tv_msg_wifi_battery_usage}};
        for (int[] row : rows) {
            View label = findText(cards, app.getString(row[0]));
            View duration = cards.findViewById(row[1]);
            assertNotNull(label);
            // Same top means the same row, and the label's right edge at or before the duration's
            // left edge means they do not overlap.
            assertEquals(duration.getTop(), label.getTop());
            assertTrue(label.getRight() <= duration.getLeft());
        }
        // messageController is private to WidgetMainLayout. Dismissing card 0 through it does what
        // the card's swipe would.
        AdListController controller = (AdListController) getField(
                shown.get().findViewById(R.id.locker_main), WidgetMainLayout.class, "messageController");
        controller.onItemDismissed(cards, new DismissPosition(0, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown.get().findViewById(R.id.list_phone_module));
        // The cover lies above the page: the clock is drawn before the covers' container.
        ViewGroup page = (ViewGroup) shown.get().findViewById(R.id.layout_middle);
        View clock = page.findViewById(R.id.widget_time_hour);
        // Climbs from the clock to its ancestor that is a direct child of the page, since
        // indexOfChild compares siblings only.
        while (clock.getParent() != page) {
            clock = (View) clock.getParent();
        }
        // A ViewGroup by default draws children in index order, so a lower index is drawn first
        // and lies beneath.
        assertTrue(page.indexOfChild(clock) < page.indexOfChild(page.findViewById(R.id.lock_dialogLayout)));
    }

    private static TextView findText(View view, String prefix) {
        // Matches by prefix, since the shown text may continue past the label. The search is
        // depth-first, and the first match in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * In the main process, with ":worker" having stored its judgement that this app shows the
     * charging screen, plugging in sends the broadcast that wakes the screen saver's process.
     */
    @Test
    @Config(application = MainProcessApplication.class)
    public void mainProcessWakesTheScreenSaverProcessOnPlugIn() {
        Intent wake = new Intent("com.drarivik.screensaveshared.StartUIProcess");
        // Its receiver runs in ":worker"; Robolectric registers the manifest's receivers in the
        // one process it has.
        for (BroadcastReceiver worker : shadowOf(app).getReceiversForIntent(wake)) {
            // Left registered, the worker's receiver would run inside this main-process test. Only
            // the sending is counted here.
            app.unregisterReceiver(worker);
        }
        ScreenSaverSharedDepend.getSharedInstance().setPrefInt("tag_mutual_judge_result", 1);
        plug(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        int sent = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (wake.getAction().equals(intent.getAction())) {
                sent++;
            }
        }
        // Exactly one: a second send on the same plug-in fails too.
        assertEquals(1, sent);
    }

    /**
     * Full while plugged in: the trickle timer counts the ten minutes after full, over which
     * the time to full falls to 0. Its own classes read Robolectric's clock.
     */
    @Test
    @Config(instrumentedPackages = "com.drarivik.screensavershared.base")
    public void trickleTimerCountsTheTenMinutesAfterFull() {
        plug(app, 100, BatteryManager.BATTERY_PLUGGED_AC);
        // Minutes left before the ten minutes after full are over.
        assertEquals(10f, KillProcessManager.getRemainingTime(), 0f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(5f, KillProcessManager.getRemainingTime(), 0f);

        // 5 + 6 = 11 minutes in all, one past the ten. The time left reads 0 and goes no lower.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(0f, KillProcessManager.getRemainingTime(), 0f);
    }

    /**
     * With the screen saver switched off, plugging in opens nothing.
     */
    @Test
    public void switchedOffNothingOpens() {
        ScreenSaverConfigManager.getInstance(app).setScreenSaverEnabled(false);
        plug(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        // Null means no activity was started at all, not only no screen saver.
        assertNull(nextStarted());
    }
}
