/*
 * Reports one row to the ad-fetch result table: the constructor resolves the table name and
 * defaults result to 0, and reportResult overwrites it before sending.
 */
package com.obsarel.weather.infoc;

/**
 * 广告获取结果表
 *
 */
public class AdGetResultEvent extends InfocEvent {

    public AdGetResultEvent() {
        super();
        setTableName("weather_adget_result");
        setResult(0);
    }

    public static void reportResult(int result) {
        AdGetResultEvent event = new AdGetResultEvent();
        event.setResult(result).report();
    }

    /**
     * Private, so result is only set through reportResult; nothing is written when no reporter was
     * produced.
     */
    private AdGetResultEvent setResult(int result) {
        if (reporter != null) {
            reporter.set("result", result);
        }
        return this;
    }

}
