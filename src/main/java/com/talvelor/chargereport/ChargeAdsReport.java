/*
 * Builds the "charge_ads" report. Four fields default to "0", and chained setters overwrite them
 * before the inherited report2 sends the map.
 */
package com.talvelor.chargereport;

/**
 * 广告状态上报
 */
public final class ChargeAdsReport extends BaseReport {
    public static boolean reportEnabled = false;

    public ChargeAdsReport() {
        super("charge_ads");
        setDefaults();
    }

    public final ChargeAdsReport setAdType(int adType) {
        putParam("ad_type", adType + "");
        return this;
    }

    @Override
    public final void setDefaults() {
        putParam("ad_type", "0");
        putParam("ad_state", "0");
        putParam("resorce", "0");
        putParam("placementid", "0");
    }

    public final ChargeAdsReport setAdState(int adState) {
        putParam("ad_state", adState + "");
        return this;
    }

    public final ChargeAdsReport setResource(int resource) {
        putParam("resorce", resource + "");
        return this;
    }

    public final ChargeAdsReport setPlacementId(int placementId) {
        putParam("placementid", placementId + "");
        return this;
    }

    /**
     * info_num has no default, so it is sent only when this setter was called.
     */
    public final ChargeAdsReport setInfoNum(int infoNum) {
        putParam("info_num", infoNum + "");
        return this;
    }
}
