package com.drarivik.screensavernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alterel.screensaversdk.cloudconfig.CloudConfigAssets;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.alterel.screensaversdk.cloudconfig.CloudConfigHelper;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.nineoldandroids.animation.ValueAnimator;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.ui.cover.MainLayout;
import com.talvelor.ui.cover.widget.ScrollableView;
import com.talvelor.ui.cover.widget.UnlockLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.server.CloudConfigStub;
import stubs.server.CrashStub;
import stubs.server.RcmdStub;
import stubs.server.ReportStub;
import stubs.server.StubServer;
import stubs.server.WeatherStub;

/**
 * J12: the charging screen as the ":worker" process shows it, with the outside servers on the
 * stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingScreenTest.WeatherOnApplication.class)
public class ChargingScreenTest {

    /**
     * The ":worker" process, with the outside servers on a stub server of its own, which serves
     * the config items of configItems(); the server ends with the process.
     */
    public static class CoverApplication extends ScreenSaverApplicationTest.WorkerProcessApplication {
        private StubServer stubs;

        protected void configItems() {
        }

        @Override
        protected void processStarting() {
            try {
                // The stubs are in place before super.processStarting(), so the process's startup
                // already reaches them.
                stubs = StubServer.start();
                ReportStub.install(stubs);
                CrashStub.install(stubs);
                WeatherStub.install(stubs);
                // The config stub's items outlive a process. Clearing them before configItems()
                // leaves only this application's items, and install comes after so it serves them.
                CloudConfigStub.clear();
                configItems();
                CloudConfigStub.install(stubs);
                RcmdStub.install(stubs);
            } catch (Exception e) {
                // A stub that fails to start fails the process start rather than leaving the app
                // on the real servers.
                throw new IllegalStateException(e);
            }
            super.processStarting();
        }

        @Override
        public void onTerminate() {
            super.onTerminate();
            stubs.stop();
            // System properties live as long as the JVM, which every test shares. Clearing these
            // keys keeps them from pointing the next process at this stopped server.
            for (String part : new String[] {"report", "crash", "crashupload", "weather", "cloudconfig", "rcmd"}) {
                System.clearProperty(part + ".server");
            }
        }
    }

    /**
     * The same, with the config stub turning the weather entrance on.
     */
    public static class WeatherOnApplication extends CoverApplication {
        @Override
        protected void configItems() {
            CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, CloudConfigHelper.oemName,
                    "{\"turn_on_weather_enterance\":1}");
        }
    }

    /**
     * The cover shows its three pages; a swipe to the left shows the weather page, back returns to
     * the main page, and a swipe to page 0 unlocks: the screen saver closes.
     */
    @Test
    public void pagesWeatherBackAndUnlock() throws Exception {
        Activity activity = openOnCharger(64);
        ScrollableView pages = (ScrollableView) activity.findViewById(R.id.lock_content);
        // Pages in order: unlock (0), main (1), weather (2). The screen opens on the main page.
        assertEquals(3, pages.getChildCount());
        assertTrue(pages.getChildAt(0) instanceof UnlockLayout);
        assertTrue(pages.getChildAt(1) instanceof MainLayout);
        assertEquals(1, pages.getCurrentPage());

        // -1 drags to the left, toward the higher page index.
        swipe(pages, -1);
        run(1000);
        assertEquals(2, pages.getCurrentPage());

        // A full press, down then up, as a real back key sends it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(1000);
        assertEquals(1, pages.getCurrentPage());
        assertFalse(activity.isFinishing());

        // From the main page a right drag goes to page 0, the unlock page.
        swipe(pages, 1);
        // Frame by frame until it closes: the closed screen saver's later work (it frees Volley's
        // image loader, whose Apache HTTP classes the host lacks) is left unrun.
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
            run(100);
            frame();
        }
        assertEquals(0, pages.getCurrentPage());
        assertTrue(activity.isFinishing());
    }

    /**
     * With no config served, the weather entrance stays off: the cover has no weather page and a
     * swipe to the left stays on the main page.
     */
    @Test
    @Config(application = CoverApplication.class)
    public void noWeatherPageWithoutTheServedFlag() throws Exception {
        Activity activity = openOnCharger(64);
        ScrollableView pages = (ScrollableView) activity.findViewById(R.id.lock_content);
        // Only the unlock and main pages. A left drag from the last page has nowhere to go.
        assertEquals(2, pages.getChildCount());

        swipe(pages, -1);
        run(1000);
        assertEquals(1, pages.getCurrentPage());
        assertFalse(activity.isFinishing());
    }

    /**
     * Static so the static helpers below can reach the shown screen. close() nulls them, so
     * frame() then draws nothing.
     */
    static ActivityController<ScreenSaver2Activity> screen;
    static Activity shown;

    /**
     * The screen saver ends as Android ends it, so its lifecycle flags don't hold off the next
     * test's start; and the cover's hold on the notification messages (kept for the life of the
     * process, which ends here) is let go.
     */
    @After
    public void closeScreen() {
        close();
    }

    public static void close() {
        // Done even when no screen was built, since the observer may have been registered anyway.
        KMessageManagerInterface.getMessageManager().unRegisterObserver(CoverMessageManager.getInstance());
        if (screen != null) {
            // Same order as Android's teardown: pause, stop, destroy.
            screen.pause().stop().destroy();
            screen = null;
            shown = null;
        }
        // The cover's endless animations (the phase ring, the shimmer) end with the process.
        ValueAnimator.clearAllAnimations();
    }

    /**
     * The phone on a charger at the given level, in London, with the config fetched: the screen
     * saver opens, and the weather's hourly alarm comes due and fetches the forecast.
     */
    public static Activity openOnCharger(int level) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        locate(51.50, -0.12);
        app.sendStickyBroadcast(ChargingTriggerTest.battery(level, BatteryManager.BATTERY_PLUGGED_AC));
        // The config fetch runs on background threads in real time. This waits up to 100 × 100 ms
        // = 10 s and carries on even if no request arrives.
        for (int i = 0; i < 100 && CloudConfigStub.requests.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Drops weather requests made so far, so the wait below is for a forecast fetch the alarm
        // started.
        WeatherStub.requests.clear();

        screen = Robolectric.buildActivity(ScreenSaver2Activity.class).setup();
        shown = screen.get();
        // The shown window gains focus, as on a device: the cover starts showing its page.
        screen.windowFocusChanged(true);
        run(1000);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only the weather update alarm is fired. send() runs its PendingIntent now instead of
            // when the alarm comes due.
            if ("com.obsarel.weather.receiver.AlarmWeatherUpdate".equals(intent.getAction())) {
                alarm.operation.send();
            }
        }
        // The result is not checked: with no forecast after about ten seconds the screen is
        // returned anyway.
        runUntil(() -> WeatherStub.requests.toString().contains("forecasts"));
        run(500);
        return shown;
    }

    /**
     * Android's GPS provider has a fix at the given place, which the app may use.
     */
    public static void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants no runtime permission unless told to. Without fine location the fix
        // could not be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
    }

    /**
     * Runs the screen while the background threads work until the condition holds, at most about
     * ten seconds; tells whether it holds.
     */
    public static boolean runUntil(Callable<Boolean> condition) throws Exception {
        // Each round is 100 ms of looper time plus about 110 ms of real sleep. After 100 rounds
        // the condition is checked once more, so one met in the last round is still reported.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            run(100);
            Thread.sleep(100);
        }
        return condition.call();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A slow finger drag across 60% of the page: -1 to the left (the next page), 1 to the right.
     */
    public static void swipe(View view, int direction) {
        // Every event carries the same down time, so they form one gesture. 40 moves 25 ms apart
        // make a 1 s drag, and the release comes 500 ms later at the same point.
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // For a view 1000 wide, a left drag runs 800 → 200 in steps of -15. A right drag runs 200
        // → 800. A view not yet laid out has width 0 and gives no drag.
        float from = view.getWidth() * (direction < 0 ? 0.8f : 0.2f);
        float step = direction * view.getWidth() * 0.6f / 40;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 40; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 25, MotionEvent.ACTION_MOVE, from + step * i, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, from + step * 40, y, 0));
    }

    /**
     * Runs the main looper for the given time while the background threads work, drawing a frame
     * of the screen each 100 ms: scrolls advance as they are drawn.
     */
    public static void run(long millis) throws InterruptedException {
        // Time goes in whole 100 ms steps, rounded up: run(250) idles 300 ms. The 10 ms real sleep
        // gives background threads time to run.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            Thread.sleep(10);
        }
    }

    static void frame() {
        View decor = shown != null ? shown.getWindow().getDecorView() : null;
        // Skips drawing before layout: Bitmap.createBitmap throws for a zero width or height.
        if (decor != null && decor.getWidth() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }
}
