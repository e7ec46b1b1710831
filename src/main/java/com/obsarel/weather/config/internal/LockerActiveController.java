/*
 * Sends an integer key/value pair to another app's content provider at a given URI and reads an
 * integer back from the URI that provider returns. The constructor rejects a null resolver or a
 * null or empty URI, so every instance holds both. putInt packs the type, key and value into
 * ContentValues for LockerWeatherActiveProvider.insert and then decodes the reply.
 */
package com.obsarel.weather.config.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

public final class LockerActiveController {
    private final Uri uri;
    private final ContentResolver contentResolver;

    /**
     *
     * @param uri
     * 示例: content://包名.locker.weather.sdk.active.authority
     * @param contentResolver
     */
    public LockerActiveController(Uri uri, ContentResolver contentResolver) {
        this.uri = uri;
        this.contentResolver = contentResolver;
        if (this.uri == null || this.contentResolver == null || TextUtils.isEmpty(this.uri.toString())) {
            throw new IllegalArgumentException("LockerActiveController uri or contentResolver is null");
        }
    }

    /**
     * Returns the provider's answer. It falls back to the passed value when the insert throws,
     * returns null, or yields a tail that is not all digits; a reply such as "-3" fails
     * isDigitsOnly, so negative answers also fall back.
     */
    public int putInt(String key, int value) {
        ContentValues values = new ContentValues();
        values.put(LockerWeatherActiveProvider.EXTRA_TYPE, Integer.valueOf(LockerWeatherActiveProvider.TYPE_INT));
        values.put(LockerWeatherActiveProvider.EXTRA_KEY,key);
        values.put(LockerWeatherActiveProvider.EXTRA_VALUE, Integer.valueOf(value));
        Uri result = null;
        try {
            result = this.contentResolver.insert(this.uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {
            String intValue = result.toString().substring(LockerWeatherActiveProvider.FAKE_LENGTH_CONTENT_URI);
            if (!TextUtils.isEmpty(intValue) && TextUtils.isDigitsOnly(intValue)) {
                value = Integer.parseInt(intValue);
            }
        }
        return value;
    }
}
