package com.cm.kinfoc.base;

/**
 * Told the result of one table's send: 0 when the report was handed to the report client, 1 when
 * the report SDK was not initialized.
 */
public abstract class KInfocBaseListener {
    /**
     * Does nothing by default; override it to see the code.
     */
    public void onReportResult(int nCode) {
    }
}
