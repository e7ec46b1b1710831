/*
 * Wraps the Baidu client as the second provider type the controller tries. init builds the client,
 * attaches a BaiduLocationListener that reads callback from this object, and applies the option
 * set. start stores the callback before it touches the client, so the listener always has
 * somewhere to report. Both start and stop depend on init having run first.
 */
package com.eltavio.standard.location;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.h_2;

/**
 * Baidu Location Service Provider
 */
public class BaiduLocationProvider implements LocationProvider {
    protected BaiduLocationProvider() {
    }

    private h_2 locationClient;
    private Context locationProviderContext;
    private BaiduLocationListener listener;
    LocationCallback callback;

    @Override
    public void stop() {
        if (locationClient.b())
            locationClient.d();
    }

    @Override
    public void start(LocationCallback callback) {
        this.callback = callback;

        if (!locationClient.b())
            locationClient.c();
    }

    @Override
    public boolean init(Context context) {
        locationProviderContext = context;
        //实例化定位服务
        locationClient = new h_2(context);
        //注册定位监听
        listener = new BaiduLocationListener(this);
        locationClient.b(listener);

        //声明定位参数配置类
        LocationClientOption option = new LocationClientOption();
        //低功耗定位模式
        option.a(LocationClientOption.LocationMode.Battery_Saving);
        //坐标类型 gcj02
        option.a("gcj02");
        option.a(0);
        option.a(true);
        option.b(false);
        option.c(false);
        //配置好参数
        locationClient.a(option);
        // This is always true, so the controller never moves past this type because of an init
        // failure.
        return true;
    }
}
