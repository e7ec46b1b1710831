/*
 * Pairs an ad with the local paths of its cached icon and cover images; AdManager fills the paths
 * in.
 */
package com.obsarel.weather.bussiness;

import android.text.TextUtils;

public class NativeAdItem {
    // 广告实体
    public INativeAd ad = null;

    // 图标缓存的路径
    public String iconPath;
    // 封面缓存的路径
    public String coverPath;

    // 判断广告是否合法
    public final boolean isValid() {
        // The title, icon URL and cover URL must all be non-empty before the ad's own isValidAd
        // check is consulted.
        if (ad == null || TextUtils.isEmpty(ad.getTitle()) ||
                TextUtils.isEmpty(ad.getIconUrl()) ||
                TextUtils.isEmpty(ad.getCoverUrl())) {
            return false;
        }
        if (!ad.isValidAd()) {
            return false;
        }
        return true;
    }
}
