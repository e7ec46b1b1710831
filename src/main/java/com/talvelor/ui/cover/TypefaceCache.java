/*
 * Process-wide cache of typefaces loaded from assets, keyed by asset file name; checks and loads
 * happen while holding the table's lock, so concurrent callers never create the same font twice.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
	private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

	public static Typeface loadTypeface(Context context, String assetFontName) {
		Typeface typeFace = null;
		synchronized (typefaceCache) {
			if (!typefaceCache.containsKey(assetFontName)) {
				try {
					typeFace = Typeface.createFromAsset(context.getAssets(),
							assetFontName);
					typefaceCache.put(assetFontName, typeFace);
				} catch (Exception ex) {
					return null;
				}
			}
			return typefaceCache.get(assetFontName);
		}
	}
}
