/*
 * Reacts to the system wallpaper-changed broadcast by fetching the current wallpaper, shrinking it
 * to 30% of the screen width, and handing it to BlurSaveTask to blur and store in the background.
 * Null intents, missing actions and other actions are ignored.
 */
package com.talvelor.cover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.talvelor.adswitch.BitmapUtils;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.talvelor.blur.BlurSaveTask;
import com.talvelor.ui.cover.CoverWallpaper;

import java.io.ByteArrayOutputStream;

public class WallpaperChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = null;
        if (intent != null)
            action = intent.getAction();
        if (intent == null || action == null)
            return;

        if (!Intent.ACTION_WALLPAPER_CHANGED.equals(action)) {
            return;
        }
        // Returns early on a missing or recycled bitmap, since compressing a recycled bitmap
        // throws.
        final Bitmap wp = CoverWallpaper.getWallpaperBitmap(context, true);
        if (wp == null || wp.isRecycled())
            return;

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 95 JPEG turns the bitmap into bytes so it can be decoded again at a smaller
        // size.
        wp.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        final float offsets = 0.3f;
        // For example, a 1080-pixel-wide screen gives (int)(0.3 * 1080) = 324 pixels.
        int desired_width = (int) (offsets * DeviceStatus.getScreenWidth(context));
        Bitmap blur = BitmapUtils.decodeByteArrayScaled(stream.toByteArray(), desired_width);
        //保存模糊背景
        wp.recycle();
        System.gc();

        // blur may be null if decoding fails; BlurSaveTask then saves nothing and returns false.
        new BlurSaveTask(blur, context).execute(true);

    }
}
