/*
 * Builds a row for the ad show table; each setter writes one column and returns this, so calls
 * chain before the inherited report().
 */
package com.obsarel.weather.infoc;

/**
 * 广告show表
 *
 */
public class AdShowEvent extends InfocEvent {

    public AdShowEvent() {
        super();
        setTableName("weather_adshow");
    }

    /**
     * Every setter skips the write when the platform gave no reporter, so chaining still works and
     * report later only logs.
     */
    public AdShowEvent setIsAction(int isAction) {
        if (reporter != null) {
            reporter.set("isaction", isAction);
        }
        return this;
    }

    public AdShowEvent setIsFrom(int isFrom) {
        if (reporter != null) {
            reporter.set("isfrom", isFrom);
        }
        return this;
    }

    public AdShowEvent setAdType(int adType) {
        if (reporter != null) {
            reporter.set("adtype", adType);
        }
        return this;
    }
}
