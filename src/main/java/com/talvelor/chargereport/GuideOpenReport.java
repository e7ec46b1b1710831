/*
 * Builds the "charge_guide_open" report, carrying guide type, notification type, infoc type and
 * battery level.
 */
package com.talvelor.chargereport;

import com.drarivik.screensavershared.base.BatteryStatusUtil;

public final class GuideOpenReport extends BaseReport {
    public GuideOpenReport() {
        super("charge_guide_open");
    }

    /**
     * Returns an unsent report with guide_type and infoc_type from the arguments, noti_type fixed
     * at "0" and power from the current battery level. The caller sends it with report2.
     */
    public static GuideOpenReport create(int type, int guideType, int infocType) {
        GuideOpenReport report = new GuideOpenReport();
        report.putParam("guide_type", String.valueOf(guideType));
        report.putParam("noti_type", "0");
        report.putParam("infoc_type", String.valueOf(infocType));
        report.putParam("power", String.valueOf(BatteryStatusUtil.getBatteryLevel()));
        return report;
    }

    @Override
    public final void setDefaults() {
        putParam("guide_type", "0");
        putParam("noti_type", "0");
        putParam("infoc_type", "0");
        putParam("power", "0");
    }
}
