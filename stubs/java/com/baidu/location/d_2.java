/*
 * Stand-in for the Baidu location SDK's listener, under the name BaiduLocationListener implements
 * (the SDK can't be had).
 */
package com.baidu.location;

public interface d_2 {
    void a(BDLocation location);
}
