/*
 * Base class for every report. The constructor resolves an endpoint from ReportConfig using the
 * given key. Subclasses fill a string map through putParam, and report2 stamps the time, hands
 * endpoint and map to the shared dependency and then empties the map.
 */
package com.talvelor.chargereport;

import android.text.TextUtils;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.HashMap;

public abstract class BaseReport {
    private String endpoint = null;
    private HashMap params = new HashMap();

    public BaseReport(String des) {
        this.endpoint = ReportConfig.getInstance(ScreenSaverSharedDepend.getSharedInstance().getAppContext()).getValue(des);
        // This virtual call runs before subclass field initializers. The overrides shown only
        // write constants, or fields that their own initializers then set to the same values.
        setDefaults();
    }

    public void setDefaults() {
    }

    public final void putParam(String key, String value) {
        this.params.put(key, value);
    }

    public final void report2(boolean isImmediate) {
        params.put("uptime2", System.currentTimeMillis() + "");
        // A null or empty endpoint drops the data without sending. Either way the map ends up
        // empty, so a reused instance sends only the keys that are put again.
        if (TextUtils.isEmpty(endpoint)) {
            params.clear();
            return;
        }
        try {
            ScreenSaverSharedDepend.getSharedInstance().report(this.endpoint, this.params, isImmediate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.clear();
    }
}
