/*
 * Worker step of AsyncBitmapLoader. It decodes the url at the requested size, sends the bitmap as
 * the obj of a handler message, then stores it in the loader's cache.
 */
package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;

/**
 * Decodes a bitmap and posts the result to the handler.
 */
final class BitmapLoadTask implements Runnable {
    private String url;
    private Point size;
    private Handler handler;
    private AsyncBitmapLoader loader;

    BitmapLoadTask(AsyncBitmapLoader loader, String url, Point size, Handler handler) {
        this.loader = loader;
        this.url = url;
        this.size = size;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // A null size reaches decodeBitmap as 0 by 0.
        int width = (size == null) ? 0 : size.x;
        int height = (size == null) ? 0 : size.y;
        Bitmap bitmap = AsyncBitmapLoader.decodeBitmap(loader, url, width, height);
        Message msg = handler.obtainMessage();
        msg.obj = bitmap;
        handler.sendMessage(msg);
        // Caching runs after the message is sent, so the handler can receive the bitmap before the
        // cache holds it.
        AsyncBitmapLoader.cacheBitmap(loader, url, bitmap);
    }
}
