/*
 * Tells whether the process name that ScreenSaverHelper reports for the given context contains
 * ":work".
 */
package com.alterel.screensaversdk.screensaver.util;

import android.content.Context;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;

public class ProcessUtil {
    public static boolean isWorkProcess(Context context) {
        return ScreenSaverHelper.getInst(context).getProcessName().contains(":work");
    }
}
