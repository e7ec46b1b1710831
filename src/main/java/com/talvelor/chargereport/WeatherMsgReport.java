/*
 * Singleton report under "kbd_charge_msg_weather" that sends one user action code. The code
 * defaults to 3, and report5 puts it in the map, sends without the immediate flag and sets it back
 * to 3.
 */
package com.talvelor.chargereport;

public final class WeatherMsgReport extends BaseReport {
    private static WeatherMsgReport instance = null;
    private int userAction = 3;

    private WeatherMsgReport(String des) {
        super(des);
    }

    public static WeatherMsgReport getInstance() {
        WeatherMsgReport weatherMsgReport;
        // Locks ResultsReport.class, the same monitor that ResultsReport.getInstance uses.
        synchronized (ResultsReport.class) {
            if (instance == null) {
                instance = new WeatherMsgReport("kbd_charge_msg_weather");
            }
            weatherMsgReport = instance;
        }
        return weatherMsgReport;
    }

    public final WeatherMsgReport setUserAction(int userAction) {
        this.userAction = userAction;
        return this;
    }

    @Override
    public final void setDefaults() {
        this.userAction = 3;
    }

    public final void report5() {
        putParam("useract", this.userAction + "");
        report2(false);
        this.userAction = 3;
    }
}
