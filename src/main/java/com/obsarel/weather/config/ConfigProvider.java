package com.obsarel.weather.config;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

/**
 * Content provider that lets processes other than the service process read and write the shared
 * weather preferences. Reads go through insert and writes through update; query, delete and
 * getType do nothing.
 */
public class ConfigProvider extends ContentProvider {
    public static final Uri contentUri = Uri.parse(
            "content://com.cmcm.provider.locker.config.weather.sdk");
    /**
     * Length of the provider URI plus the "/" that insert places before the result, so
     * substring(prefixLength) yields only the value text.
     */
    private static final int prefixLength = contentUri.toString().length() + 1;
    // type codes: 1 = boolean, 2 = int, 3 = long, 4 = String
    private static String typeColumn = "type";
    private static String keyColumn = "key";
    private static String valueColumn = "value";

    /**
     * Set before the client is acquired, so the acquire is attempted at most once per process even
     * if it returns null.
     */
    private static boolean clientInitialized = false;
    private static Object initLock = new Object();

    /**
     * Held for the life of the process and never released, which keeps the provider connection
     * open on the API levels where it is acquired.
     */
    private static ContentProviderClient providerClient = null;

    private static ContentResolver
    getResolver(Context context) {
        return context.getContentResolver();
    }

    /**
     * Writes the boolean value for the given key.
     *
     * @param context the context to use
     * @param key     the key for the value
     * @param value   the boolean value to write
     */
    public static void
    writeBoolean(Context context, String key, boolean value) {
        ContentValues val = new ContentValues();

        val.put(typeColumn, 1);
        val.put(keyColumn, key);
        val.put(valueColumn, value);

        // The client is acquired before the update call, so on API 16 to 18 the provider stays
        // bound from the first write onward.
        ensureClient(context);

        ContentResolver resolver = getResolver(context);
        resolver.update(contentUri, val, null, null);
    }

    /**
     * Writes the Long value for the given key.
     *
     * @param context the context to use
     * @param key     the key for the value
     * @param value   the long value to write
     */
    public static void
    writeLong(Context context, String key, long value) {
        ContentValues val = new ContentValues();

        val.put(typeColumn, 3);
        val.put(keyColumn, key);
        val.put(valueColumn, value);

        ensureClient(context);

        ContentResolver resolver = getResolver(context);
        resolver.update(contentUri, val, null, null);
    }

    /**
     * Writes the String value for the given key.
     *
     * @param context the context to use
     * @param key     the key for the value
     * @param value   the String value to write
     */
    public static void
    writeString(Context context, String key, String value) {
        ContentValues val = new ContentValues();

        val.put(typeColumn, 4);
        val.put(keyColumn, key);
        val.put(valueColumn, value);

        ensureClient(context);

        ContentResolver resolver = getResolver(context);
        resolver.update(contentUri, val, null, null);
    }

    /**
     * write a int value to preference file
     */
    public static void
    writeInt(Context context, String key, int value) {
        ContentValues val = new ContentValues();

        val.put(typeColumn, 2);
        val.put(keyColumn, key);
        val.put(valueColumn, value);

        ensureClient(context);

        ContentResolver resolver = getResolver(context);
        resolver.update(contentUri, val, null, null);
    }

    /**
     * Reads a boolean for the given key.
     *
     * @param context  the context to use
     * @param key      the key of the value
     * @param defValue the default value
     * @return the boolean value, or defValue if no value was found
     */
    public static boolean
    readBoolean(Context context, String key, boolean defValue) {
        ensureClient(context);
        ContentValues val = new ContentValues();
        val.put(ConfigProvider.typeColumn, 1);
        val.put(ConfigProvider.keyColumn, key);
        val.put(ConfigProvider.valueColumn, defValue);

        ContentResolver resolver = getResolver(context);

        // insert is used as a read channel: the provider answers with a URI whose last segment is
        // the stored value, or the default when the key is missing.
        Uri ret = resolver.insert(contentUri, val);

        // Boolean.valueOf yields false for any text other than "true", ignoring case.
        return ret != null ?
                Boolean.valueOf(ret.toString().substring(prefixLength)) :
                defValue;
    }

    /**
     * get long value
     */
    public static long
    readLong(Context context, String key, long defValue) {
        ensureClient(context);
        ContentValues val = new ContentValues();
        val.put(ConfigProvider.typeColumn, 3);
        val.put(ConfigProvider.keyColumn, key);
        val.put(ConfigProvider.valueColumn, defValue);

        ContentResolver resolver = getResolver(context);

        Uri ret = resolver.insert(contentUri, val);

        // Long.valueOf throws NumberFormatException if the returned segment is not a decimal long.
        return ret != null ?
                Long.valueOf(ret.toString().substring(prefixLength)) :
                defValue;
    }

    public static String
    readString(Context context, String key, String defValue) {
        ensureClient(context);
        ContentValues val = new ContentValues();
        val.put(ConfigProvider.typeColumn, 4);
        val.put(ConfigProvider.keyColumn, key);
        val.put(ConfigProvider.valueColumn, defValue);

        ContentResolver resolver = getResolver(context);

        Uri ret = resolver.insert(contentUri, val);

        // A null default is appended by insert as the text "null", so with a null default that
        // text is mapped back to null.
        if (ret == null) {
            return defValue;
        }
        String text = ret.toString().substring(prefixLength);
        return defValue == null && "null".equals(text) ? null : text;
    }

    public static int
    readInt(Context context, String key, int defValue) {
        ensureClient(context);
        ContentValues val = new ContentValues();
        val.put(ConfigProvider.typeColumn, 2);
        val.put(ConfigProvider.keyColumn, key);
        val.put(ConfigProvider.valueColumn, defValue);

        ContentResolver resolver = getResolver(context);
        Uri ret = resolver.insert(contentUri, val);

        return ret != null ? Integer.valueOf(ret.toString().substring(
                prefixLength)) : defValue;
    }

    /**
     * Acquires a provider client once, only on API 16 to 18.
     */
    private static void ensureClient(Context context) {
        //synchronized always
        synchronized (initLock) {
            if (clientInitialized) {
                return;
            }

            clientInitialized = true;
            // The client is acquired only on API levels 16 to 18; on every other level
            // providerClient stays null.
            if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 18) {
                providerClient = getResolver(context).acquireContentProviderClient(contentUri);
            }
        }

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Starts empty so that the typed result is turned into text by string concatenation; an
        // unknown type code leaves it empty.
        String result = "";

        // Unboxing throws NullPointerException if the type column is missing.
        int type = values.getAsInteger(ConfigProvider.typeColumn);
        if (type == 1) {
            result += PrefsStore.getInstance(getContext()).getBoolean2(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsBoolean(ConfigProvider.valueColumn));
        } else if (type == 4) {
            result += PrefsStore.getInstance(getContext()).getString2(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsString(ConfigProvider.valueColumn));
        } else if (type == 2) {
            result += PrefsStore.getInstance(getContext()).getInt2(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsInteger(ConfigProvider.valueColumn));
        } else if (type == 3) {
            result += PrefsStore.getInstance(getContext()).getLong2(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsLong(ConfigProvider.valueColumn));
        }

        // Result is "<contentUri>/<value>", for example a stored int of 5 gives ".../5", which the
        // read methods cut at prefixLength.
        return Uri.parse(ConfigProvider.contentUri.toString() + "/" + result);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // Logs every written key and value at error level.
        Log.e("ConfigProvider write", values.toString());
        int type = values.getAsInteger(ConfigProvider.typeColumn);

        if (type == 1) {
            PrefsStore.getInstance(getContext()).putBoolean(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsBoolean(ConfigProvider.valueColumn));
        } else if (type == 4) {
            PrefsStore.getInstance(getContext()).putString(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsString(ConfigProvider.valueColumn));
        } else if (type == 2) {
            PrefsStore.getInstance(getContext()).putInt(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsInteger(ConfigProvider.valueColumn));
        } else if (type == 3) {
            PrefsStore.getInstance(getContext()).putLong(
                    values.getAsString(ConfigProvider.keyColumn),
                    values.getAsLong(ConfigProvider.valueColumn));
        }

        // Reports one row changed even when the type code matches no branch and nothing is stored.
        return 1;
    }
}
