package com.obsarel.weather.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * True when the context is an activity whose window draws under a translucent status bar.
     */
    public static boolean isTranslucentStatusBar(Context context) {
        // Any context that is not an activity gives false.
        if (context instanceof Activity) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        }
        return false;
    }
}
