/*
 * Answers the cloud-config library's CloudConfigProvider queries: a fixed product id, the app id
 * from CloudConfigAssets, an empty channel and the country read from assets.
 */
package com.alterel.screensaversdk.cloudconfig;

import com.drarivik.cloudconfig.callback.CloudConfigProvider;

/**
 * 实现配置器回调接口
 */
final class CloudConfigCallback implements CloudConfigProvider {

    /**
     * 运营id
     */
    @Override
    public String getProductId() {
        return "1043";
    }

    /**
     * 产品id
     */
    @Override
    public String getAppId() {
        return CloudConfigAssets.APP_ID;
    }

    /**
     * 渠道号
     */
    @Override
    public String getChannel() {
        return "";
    }

    /**
     * 国家代码
     */
    @Override
    public String getCountry() {
        // Reads the asset on every call, so it may return null or an empty string as readAssetLine
        // describes.
        return CloudConfigAssets.readCountryConfig();
    }
}
