/*
 * Report under "charge_set" holding eight settings fields that default to "0". Callers set the
 * real values with the inherited putParam before report2.
 */
package com.talvelor.chargereport;

public final class SetReport extends BaseReport {
    public SetReport() {
        super("charge_set");
        setDefaults();
    }

    @Override
    public final void setDefaults() {
        putParam("boost_charge", "0");
        putParam("message_reminder", "0");
        putParam("notice_service", "0");
        putParam("auto_wake_screen", "0");
        putParam("app_selection", "0");
        putParam("light_time", "0");
        putParam("auto_light_time", "0");
        putParam("sys_lock", "0");
    }
}
