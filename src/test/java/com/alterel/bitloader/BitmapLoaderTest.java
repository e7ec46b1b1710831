/*
 * Checks that BitmapLoader puts an app icon into an ImageView asynchronously. A known package
 * yields a BitmapDrawable that is also cached under the package name, and an unknown one yields
 * the broken-file drawable. Each test first initialises the loader through BitLoaderIniter, then
 * polls the view until a drawable appears.
 */
package com.alterel.bitloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The loader is initialised with the application before any loadDrawable call.
        BitLoaderIniter.getInstance().init(app);
    }

    private Drawable awaitDrawable(ImageView view) throws InterruptedException {
        // Polls up to 1000 times, 10 ms apart (about ten seconds), draining the main looper each
        // round so work posted to the main thread can reach the view; returns null if nothing
        // arrived.
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void installedAppIconIsLoadedIntoTheViewAndCached() throws Exception {
        ImageView view = new ImageView(app);
        BitmapLoader.getInstance().loadDrawable(view, app.getPackageName(), BitmapLoader.TaskType.INSTALLED_APK);

        Drawable drawable = awaitDrawable(view);
        assertTrue(drawable instanceof BitmapDrawable);
        assertNotNull(BitmapLoader.getInstance().getBitmapFromCache(app.getPackageName()));
    }

    @Test
    public void unknownPackageShowsTheBrokenFileIcon() throws Exception {
        ImageView view = new ImageView(app);
        BitmapLoader.getInstance().loadDrawable(view, "no.such.package", BitmapLoader.TaskType.INSTALLED_APK);

        Drawable drawable = awaitDrawable(view);
        assertNotNull(drawable);
        // getCreatedFromResId tells which resource the drawable was built from, so this pins the
        // fallback to the broken-file icon.
        assertEquals(R.drawable.broken_file_icon, shadowOf(drawable).getCreatedFromResId());
    }
}
