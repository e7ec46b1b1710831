package com.cmcm.support.report;

/**
 * Told when a report could not be sent, and how many bytes of it went out.
 */
public interface ReportListener {
    void onFailure(ReportResult result);

    /**
     * sent is the full data length once the whole body is written.
     */
    void onProgress(long sent, ReportResult result);
}
