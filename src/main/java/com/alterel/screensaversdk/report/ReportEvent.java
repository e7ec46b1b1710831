/*
 * Base for the report events: it sets a uptime2 timestamp on every event and offers helpers for
 * brand, model and OS version. It also offers a sampling check on the last character of the
 * Android id, which subclasses use to decide whether send passes the event on.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cm.kinfoc.Logger2;
import com.cmcm.common.dump.SystemPropertyReader;

/**
 * 上报封装事件类
 *
 */
public class ReportEvent extends Logger2 {
    /**
     * Not set by the constructor, so subclasses or setContext must fill it before anything reads
     * it.
     */
    public Context context;

    public ReportEvent(final String tableName) {
        super(tableName);
        set("uptime2", getUptimeSeconds());
    }

    /**
     * Falls back first to Build.MODEL and only then to defaultValue, so an empty ro.product.brand
     * makes getBrand report the model name.
     */
    public static String getSystemProperty(String name, String defaultValue) {
        String str = SystemPropertyReader.getSystemProperty(name, "");
        if (TextUtils.isEmpty(str)) {
            str = Build.MODEL;
        }

        if (TextUtils.isEmpty(str)) {
            str = defaultValue;
        }

        return str;
    }

    /**
     * Any '&' in the value is replaced with '_'.
     */
    public static String getBrand() {
        return getSystemProperty("ro.product.brand", "").replace("&", "_");
    }

    public static String getModel() {
        return getSystemProperty("ro.product.model", "").replace("&", "_");
    }

    @SuppressWarnings("deprecation")
    private String getAndroidId(final Context context) {
        String id = "";
        try {
            id =  Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // keeps the empty id
        }
        return id;
    }

    public void setContext(final Context context) {
        this.context = context;
    }

    /**
     *  uuid 是否以chars结尾
     *  无法取得 uuid 时视为匹配
     */
    protected boolean endsWithAnyChar(final Context context, char... chars) {
        // No characters to match means no match, but an id that is null, empty or one character
        // long counts as a match.
        if (null == chars || chars.length == 0) {
            return false;
        }
        final String uuid = getAndroidId(context);
        if (null == uuid || uuid.length() <= 1) {
            return true;
        }
        // For a hexadecimal id, 'e' and 'f' are 2 of the 16 possible last digits, so about one
        // device in eight passes.
        final char ends = uuid.charAt(uuid.length() - 1);
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ends) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns wall-clock Unix seconds, not time since boot, cast to an int.
     */
    public int getUptimeSeconds() {
        final long timeMills = System.currentTimeMillis();
        return (int)(timeMills / 1000);
    }

    /**
     * The context argument is ignored, and the release string comes from Build.
     */
    public String getOsVersion(final Context context) {
        return Build.VERSION.RELEASE;
    }
}
