/*
 * Stand-in for the Baidu location SDK's result, under the names BaiduLocationListener calls (the SDK
 * can't be had). The stand-in client hands only this one: no fix, code 0 and no point.
 */
package com.baidu.location;

public class BDLocation {
    /** The result code; 0 is none of the codes that carry a fix. */
    public int f() {
        return 0;
    }

    /** Latitude. */
    public double b() {
        return 0;
    }

    /** Longitude. */
    public double c() {
        return 0;
    }
}
