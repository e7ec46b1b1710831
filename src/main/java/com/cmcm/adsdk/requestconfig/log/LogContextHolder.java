/*
 * Keeps an application Context in a static field that setContext overwrites on each call, next to
 * a file field that starts as null and a list that starts empty.
 */
package com.cmcm.adsdk.requestconfig.log;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public final class LogContextHolder {
    private static Context appContext;
    private static File logFile = null;
    private static ArrayList pendingItems = new ArrayList();

    public static void setContext(Context context) {
        appContext = context;
    }
}
