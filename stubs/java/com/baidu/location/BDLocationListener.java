/*
 * Stand-in for the Baidu location SDK's listener (the SDK can't be had).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
