/*
 * Runs on the main thread after the delay set by OpenReport.scheduleQuery, turning the foreground
 * package into a top_app code and sending the report.
 */
package com.talvelor.chargereport;

import android.content.ComponentName;

final class OpenReportTask implements Runnable {
    private OpenReport openReport;

    OpenReportTask(OpenReport openReport) {
        this.openReport = openReport;
    }

    @Override
    public final void run() {

        ComponentName componentName = OpenReport.getForegroundComponent(this.openReport.context);
        // The checks run in order. A package in the browser list gives 1, and
        // "com.android.vending" gives 3. Anything else gives 4, including the empty package
        // returned when the query was throttled or found nothing.
        if (OpenReport.whiteList.contains(componentName.getPackageName())) {
            this.openReport.setTopApp(1);
        } else if (componentName.getPackageName().equals("com.android.vending")) {
            this.openReport.setTopApp(3);
        } else {
            this.openReport.setTopApp(4);
        }
        this.openReport.setPkgName(componentName.getPackageName());
        this.openReport.report3();
    }
}
