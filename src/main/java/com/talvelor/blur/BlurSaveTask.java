/*
 * Blurs a bitmap off the UI thread and saves it as a JPEG, writing to the temporary path first and
 * renaming it onto the final blur path only after the write succeeds, so a partial write lands
 * only in the temporary file. On failure the temporary file is deleted. Subclasses receive the
 * outcome on the UI thread by overriding onSaved.
 */
package com.talvelor.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talvelor.adswitch.BitmapUtils;
import com.talvelor.adswitch.FileUtils2;

import java.io.File;

public class BlurSaveTask extends AsyncTask<Boolean, Void, Boolean> {

    Bitmap bitmap;
    String tempPath;
    String blurPath;

    public BlurSaveTask(Bitmap bm, Context context) {
        tempPath = BlurPaths.getTempBlurPath(context);
        blurPath = BlurPaths.getBlurPath(context);
        bitmap = bm;
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        return saveBlur(params);
    }

    protected Boolean saveBlur(Boolean... params) {
        boolean ret = false;
        if (null != bitmap) {
            // Radius 15; the third argument passes whether the bitmap is mutable, and the field is
            // replaced with the blurred result.
            bitmap = BitmapUtils.blurBitmap(bitmap, 15, bitmap.isMutable());
            if (!TextUtils.isEmpty(tempPath) && !TextUtils.isEmpty(blurPath)) {
                File saveFile = new File(tempPath);
                ret = FileUtils2.saveBitmapAsJpeg(bitmap, saveFile);
                if (ret) {
                    // Renaming replaces the final image in one step instead of writing into it
                    // directly.
                    new File(tempPath).renameTo(new File(blurPath));
                }
            }
        }
        // fail
        if (!ret) {
            // Also reached when the bitmap or a path was missing; removes any temporary file left
            // by a failed write.
            File saveFile = new File(tempPath);
            if (saveFile.exists()) {
                saveFile.delete();
            }
        }

        return ret;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the UI thread after doInBackground and forwards to the onSaved hook.
        onSaved(result);
    }

    /**
     * Empty hook for subclasses; result is true only when the JPEG was written.
     */
    protected void onSaved(Boolean result) {
    }
}
