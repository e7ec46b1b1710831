/*
 * Builds a downsized copy of the current wallpaper off the main thread, then hands it to
 * BlurResultPoster on the main looper.
 */
package com.alterel.screensaversdk.screensaver;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.talvelor.adswitch.BitmapUtils;
import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.ui.cover.CoverWallpaper;

import java.io.ByteArrayOutputStream;

final class BlurWallPaperTask implements Runnable {

    final Context appContext;

    BlurWallPaperTask(Context context) {
        appContext = context;
    }

    @Override
    public void run() {
        Bitmap wallpaper = CoverWallpaper.getWallpaperBitmap(appContext, true);
        if (wallpaper == null || wallpaper.isRecycled()) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The JPEG round trip at quality 95 turns the bitmap into bytes that can be decoded again
        // at a smaller size; on a 2000 px tall screen the size passed is 600.
        wallpaper.compress(Bitmap.CompressFormat.JPEG, 95, baos);
        Bitmap small = BitmapUtils.decodeByteArrayScaled(baos.toByteArray(),
                (int) (DisplayUtils.getScreenHeight() * 0.3f));
        wallpaper.recycle();
        System.gc();
        // The Handler is bound to the main looper because this code runs on a plain thread that
        // has no looper of its own.
        new Handler(Looper.getMainLooper()).post(new BlurResultPoster(this, small));
    }
}
