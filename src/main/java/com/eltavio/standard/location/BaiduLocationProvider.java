package com.eltavio.standard.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Baidu Location Service Provider
 */
public class BaiduLocationProvider implements LocationProvider {
    /**
     * Instances come only from LocationController.createProvider for type 2; init must run before
     * start or stop, since both use the client it creates.
     */
    protected BaiduLocationProvider() {
    }

    private LocationClient locationClient;
    private Context locationProviderContext;
    private BaiduLocationListener listener;
    LocationCallback callback;

    @Override
    public void stop() {
        if (locationClient.isStarted())
            locationClient.stop();
    }

    @Override
    public void start(LocationCallback callback) {
        // Kept so BaiduLocationListener can report through the controller's callback for this
        // request.
        this.callback = callback;

        if (!locationClient.isStarted())
            locationClient.start();
    }

    @Override
    public boolean init(Context context) {
        locationProviderContext = context;
        //实例化定位服务
        locationClient = new LocationClient(context);
        //注册定位监听
        listener = new BaiduLocationListener(this);
        // Registers the listener before options are applied, so the first result after start
        // reaches it.
        locationClient.registerLocationListener(listener);

        //声明定位参数配置类
        LocationClientOption option = new LocationClientOption();
        //低功耗定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //坐标类型 gcj02
        option.setCoorType("gcj02");
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(false);
        option.setIsNeedLocationDescribe(false);
        //配置好参数
        locationClient.setLocOption(option);
        // Always succeeds, so the controller never skips past this provider at init time.
        return true;
    }
}
