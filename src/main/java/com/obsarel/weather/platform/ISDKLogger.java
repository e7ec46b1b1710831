package com.obsarel.weather.platform;

/**
 * Host-provided log sink for the weather SDK.
 */
public interface ISDKLogger {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void e(String tag, String msg);
}
