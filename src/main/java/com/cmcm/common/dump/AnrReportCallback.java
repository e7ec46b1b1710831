/*
 * Forwards ANR text from the ANR reporter to CrashHandler.saveAnr.
 */
package com.cmcm.common.dump;

class AnrReportCallback implements ReportCallback {
    final InitTask initTask;

    AnrReportCallback(InitTask initTask) {
        this.initTask = initTask;
    }

    public void onReport(String s) {
        initTask.crashHandler.saveAnr(s);
    }
}
