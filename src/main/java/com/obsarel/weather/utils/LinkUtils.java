/*
 * Opens links with an ACTION_VIEW intent, trying the main link first and the fallback only when
 * the main one fails.
 */
package com.obsarel.weather.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class LinkUtils {
    /**
     * Opens the link in a viewer app; the fallback is tried when the link can't be opened.
     */
    public static void openLink(String link, String fallbackLink, Context context) {
        // An empty link counts as a failure and moves on to the fallback; TextUtils.equals keeps
        // an identical fallback from being tried twice.
        if (!open(link, context) && !TextUtils.equals(link, fallbackLink)) {
            open(fallbackLink, context);
        }
    }

    private static boolean open(String link, Context context) {
        if (TextUtils.isEmpty(link) || context == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets a non-activity context start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
