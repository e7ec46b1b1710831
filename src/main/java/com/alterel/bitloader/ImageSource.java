/*
 * Base image source: loadBitmap returns null and isCancelled returns false unless a subclass
 * overrides them. makeCacheKey joins a prefix and size, e.g. "a" at 40 by 40 gives "a_40x40".
 */
package com.alterel.bitloader;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageSource {
    private Object lock = new Object();

    public static String makeCacheKey(String prefix, ImageSize size) {
        return new StringBuilder(prefix).append("_").append(size.width).append("x").append(size.height).toString();
    }

    public static boolean isEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public Bitmap loadBitmap(Context context) {
        return null;
    }

    public boolean isCancelled() {
        synchronized (this.lock) {
            return false;
        }
    }
}
