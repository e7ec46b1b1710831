/*
 * Turns each BDLocation the Baidu client delivers into a controller callback. An accepted f()
 * value gives a point whose latitude and longitude are b() and c(). Any other value reports that
 * value as a failure and stops the provider.
 */
package com.eltavio.standard.location;

import com.baidu.location.BDLocation;
import com.baidu.location.d_2;

/**
 * Baidu Location Listener
 */
class BaiduLocationListener implements d_2 {
    final BaiduLocationProvider provider;

    BaiduLocationListener(BaiduLocationProvider baiduLocationProvider) {
        provider = baiduLocationProvider;
    }

    /**
     * 61、66、161 视为有效定位结果，其余类型视为定位失败
     */
    @Override
    public void a(BDLocation bdLocation) {
        //根据错误码做出相应处理
        switch (bdLocation.f()) {
            case 61:
            case 66:
            case 161:
                provider.callback.onUpdate(new LocationPoint(bdLocation.b(), bdLocation.c()), false);
                break;
            default:
                provider.callback.onFail(bdLocation.f(), "百度地图定位失败");
                provider.stop();
        }

    }
}
