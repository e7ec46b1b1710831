/*
 * Reports an ad that stayed on screen for at least one second. A caller sets the static
 * showStartTime when display begins and stores resource, placement and ad type through the
 * setters. It then calls reportShow directly, or has scheduleReport run it one second later on the
 * main looper. reportShow sends only when 1000 ms have passed, and it always rearms afterwards.
 */
package com.talvelor.chargereport;

import android.os.Handler;
import android.os.Looper;

public class AdShowReport extends BaseReport {
    public static long showStartTime = 0;
    private static AdShowReport instance = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private int resource = 0;
    private int placementId = 0;
    private int adType = 0;

    public AdShowReport() {
        super("ad_show_1s");
        setDefaults();
    }

    public static AdShowReport getInstance() {
        AdShowReport adShowReport;
        synchronized (AdShowReport.class) {
            if (instance == null) {
                instance = new AdShowReport();
            }
            adShowReport = instance;
        }
        return adShowReport;
    }

    @Override
    public final void setDefaults() {
        putParam("resorce", "0");
        putParam("placementid", "0");
        putParam("ad_type", "0");
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setResource(int resource) {
        this.resource = resource;
    }

    public final void reportShow() {
        // Example: a showStartTime of 10,000 and a now of 11,200 give 1,200, which is at least
        // 1,000, so the report is sent. A zero start time means no display is being timed, and
        // nothing is sent.
        if (System.currentTimeMillis() - showStartTime >= 1000 && showStartTime != 0) {
            putParam("resorce", resource + "");
            putParam("placementid", placementId + "");
            putParam("ad_type", adType + "");
            report2(true);
        }
        // Both values are reset on every path, so a later call without a new start time sends
        // nothing. resource, placementId and adType are not cleared and carry over to the next
        // report.
        showStartTime = 0;
        setDefaults();
    }

    public final void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public final void scheduleReport() {
        this.mainHandler.postDelayed(new AdShowTask(this), 1000);
    }
}
