/*
 * Builds a row for the up-slide table with one isaction column, set by a chaining setter that
 * skips the write without a reporter.
 */
package com.obsarel.weather.infoc;

/**
 * 天气页面上划表
 *
 */
public class UpSlideEvent extends InfocEvent {

    public UpSlideEvent() {
        super();
        setTableName("weather_upslide");
    }

    public UpSlideEvent setIsAction(int isAction) {
        if (reporter != null) {
            reporter.set("isaction", isAction);
        }
        return this;
    }
}
