/*
 * Three ad slots, each with a numeric code that keys AdManager's per-style tables.
 */
package com.obsarel.weather.bussiness;

public enum AdStyle {
    NORMAL_1(1), NORMAL_2(2), LIST_MULTIPLE(3);

    private int mValue = 0;

    private AdStyle(int mValue) {
        this.mValue = mValue;
    }

    /**
     * LIST_MULTIPLE asks for 6 ads; every other style asks for 1.
     */
    public int getRequestNumber() {
        int requestNum = 1;
        switch (this) {
        case LIST_MULTIPLE:
            requestNum = 6;
            break;
        default:
            requestNum = 1;
            break;
        }
        return requestNum;
    }

    public int value() {
        return mValue;
    }
}
