package com.obsarel.weather.internal.ui.hourly;

/**
 * One column of the hourly card: the hour label, the icon glyph and the temperature (or a
 * sunrise/sunset label).
 */
public class HourlyItem {
    private final String dateText;
    private final String iconText;
    private final String temperatureText;

    /**
     * All three are kept as given; none is checked for null.
     */
    public HourlyItem(String dateText, String iconText, String temperatureText) {
        this.dateText = dateText;
        this.iconText = iconText;
        this.temperatureText = temperatureText;
    }

    public String getDateText() {
        return dateText;
    }

    public String getIconText() {
        return iconText;
    }

    public String getTemperatureText() {
        return temperatureText;
    }
}
