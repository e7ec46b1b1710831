/*
 * Report under "charge_userclick" with four fields that default to "0" and are changed by callers
 * through the inherited putParam.
 */
package com.talvelor.chargereport;

public final class UserClickReport extends BaseReport {
    public static boolean hasClicked = false;

    public UserClickReport() {
        super("charge_userclick");
        setDefaults();
    }

    @Override
    public final void setDefaults() {
        putParam("resorce", "0");
        putParam("homeclick", "0");
        putParam("show_ad", "0");
        putParam("show_locker", "0");
    }
}
