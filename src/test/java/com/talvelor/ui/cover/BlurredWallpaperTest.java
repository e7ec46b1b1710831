package com.talvelor.ui.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.talvelor.blur.BlurPaths;
import com.talvelor.ui.cover.widget.BlurImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.IOException;

/**
 * J16: the blurred wallpaper behind the cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlurredWallpaperTest.WallpaperSetApplication.class,
        shadows = BlurredWallpaperTest.WallpaperDrawableShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurredWallpaperTest {

    /**
     * Host shim: Robolectric's WallpaperManager keeps the wallpaper set through setBitmap but its
     * getDrawable answers null; Android answers the system wallpaper, decoded afresh after
     * forgetLoadedWallpaper, so each call here returns a new copy of it.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperDrawableShadow extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // This returns null when no wallpaper is set. Otherwise it returns a fresh copy on
            // each call, so a caller that recycles or changes the drawable's bitmap leaves the
            // stored wallpaper unchanged.
            Bitmap wallpaper = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return wallpaper == null ? null : new BitmapDrawable(
                    RuntimeEnvironment.getApplication().getResources(),
                    wallpaper.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    /**
     * The ":worker" process on a device whose wallpaper is red on the left, blue on the right.
     */
    public static class WallpaperSetApplication extends ScreenSaverApplicationTest.WorkerProcessApplication {
        @Override
        protected void processStarting() {
            super.processStarting();
            // The wallpaper is set during processStarting, right after the parent's start work, so
            // its blurred copy can be saved at the app's start.
            showWallpaper(this, Color.RED, Color.BLUE);
        }
    }

    /**
     * The wallpaper is 400x400. x from 0 to 200 takes the left colour and x from 200 to 400 the
     * right one, so the centre pixel (200, 200) sits on the edge between them.
     */
    static void showWallpaper(Application app, int left, int right) {
        Bitmap wallpaper = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wallpaper);
        Paint paint = new Paint();
        paint.setColor(left);
        canvas.drawRect(0, 0, 200, 400, paint);
        paint.setColor(right);
        canvas.drawRect(200, 0, 400, 400, paint);
        try {
            WallpaperManager.getInstance(app).setBitmap(wallpaper);
        } catch (IOException e) {
            // A failure to set the wallpaper fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    /**
     * The app's start saves a blurred copy of the wallpaper, the cover shows it behind itself, and
     * a new wallpaper (WALLPAPER_CHANGED) replaces the saved copy.
     */
    @Test
    public void blurredWallpaperIsSavedShownAndRebuilt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File blur = new File(BlurPaths.getBlurPath(app));
        Bitmap saved = await(blur, Color.RED);
        // Unblurred, the centre would be pure red or pure blue. Requiring more than 40 in both
        // channels shows the blur mixed across the edge.
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue("blurred edge mixes red and blue: " + Integer.toHexString(middle),
                Color.red(middle) > 40 && Color.blue(middle) > 40);

        ScreenSaver2Activity activity = Robolectric.buildActivity(ScreenSaver2Activity.class).setup().get();
        BlurImageView behind = (BlurImageView) activity.findViewById(R.id.cover_shader);
        // This tries up to 200 times, with a sleep of at least 50 ms each, until the cover has put
        // a drawable in place.
        for (int i = 0; i < 200 && behind.getDrawable() == null; i++) {
            idle();
        }
        Bitmap shown = ((BitmapDrawable) behind.getDrawable()).getBitmap();
        // The shown bitmap must be the saved file itself: the same width and the same centre
        // pixel.
        assertEquals(saved.getWidth(), shown.getWidth());
        assertEquals(middle, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // With the wallpaper all green, the saved blur's left edge turns green only after the
        // broadcast rebuilds it.
        showWallpaper(app, Color.GREEN, Color.GREEN);
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        await(blur, Color.GREEN);
    }

    /**
     * With no blur saved at the app's start (no wallpaper then), the cover blurs the wallpaper it
     * finds itself, saves it and shows it.
     */
    @Test
    @Config(application = ScreenSaverApplicationTest.WorkerProcessApplication.class)
    public void coverBlursTheWallpaperWhenNoneIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File blur = new File(BlurPaths.getBlurPath(app));
        // The main looper is idled so the app's start work runs. With no wallpaper it must leave
        // no blur file behind.
        idle();
        assertFalse(blur.exists());
        showWallpaper(app, Color.BLUE, Color.BLUE);

        ScreenSaver2Activity activity = Robolectric.buildActivity(ScreenSaver2Activity.class).setup().get();
        BlurImageView behind = (BlurImageView) activity.findViewById(R.id.cover_shader);
        Bitmap saved = await(blur, Color.BLUE);
        for (int i = 0; i < 200 && behind.getDrawable() == null; i++) {
            idle();
        }
        Bitmap shown = ((BitmapDrawable) behind.getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), shown.getWidth());
        // A solid blue wallpaper stays blue after blurring, within the tolerance of near().
        assertTrue(near(shown.getPixel(0, 0), Color.BLUE));
    }

    /**
     * Waits until the saved blur's left edge has the given colour; the blur is made on threads.
     */
    private static Bitmap await(File blur, int left) throws InterruptedException {
        // A stale file of the old colour keeps the loop waiting. The loop gives up after 200
        // passes of at least 50 ms each.
        for (int i = 0; i < 200; i++) {
            idle();
            Bitmap saved = blur.exists() ? BitmapFactory.decodeFile(blur.getPath()) : null;
            // The sample is the left edge of the middle row. In the red and blue wallpaper this
            // pixel is far from the edge between the colours.
            if (saved != null && near(saved.getPixel(0, saved.getHeight() / 2), left)) {
                return saved;
            }
        }
        throw new AssertionError("no blurred wallpaper " + Integer.toHexString(left) + " at " + blur);
    }

    /**
     * Each channel may differ by less than 24. For example, a pixel of (0, 0, 235) is still near
     * pure blue.
     */
    private static boolean near(int pixel, int colour) {
        return Math.abs(Color.red(pixel) - Color.red(colour)) < 24
                && Math.abs(Color.green(pixel) - Color.green(colour)) < 24
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 24;
    }

    private static void idle() throws InterruptedException {
        // The blur runs on other threads, so after the main looper is idled the sleep gives those
        // threads time too.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
