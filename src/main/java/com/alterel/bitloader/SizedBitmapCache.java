/*
 * LRU cache whose capacity counts bytes, so maxSize is in bytes too. Each entry weighs row bytes
 * times height; a 40x40 ARGB_8888 bitmap weighs 160 times 40, or 6400.
 */
package com.alterel.bitloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class SizedBitmapCache extends LruCache {

    SizedBitmapCache(LruBitmapCache lruBitmapCache, int size) {
        super(size);
    }

    @Override // android.support.v4.util.LruCache
    protected final int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap) value;
        if (bitmap != null) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        return 0;
    }
}
