package com.obsarel.weather.bussiness;

// 获取到的广告类型
public interface AdType {
    /**
     * Facebook Ad Type
     */
    public static final int AD_TYPE_FACEBOOK = 0;

    /**
     * OpenX Ad Type
     */
    public static final int AD_TYPE_OPENX = 1;

    /**
     * Picks Ad Type
     */
    public static final int AD_TYPE_PICKS = 2;

    /**
     * MoPub native Ad type
     */
    public static final int AD_TYPE_MOPUB = 3;

    /**
     * Picks banner Ad type
     */
    public static final int AD_TYPE_PICKSBANNER = 4;

}
