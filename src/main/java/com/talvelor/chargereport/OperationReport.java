/*
 * Measures a stay. Callers set the static lastStartTime when the stay begins, and reportOperation
 * sends the elapsed milliseconds with an operation code as a non-immediate report. It then clears
 * the start time, so each start is reported at most once.
 */
package com.talvelor.chargereport;

public final class OperationReport extends BaseReport {
    public static long lastStartTime = 0;

    public OperationReport() {
        super("charge_operation");
        setDefaults();
    }

    public static void reportOperation(int opt) {
        if (lastStartTime != 0) {
            long showEndTime = System.currentTimeMillis();
            OperationReport report = new OperationReport();
            // Example: a start of 50,000 and an end of 62,500 give staytime "12500". The int cast
            // wraps for spans longer than Integer.MAX_VALUE ms, about 24.8 days.
            report.putParam("staytime", ((int) (showEndTime - lastStartTime)) + "");
            report.putParam("opt", opt + "");
            report.report2(false);
            lastStartTime = 0;
        }
    }

    @Override
    public final void setDefaults() {
        putParam("staytime", "0");
        putParam("opt", "0");
    }
}
