/*
 * Builds a row for the weather_leave table with isfrom and staytime columns; each setter chains
 * and does nothing when there is no reporter.
 */
package com.obsarel.weather.infoc;

/**
 * 天气页离开表
 *
 */
public class LeaveEvent extends InfocEvent {

    public LeaveEvent() {
        super();
        setTableName("weather_leave");
    }

    public LeaveEvent setIsFrom(int isFrom) {
        if (reporter != null) {
            reporter.set("isfrom", isFrom);
        }
        return this;
    }

    public LeaveEvent setStayTime(int stayTime) {
        if (reporter != null) {
            reporter.set("staytime", stayTime);
        }
        return this;
    }
}
