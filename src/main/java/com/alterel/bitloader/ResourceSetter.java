/*
 * Sets a drawable resource on the task's view on the main thread; ImageLoadTask uses it for the
 * error icon.
 */
package com.alterel.bitloader;

import android.widget.ImageView;

final class ResourceSetter implements Runnable {
    private ImageLoadTask task;
    private int resId = -1;
    private ImageView view = null;

    ResourceSetter(ImageLoadTask task, ImageView iv, int resId) {
        this.task = task;
        this.view = iv;
        this.resId = resId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = true;
        boolean present = false;
        ImageLoadTask.log("Succeed SetResouce:" + this.view.hashCode() + ":resId:" + this.resId);
        if (this.task.provider != null) {
            // With a provider, a null tag or one that does not parse to expectedTag skips the
            // update. Unlike BitmapSetter, a cancelled task also skips it.
            if (this.task.imageView.getTag() == null || this.task.expectedTag != Integer.parseInt(this.task.imageView.getTag().toString())) {
                z = false;
            }
            present = z;
        } else {
            present = true;
        }
        if (present && !this.task.isCancelled()) {
            this.view.setImageResource(this.resId);
        }
    }
}
