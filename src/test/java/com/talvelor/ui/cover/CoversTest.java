package com.talvelor.ui.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.drarivik.notificationlib.notificationhelper.NotificationListener;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavernew.ui.NotificationGuideActivity;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.eltavio.standard.setting.SettingActivity;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.fragment.ScreenSaverFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J15: the covers and overlays of the charging screen, in the ":worker" process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoversTest.CoverProcess.class)
public class CoversTest {

    /**
     * The ":worker" process. The cover's message list keeps the clock time of its last notice,
     * while each test's clock starts anew; a new process starts without it.
     */
    public static class CoverProcess extends ScreenSaverApplicationTest.WorkerProcessApplication {
        /**
         * lastNotifyTime on the singleton survives between tests, while each test's clock starts
         * anew. It is reset to 0 at each start and at each end.
         */
        @Override
        protected void processStarting() {
            super.processStarting();
            forgetProcessState();
        }

        /**
         * The process ends with the test: the next test's process finds none of this one's state.
         */
        @Override
        public void onTerminate() {
            super.onTerminate();
            forgetProcessState();
        }

        private static void forgetProcessState() {
            try {
                // The field is private, so it is reached by reflection. If it is renamed, the
                // lookup throws and the error fails the test.
                Field lastNotifyTime = CoverMessageManager.class.getDeclaredField("lastNotifyTime");
                lastNotifyTime.setAccessible(true);
                lastNotifyTime.setLong(CoverMessageManager.getInstance(), 0L);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ActivityController<ScreenSaver2Activity> cover;

    @After
    public void closeTheCover() {
        // cover is null when a test fails before building it.
        if (cover != null) {
            cover.pause().stop().destroy();
        }
        // sStartReason is static. It is reset so the next test does not inherit reason 200 from
        // openFirstChargeGuide.
        ScreenSaver2Activity.sStartReason = ScreenSaver2Activity.START_SCREEN_SAVER_REASON_UNKONW;
    }

    /**
     * The cover's menu opens the overlay; its Settings item closes it and opens SettingActivity.
     */
    @Test
    public void settingsOverlayOpensSettingActivity() {
        Application app = RuntimeEnvironment.getApplication();
        cover = Robolectric.buildActivity(ScreenSaver2Activity.class).setup();
        // The cover's setup posts work to the main looper; it is idled before the menu's starting
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = cover.get().findViewById(R.id.settings_container);
        assertEquals(View.GONE, menu.getVisibility());

        assertTrue(cover.get().findViewById(R.id.settings).performClick());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(cover.get().findViewById(R.id.settings_settings).performClick());

        assertEquals(View.GONE, menu.getVisibility());
        // Other activities may be started first; nextStarted skips past them to SettingActivity.
        assertEquals(SettingActivity.class.getName(), nextStarted(app, SettingActivity.class).getComponent().getClassName());
    }

    /**
     * Opened by the plug-in guide branch (start reason 200) with the screen saver off, the cover
     * shows the first-charge guide; its confirm turns the screen saver on and, notification access
     * being off, opens the notification-access guide.
     */
    @Test
    public void firstChargeGuideShowsWhileNotificationAccessIsOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View confirm = openFirstChargeGuide(app);
        assertNotNull("first-charge guide shown", confirm);
        assertTrue(confirm.performClick());
        // Three seconds of clock let the steps that run after the confirm, delayed or posted,
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(CoverConfigManager.getInstance().getConfig().getScreenSaverEnabled());
        assertNotNull(nextStarted(app, NotificationGuideActivity.class));
    }

    /**
     * With notification access on, the guide's confirm turns the message notification on instead
     * of asking for access.
     */
    @Test
    public void firstChargeGuideWithNotificationAccessTurnsMessagesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Listing NotificationListener in enabled_notification_listeners turns notification access
        // on for this test.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        View confirm = openFirstChargeGuide(app);
        // These values are set after the guide is showing, so the confirm starts from messages off
        // and the screen saver on.
        CoverConfigManager.getInstance().getConfig().setNotificationEnable(false);
        CoverConfigManager.getInstance().getConfig().setScreenSaverEnabled(true);
        assertFalse(CoverConfigManager.getInstance().getConfig().isMessageNotifyOn());
        assertTrue(confirm.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(CoverConfigManager.getInstance().getConfig().isMessageNotifyOn());
        Intent started;
        // Every remaining started activity is drained, and none of them may be the access guide.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(NotificationGuideActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    /**
     * Opens the cover as the plug-in guide branch does (start reason 200) with the screen saver
     * off, and returns the first-charge guide's confirm button once the cover shows it.
     */
    private View openFirstChargeGuide(Application app) throws InterruptedException {
        // The screen saver must be off for the cover to show the first-charge guide.
        CoverConfigManager.getInstance().getConfig().setScreenSaverEnabled(false);
        ScreenSaver2Activity.created = false;
        // The cover is not built directly. The intent that openScreenSaver starts is taken and
        // replayed into the activity, with window focus given.
        ScreenSaverNewDepend.openScreenSaver(true, false, ScreenSaver2Activity.START_SCREEN_SAVER_REASON_PREPOSITIVE);
        Intent start = nextStarted(app, ScreenSaver2Activity.class);
        cover = Robolectric.buildActivity(ScreenSaver2Activity.class, start).setup().windowFocusChanged(true);
        return await(cover.get(), R.id.guide_button_confirm);
    }

    /**
     * The icons of the apps to clean, handed to the cover as its data load hands them on, play the
     * memory-clean animation; at its end the cover posts the clean card, and opening that card
     * (swipe right) shows BatteryKilledResultCover with the cleaned apps until it is confirmed.
     */
    @Test
    public void memoryCleanAnimationRunsToTheKilledResultCover() throws Exception {
        cover = Robolectric.buildActivity(ScreenSaver2Activity.class).setup().windowFocusChanged(true);
        ScreenSaver2Activity activity = cover.get();
        // The icons are handed over only after the cover's own data has loaded and center_charging
        // is showing.
        await(activity, R.id.center_charging);
        List<Bitmap> icons = new ArrayList<Bitmap>();
        for (int color : new int[] {Color.RED, Color.GREEN, Color.BLUE}) {
            Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            icon.eraseColor(color);
            icons.add(icon);
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Every fragment in the cover's manager is cast to ScreenSaverFragment, so another
            // fragment type there would throw.
            ScreenSaverFragment screen = (ScreenSaverFragment) fragment;
            // The cover's own load (no apps to clean in this app's config) ends first.
            for (int i = 0; i < 200 && screen.messages == null; i++) {
                Thread.sleep(50);
            }
            // The cover's own load is let finish, so it does not run after the icons below and
            // undo their hand-over.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The result text expects "3" and the grid expects three items, which matches the
            // three icons.
            screen.getCardManager().updateMessages(icons, 3, 9);
        }

        View card = await(activity, R.id.card_battery_speedUp_item);
        assertNotNull("clean card posted", card);
        swipeRight(activity, card);

        TextView result = (TextView) await(activity, R.id.killed_app_result_text);
        assertNotNull("killed-result cover shown", result);
        assertTrue(result.getText().toString(), result.getText().toString().contains("3"));
        GridView killed = (GridView) activity.findViewById(R.id.list_phone_module);
        assertEquals(3, killed.getAdapter().getCount());
        // The confirm removes the result cover from the view tree, so its text view can no longer
        // be found.
        assertTrue(activity.findViewById(R.id.save_power_btn_des).performClick());
        assertNull(activity.findViewById(R.id.killed_app_result_text));
    }

    /**
     * A finger dragged right across the card by half the screen.
     */
    private static void swipeRight(Activity activity, View card) throws InterruptedException {
        // The finger goes down 10 px inside the card's left edge, at its vertical centre, in
        // window coordinates.
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float x = at[0] + 10;
        float y = at[1] + card.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each go width/20 further right. On a 480 px wide screen that is
        // 24 px a step, ending 240 px to the right.
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x + step * root.getWidth() / 20f, y, 0));
        }
        // The up event comes 220 ms after the down and at the same point as the last move.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP,
                x + root.getWidth() / 2f, y, 0));
    }

    /**
     * Waits for a view the cover shows once its data is loaded on the background thread.
     */
    private static View await(Activity cover, int id) throws InterruptedException {
        // Each pass advances the clock by 100 ms and sleeps 50 ms so the background load can
        // progress. isShown also requires every ancestor of the view to be visible.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View view = cover.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(50);
        }
        // This returns null instead of failing, so each caller asserts with its own message.
        return null;
    }

    /**
     * The next activity the app started of the given class, passing over the others.
     */
    private static Intent nextStarted(Application app, Class<? extends Activity> type) {
        Intent started;
        // Intents of other classes are consumed while searching and cannot be read again
        // afterwards.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("not started: " + type.getName());
    }
}
