/*
 * Runnable that AdShowReport.scheduleReport posts; when its delay expires it runs reportShow on
 * the main thread.
 */
package com.talvelor.chargereport;

final class AdShowTask implements Runnable {
    private AdShowReport report;

    AdShowTask(AdShowReport report) {
        this.report = report;
    }

    @Override
    public final void run() {
        this.report.reportShow();
    }
}
