/*
 * Builds the "charge_act_26" report. All five fields start at "0", and each int setter overwrites
 * one value and returns this, so calls can be chained before the inherited report2 sends the map
 * and clears it.
 */
package com.talvelor.chargereport;

public final class Act26Report extends BaseReport {
    public Act26Report() {
        super("charge_act_26");
        setDefaults();
    }

    public final Act26Report setPage(int page) {
        putParam("page", page + "");
        return this;
    }

    @Override
    public final void setDefaults() {
        // This runs twice on construction, once from the base constructor and once from this
        // constructor. Both runs write the same constants, so the repeat has no effect.
        putParam("page", "0");
        putParam("from_page", "0");
        putParam("ad_type", "0");
        putParam("notice_service", "0");
        putParam("resorce", "0");
    }

    public final Act26Report setFromPage(int fromPage) {
        putParam("from_page", fromPage + "");
        return this;
    }

    public final Act26Report setAdType(int adType) {
        putParam("ad_type", adType + "");
        return this;
    }

    public final Act26Report setNoticeService(int noticeService) {
        putParam("notice_service", noticeService + "");
        return this;
    }

    public final Act26Report setResource(int resource) {
        putParam("resorce", resource + "");
        return this;
    }
}
