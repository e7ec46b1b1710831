package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets a later-delivered bitmap on its ImageView only when the url is the same String instance it
 * was built with (compared with ==) and the bitmap exists and is not recycled.
 */
final class BigAdImageCallback implements BitmapCallback {
    private String url;
    private ImageView imageView;

    BigAdImageCallback(BigAdHolder holder, String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, String url) {
        if (url == this.url && bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
