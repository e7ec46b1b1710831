package com.cmcm.support.common;

import android.content.Context;
import android.util.Log;

/**
 * Logs each report handed to the uploader while the client runs in test mode.
 */
public class ConnectionHelper {

    private boolean testMode = false;

    public void init(Boolean enabled, Context context) {
        // A null flag counts as false.
        this.testMode = enabled != null && enabled.booleanValue();
    }

    public void onReport(boolean encoded, String key, String data) {
        if (testMode) {
            // Writes the whole report data to the debug log.
            Log.d("KSupport", "report " + key + " encoded: " + encoded + " data: " + data);
        }
    }
}
