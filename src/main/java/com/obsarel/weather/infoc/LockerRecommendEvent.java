/*
 * Builds a row for the locker recommend table; action and wording are passed as bytes, uptime2 as
 * an int.
 */
package com.obsarel.weather.infoc;

/**
 * 插屏推荐展示点击表
 *
 */
public class LockerRecommendEvent extends InfocEvent {

    public LockerRecommendEvent() {
        super();
        setTableName("weather_locker_rcmd");
    }

    /**
     * Takes a byte, so an int code must be narrowed by the caller, and values above 127 wrap
     * negative.
     */
    public LockerRecommendEvent setAction(byte action) {
        if (reporter != null) {
            reporter.set("action", action);
        }
        return this;
    }

    public LockerRecommendEvent setUpTime2(int upTime) {
        if (reporter != null) {
            reporter.set("uptime2", upTime);
        }
        return this;
    }

    public LockerRecommendEvent setWording(byte wording) {
        if (reporter != null) {
            reporter.set("wording", wording);
        }
        return this;
    }
}
