/*
 * Runs on the main thread after ImageLoadTask posts it to its handler. It puts a loaded bitmap
 * into the view only if that view still belongs to the task.
 */
package com.alterel.bitloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapSetter implements Runnable {
    private ImageLoadTask task;
    private Bitmap bitmap = null;
    private ImageView view = null;

    BitmapSetter(ImageLoadTask task, ImageView iv, Bitmap bitmap) {
        this.task = task;
        this.view = iv;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean present;
        ImageView v;
        Bitmap defaultBitmap;
        ImageLoadTask.log("Succeed SetBitmap:" + this.view.hashCode() + ":bitmap:" + this.bitmap.hashCode());
        if (this.task.provider == null) {
            present = true;
        } else if (this.task.imageView.getTag() != null && this.task.expectedTag == Integer.parseInt(this.task.imageView.getTag().toString())) {
            present = true;
        } else {
            present = false;
        }
        if (present) {
            // A bitmap recycled between posting and running can't be drawn, so the loader's
            // default bitmap is shown instead.
            if (this.bitmap.isRecycled()) {
                defaultBitmap = BitmapLoader.getInstance().getDefaultBitmap();
                v = this.view;
            } else {
                defaultBitmap = this.bitmap;
                v = this.view;
            }
            v.setImageBitmap(defaultBitmap);
        }
    }
}
