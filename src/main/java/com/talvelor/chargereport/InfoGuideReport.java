/*
 * Builds the "charge_info_guide" report. slide_click has a chained setter, while notice_time stays
 * "0" unless it is set with putParam.
 */
package com.talvelor.chargereport;

public final class InfoGuideReport extends BaseReport {
    public InfoGuideReport() {
        super("charge_info_guide");
        setDefaults();
    }

    public final InfoGuideReport setSlideClick(int slideClick) {
        putParam("slide_click", slideClick + "");
        return this;
    }

    @Override
    public final void setDefaults() {
        putParam("slide_click", "0");
        putParam("notice_time", "0");
    }
}
