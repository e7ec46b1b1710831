/*
 * Runnable that passes the stored log path to CrashReportService.postCrashReport on whichever
 * thread runs it.
 */
package com.cmcm.common.dump;

class ReportRunnable implements Runnable
{

    ReportRunnable(CrashReportService reportService, String s)
    {
        service = reportService;
        logPath = s;
    }

    public void run()
    {
        service.postCrashReport(logPath);
    }

    final CrashReportService service;
    final String logPath;
}
