/*
 * Declares the three integer identifiers an app exposes, read through getPid, getChannelId and
 * getPos.
 */
package com.obsarel.weather.platform;

public interface IAppInfo {
    int getPid();
    int getChannelId();
    int getPos();
}
