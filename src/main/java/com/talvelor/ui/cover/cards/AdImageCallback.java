package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Bitmap asynchronous load callback. This callback is called when bitmap loaded
 * is done. Sets the bitmap on its {@link ImageView} if the loaded url is the
 * one this callback was created for.
 */
final class AdImageCallback implements BitmapCallback {
    private String url;
    private ImageView imageView;

    /**
     * The holder argument is not kept.
     */
    AdImageCallback(NativeAdHolder holder, String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, String url) {
        // This is a reference comparison, so the callback only applies a bitmap when the loader
        // passes back the same String object it was given.
        if (url == this.url && bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
