/*
 * Handler task that supplies a blurred background for the lock screen cover. onTick loads a cached
 * blur file scaled to screen width; when none loads, it compresses the system wallpaper to JPEG,
 * decodes it at 30% of screen width and hands it to a BitmapLoadTask to blur and save. onTimeout
 * puts a loaded, non-recycled bitmap into the BlurImageView, and onStateChanged recycles it before
 * passing the state on.
 */
package com.talvelor.ui.cover;

import com.nineoldandroids.view.ViewHelper;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.BitmapUtils;
import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.adswitch.FileUtils2;
import com.talvelor.blur.BlurPaths;
import com.talvelor.blur.BlurSaveTask;
import com.talvelor.ui.cover.support.HandlerTask;
import com.talvelor.ui.cover.widget.BlurImageView;

import java.io.ByteArrayOutputStream;

public class CoverWallpaper extends HandlerTask {
    private boolean pending;
    Bitmap blurredBitmap;
    public static int maxAlpha = 255;
    Context context;
    BlurImageView blurView;

    public CoverWallpaper(View view) {
        this.pending = false;
        this.context = view.getContext();
        this.blurView = (BlurImageView) view.findViewById(R.id.cover_shader);
    }

    /**
     * Returns the wallpaper bitmap only when the drawable is a BitmapDrawable holding a
     * non-recycled bitmap, otherwise null; exceptions are printed and also give null. The finally
     * block runs even on the early return, so on API 14 and up forgetLoadedWallpaper is called on
     * every path, and the static lock makes concurrent callers take turns.
     */
    public static synchronized Bitmap getWallpaperBitmap(Context context, boolean flag) {
        Bitmap bitmap = null;
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            Drawable draw = manager.getDrawable();
            if (draw instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) draw).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    return bitmap;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (Build.VERSION.SDK_INT >= 14 && manager != null) {
                manager.forgetLoadedWallpaper();
            }
        }
        return null;
    }

    @Override
    public void onShow() {
        if (pending) {
            pending = false;
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Frees the bitmap's pixel memory before the state change and nulls the field, so
        // onTimeout sees no bitmap to show until onTick loads a new one.
        if (blurredBitmap != null) {
            if (!blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
            }

            blurredBitmap = null;
        }

        super.onStateChanged(state);
    }

    @Override
    public void onHide() {

    }

    @Override
    protected void onStart(Intent intent) {
        // When no blur file exists on disk yet, the view's own alpha field is set to 89 and the
        // view itself made fully opaque.
        if (blurView != null && !FileUtils2.isExistingFile(BlurPaths.getBlurPath(context))) {
            blurView.alpha = 89;
            ViewHelper.setAlpha(blurView, 1.0F);
        }
    }

    @Override
    protected void onTick() {
        pending = false;
        if (context != null) {
            blurredBitmap = BitmapUtils.decodeFile(BlurPaths.getBlurPath(context), true,
                    DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth());
            if (blurredBitmap == null) {
                // Fallback path, taken only when no cached blur bitmap could be decoded.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                Bitmap wallpaper = getWallpaperBitmap(context, false);
                if (wallpaper != null && !wallpaper.isRecycled()) {
                    wallpaper.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    // Downscale target is 30% of screen width, e.g. a 1080 px wide screen gives
                    // 324.
                    int w = (int) ((float) DisplayUtils.getScreenWidth() * 0.3F);
                    Bitmap bitmap = BitmapUtils.decodeByteArrayScaled(out.toByteArray(), w);
                    BlurSaveTask blurSaveTask = new BitmapLoadTask(this, bitmap, context);
                    // API 11 and up runs the task on the shared thread pool with no arguments;
                    // older versions call execute with a single true argument.
                    if (Build.VERSION.SDK_INT >= 11) {
                        blurSaveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[0]);
                    } else {
                        blurSaveTask.execute(new Boolean[]{true});
                    }
                }
            }

        }
    }

    @Override
    protected void onTimeout() {
        // Only a present, non-recycled bitmap is shown; the view's alpha field and opacity get the
        // same values as in onStart.
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurView.setImageBitmap(blurredBitmap);
            blurView.alpha = 89;
            ViewHelper.setAlpha(blurView, 1.0F);
        }

    }
}
