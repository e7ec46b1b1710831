/*
 * Runs on the main thread after BlurWallPaperTask posts it there, and starts a BlurSaveTask on the
 * scaled wallpaper bitmap with a true flag. It uses the thread-pool executor on API 11 and up, and
 * plain execute below that.
 */
package com.alterel.screensaversdk.screensaver;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.talvelor.blur.BlurSaveTask;

class BlurResultPoster implements Runnable {
    final Bitmap bitmap;
    final BlurWallPaperTask owner;

    BlurResultPoster(BlurWallPaperTask blurWallPaperTask, Bitmap bitmap) {
        owner = blurWallPaperTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 11) {
            new BlurSaveTask(bitmap, owner.appContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Boolean[]{true});
        } else {
            new BlurSaveTask(bitmap, owner.appContext).execute(new Boolean[]{true});
        }

    }
}
