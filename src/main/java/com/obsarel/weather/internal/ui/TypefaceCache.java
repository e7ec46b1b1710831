/*
 * Process-wide cache that loads each asset font once and returns the same Typeface to later
 * requests for that path; every lookup and load is done while holding the table's lock.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {

    private static final Hashtable typefaceCache = new Hashtable();

    public static Typeface getTypeface(Context context, String fontPath) {
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontPath)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            fontPath);
                    typefaceCache.put(fontPath, typeface);

                } catch (Exception e) {
                    // A failed load caches nothing, so the next call with the same path tries to
                    // load it again.
                    return null;
                }
            }

            return (Typeface) typefaceCache.get(fontPath);
        }
    }
}
