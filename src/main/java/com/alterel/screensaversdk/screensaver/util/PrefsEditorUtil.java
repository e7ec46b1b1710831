package com.alterel.screensaversdk.screensaver.util;

import android.content.SharedPreferences;

/**
 * Writes an editor's changes; apply() is asynchronous and exists from API 9.
 */
public class PrefsEditorUtil {
    public static void commit(SharedPreferences.Editor editor) {
        // Returns before the write reaches disk.
        editor.apply();
    }
}
