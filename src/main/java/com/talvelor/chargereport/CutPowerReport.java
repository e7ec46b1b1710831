/*
 * Report under "cutpower_info" with three charge fields that default to "0". Callers change them
 * only through the inherited putParam.
 */
package com.talvelor.chargereport;

public final class CutPowerReport extends BaseReport {
    public CutPowerReport() {
        super("cutpower_info");
        setDefaults();
    }

    @Override
    public final void setDefaults() {
        putParam("charge_time", "0");
        putParam("begin_charge", "0");
        putParam("end_charge", "0");
    }
}
