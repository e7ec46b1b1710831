package com.talvelor.ui.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.cloudconfig.CloudConfigAssets;
import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;
import com.drarivik.notificationlib.notificationhelper.NotificationListener;
import com.drarivik.notificationlib.notificationhelper.NotificationListenerTest;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.eltavio.standard.boot.BootActivity;
import com.dorvonix.BaseListAdapter;
import com.talvelor.cover.data.BigAdMessage;
import com.talvelor.ui.cover.animationlist.DynamicListView;
import com.talvelor.ui.cover.widget.WidgetMainLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import stubs.server.CloudConfigStub;
import stubs.server.StubServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * J14: the cover's message cards, in ":worker" where the screen saver runs, opened from the
 * launcher as the app opens it; notifications reach it through the listener service the manifest
 * declares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessageCardsTest.CoverProcess.class,
        qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCardsTest {
    private static final String ICQ = "com.icq.mobile.client";
    private static final String LINK = "com.igg.android.im";
    private static final String MESSAGES = "com.google.android.apps.messaging";

    /**
     * The ":worker" process, started fresh: what an earlier test's process left in the screen
     * saver's helper (its cover dependence with that process's context) and in the listener's
     * switch is gone. The outside servers are on the stub server.
     */
    public static class CoverProcess extends ScreenSaverApplicationTest.WorkerProcessApplication {
        @Override
        protected void processStarting() {
            try {
                // The server is static, so it is started once and shared by every fresh process of
                // this class; stopStubs stops it when the class ends.
                if (stubs == null) {
                    stubs = StubServer.start();
                    stubs.handle("adimage", new AdImages());
                }
            } catch (IOException e) {
                // Without the server the process cannot start, so a failed start fails the test
                // rather than running without it.
                throw new IllegalStateException(e);
            }
            CloudConfigStub.clear();
            // This comes before super.processStarting(), which begins the config fetch (see
            // openCover), so that fetch reaches the stub server.
            CloudConfigStub.install(stubs);
            // The served config turns ads on from the first show.
            CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, "oem_standard",
                    "{\"ad_delay_after_new_install\":0,\"turn_on_all_ad\":1}");
            // The static instance would outlive the previous test in this JVM, so a new one
            // replaces it before the app's start uses it.
            ReflectionHelpers.setStaticField(ScreenSaverHelper.class, "sInstance",
                    ReflectionHelpers.callConstructor(ScreenSaverHelper.class));
            // The switch is static; it is set before super.processStarting() so the app starts
            // with it on.
            ReflectionHelpers.setStaticField(NotificationListener.class, "isEnabled", true);
            super.processStarting();
        }
    }

    /** The ad's images, served as PNGs. */
    static final class AdImages implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The whole 64x64 PNG is built first because sendResponseHeaders needs its exact
            // length. Every path under adimage gets this same image.
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        }
    }

    private static StubServer stubs;

    @AfterClass
    public static void stopStubs() {
        stubs.stop();
        // Set to null so that a later processStarting starts a new server instead of reusing this
        // stopped one.
        stubs = null;
        CloudConfigStub.clear();
        // CloudConfigManager reads this property on every fetch; once it is cleared, later classes
        // use its default URL.
        System.clearProperty("cloudconfig.server");
    }

    private Application app;
    private ActivityController<ScreenSaver2Activity> coverController;
    private ScreenSaver2Activity cover;
    private DynamicListView list;
    private NotificationListener listener;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** The launcher opens the cover, as the app is opened. */
    private void openCover() throws Exception {
        // The config fetch the app's start began.
        for (int i = 0; i < 100 && CloudConfigStub.requests.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The boot activity must run first: the next started activity it leaves is the intent the
        // cover is built from.
        Robolectric.buildActivity(BootActivity.class).setup();
        // The shown window gets the focus.
        coverController = Robolectric.buildActivity(ScreenSaver2Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().windowFocusChanged(true);
        cover = coverController.get();
        // The list is looked up only after the cover has laid out and drawn.
        settle();
        list = (DynamicListView) cover.findViewById(R.id.message_list);
        // Android binds the listener service once notification access is granted.
        listener = Robolectric.buildService(NotificationListener.class).create().get();
    }

    @After
    public void tearDown() {
        // Android destroys the cover once it is finished or its process ends.
        if (coverController != null) {
            // coverController is null if a test fails before openCover sets it.
            coverController.pause().stop().destroy();
        }
        // The manager is a singleton that outlives the cover, so its messages are cleared for the
        // next test.
        KMessageManagerImpl.getInstance().clear();
    }

    /**
     * A posted notification shows as a card with its title and text (and no ad card comes while
     * the ad stand-in has none); a left swipe dismisses the card and cancels the notification, a
     * right swipe unlocks and sends its content intent.
     */
    @Test
    public void notificationCardsOpenOnSwipeRightAndGoOnSwipeLeft() throws Exception {
        openCover();
        Intent open = new Intent(Intent.ACTION_VIEW).setPackage(ICQ);
        post(notification(ICQ, 7, "Alice", "See you at eight",
                PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE)));
        // Built as apps build it from Android N on: its title and text are in its extras alone.
        StatusBarNotification bob = notification(LINK, 8, "Bob", "Lunch?", null);
        // With contentView gone, the card's text can come only from the extras.
        bob.getNotification().contentView = null;
        post(bob);
        // Google Messages posts an SMS without a tag; its ticker names the sender.
        StatusBarNotification sms = notification(MESSAGES, 9, "Carol", "Home yet?", null);
        sms.getNotification().tickerText = "Carol: Home yet?";
        post(sms);
        // Three cards and no ad card, because no ad was offered, so the loader's b() gives null.
        assertEquals(3, list.getAdapter().getItemCount());
        View alice = card("Alice");
        assertNotNull(alice);
        assertNotNull(findText(alice, "See you at eight"));
        assertNotNull(findText(card("Bob"), "Lunch?"));
        assertNotNull(findText(card("Carol"), "Home yet?"));

        swipe(card("Bob"), -300);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(card("Bob"));
        // Two notifications are still active, so the left swipe also cancelled Bob's notification,
        // not just his card.
        assertEquals(2, listener.getActiveNotifications().length);

        swipe(card("Alice"), 300);
        assertTrue(cover.isFinishing());
        // The right swipe finished the cover and sent Alice's content intent.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(ICQ, sent.getPackage());
    }

    /**
     * A notification the app cancels or the user clears elsewhere takes its card away.
     */
    @Test
    public void removedNotificationTakesItsCardAway() throws Exception {
        openCover();
        StatusBarNotification alice = notification(ICQ, 7, "Alice", "See you at eight", null);
        post(alice);
        post(notification(LINK, 8, "Bob", "Lunch?", null));

        listener.onNotificationRemoved(alice);
        // The removal reaches the cover from the message manager's thread, so this waits as post
        // does.
        Thread.sleep(300);
        settle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(card("Alice"));
        assertNotNull(card("Bob"));
    }

    /**
     * Handed an ad (its images on the stub server), the ad stand-in gives it to the cover's ad
     * request, and the ad card shows. Drawn with native graphics, so that its pixels can be read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adCardShowsWhenTheAdStandInHasAnAd() throws Exception {
        // The ad must be queued before the cover's load asks for it. The queue is static and b()
        // takes the ad out, so an ad no load took would carry over into the next test.
        com.cmcm.adsdk.f.offerAd(new com.cmcm.adsdk.nativead.a("Boost", "Charge faster", "Install",
                stubs.url("adimage") + "/icon.png", stubs.url("adimage") + "/cover.png", 4.5));
        openCover();
        // Its images download first.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(((BaseListAdapter) list.getAdapter()).getItem(0) instanceof BigAdMessage);
        assertNotNull(card("Boost"));

        // The one big ad sets the charging widget in the middle, its page drawn above the faded
        // strip at the bottom.
        View page = cover.findViewById(R.id.locker_main);
        View battery = cover.findViewById(R.id.center_battery);
        assertTrue(WidgetMainLayout.isFading());
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        int[] pageAt = new int[2];
        int[] batteryAt = new int[2];
        page.getLocationOnScreen(pageAt);
        battery.getLocationOnScreen(batteryAt);
        // The battery's centre in page coordinates: for example, battery left 300 px, page left 0
        // and width 120 give x = 360. An alpha above 0 means something was drawn there.
        assertTrue(Color.alpha(drawn.getPixel(batteryAt[0] - pageAt[0] + battery.getWidth() / 2,
                batteryAt[1] - pageAt[1] + battery.getHeight() / 2)) > 0);
    }

    private StatusBarNotification notification(String pkg, int id, String title, String text,
                                               PendingIntent content) {
        return NotificationListenerTest.notification(app, pkg, id, title, text, content, null);
    }

    /** Android posts it to the listener and keeps it among the active notifications. */
    private void post(StatusBarNotification notification) throws Exception {
        shadowOf(listener).addActiveNotification(notification);
        listener.onNotificationPosted(notification);
        // The message manager tells its observers from its own thread.
        Thread.sleep(300);
        settle();
    }

    private View card(String title) {
        // Only attached children are searched, so a card scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // The match is by prefix, so the first text starting with the title wins, searching depth
        // first.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drawn sideways across the card by dx pixels. */
    private void swipe(View card, float dx) throws Exception {
        float y = card.getTop() + card.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The move is centred on x = 360, half the 720 px width. For dx = -300 the finger goes
        // down at 510, passes 360 and lifts at 210, taking 300 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 360 - dx / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 360, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_MOVE, 360 + dx / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 360 + dx / 2, y, 0));
        settle();
    }

    /** Lets animations, scrolls and posted work run, drawing frames as the screen would. */
    private void settle() throws Exception {
        // 720x1280 px is the 360x640 dp screen of the qualifiers at xhdpi, which is 2 px per dp.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            // Each settle runs 30 x 100 ms = 3 s of main-looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Once the cover is finishing, frames are no longer drawn, but the looper still runs.
            if (!cover.isFinishing()) {
                cover.getWindow().getDecorView().draw(canvas);
            }
        }
    }
}
