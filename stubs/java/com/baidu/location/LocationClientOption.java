/*
 * Stand-in for the Baidu location SDK's request options, under the names BaiduLocationProvider calls
 * (the SDK can't be had). The stand-in client has no fix to apply them to.
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Battery_Saving
    }

    public void a(LocationMode mode) {
    }

    public void a(String coorType) {
    }

    public void a(int scanSpan) {
    }

    public void a(boolean value) {
    }

    public void b(boolean value) {
    }

    public void c(boolean value) {
    }
}
