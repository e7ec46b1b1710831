/*
 * Content provider that lets other apps read and write this app's PrefsStore through the standard
 * insert and update calls. Each request carries a type code (1 boolean, 2 int, 3 long, 4 string),
 * a key and a value. update writes the value. insert passes the key and value to the matching
 * get*2 method and returns the result as the last path segment of a URI under FAKE_CONTENT_URI,
 * which LockerActiveController parses back. delete, query and getType do nothing.
 */
package com.obsarel.weather.config.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.obsarel.weather.config.PrefsStore;

public class LockerWeatherActiveProvider extends ContentProvider {
    protected static final Uri FAKE_CONTENT_URI = Uri.parse("content://com.fake.content.uri");
    protected static final String EXTRA_KEY = "key";
    protected static final String EXTRA_TYPE = "type";
    protected static final String EXTRA_VALUE = "value";
    protected static final int TYPE_BOOLEAN = 1;
    protected static final int TYPE_INT = 2;
    protected static final int TYPE_LONG = 3;
    protected static final int TYPE_STRING = 4;

    /**
     * 长度计算方法: FAKE_CONTENT_URI.toString().length() + 1
     * content://com.fake.content.uri/uri
     */
    protected static final int FAKE_LENGTH_CONTENT_URI = FAKE_CONTENT_URI.toString().length() + 1;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    /**
     * values must hold EXTRA_TYPE as an integer, because it is unboxed directly. An unknown type
     * leaves ret empty, so the reply ends in a bare slash, which the controller treats as no
     * answer.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        String ret = "";
        int type = values.getAsInteger(EXTRA_TYPE);
        if (type == TYPE_BOOLEAN) {
            ret = ret + PrefsStore.getInstance(getContext()).getBoolean2(values.getAsString(EXTRA_KEY),
                    values.getAsBoolean(EXTRA_VALUE).booleanValue());
        } else if (type == TYPE_STRING) {
            ret = ret + PrefsStore.getInstance(getContext()).getString2(values.getAsString(EXTRA_KEY), values.getAsString(EXTRA_VALUE));
        } else if (type == TYPE_INT) {
            ret = ret + PrefsStore.getInstance(getContext()).getInt2(values.getAsString(EXTRA_KEY), values.getAsInteger(EXTRA_VALUE).intValue());
        } else if (type == TYPE_LONG) {
            ret = ret + PrefsStore.getInstance(getContext()).getLong2(values.getAsString(EXTRA_KEY), values.getAsLong(EXTRA_VALUE).longValue());
        }
        // The result becomes text by string concatenation, so a boolean reply reads "true" or
        // "false", which putInt's digit check ignores.
        return Uri.parse(FAKE_CONTENT_URI.toString() + "/" + ret);
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns 1 for every call, including an unknown type that writes nothing.
        int type = values.getAsInteger(EXTRA_TYPE);
        if (type == TYPE_BOOLEAN) {
            PrefsStore.getInstance(getContext()).putBoolean(values.getAsString(EXTRA_KEY), values.getAsBoolean(EXTRA_VALUE).booleanValue());
        } else if (type == TYPE_STRING) {
            PrefsStore.getInstance(getContext()).putString( values.getAsString(EXTRA_KEY),values.getAsString(EXTRA_VALUE));
        } else if (type == TYPE_INT) {
            PrefsStore.getInstance(getContext()).putInt(values.getAsString(EXTRA_KEY),values.getAsInteger(EXTRA_VALUE).intValue());
        } else if (type == TYPE_LONG) {
            PrefsStore.getInstance(getContext()).putLong( values.getAsString(EXTRA_KEY),values.getAsLong(EXTRA_VALUE).longValue());
        }
        return 1;
    }
}
