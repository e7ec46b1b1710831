/*
 * Extends the settings contract with local, non-network lookups that the weather card needs: ad
 * availability and slot per AdStyle, animation URLs by key, locker download link, button text and
 * recommendation possibility, and the page on which the ad feed appears.
 */
package com.obsarel.weather.setting;

import com.obsarel.weather.bussiness.AdStyle;

public interface IWeatherSettingDataFetcher2 extends IWeatherSettingDataFetcher {

    /**
     * This key and the next are meant as arguments to getWeatherAnimURL.
     */
    public static final String WHETHER_ANIM_KEY_THUDERSTORM = "key_thuderstorm_anim_pic";

    public static final String WHETHER_ANIM_KEY_SUNSHINE = "key_sunshine_anim_pic";

    /**
     * 获取是否有广告资源可用, 非网络请求
     *
     * @return true 表示有广告可用, false表示无广告可用
     */
    public boolean isAdDataAvailable(AdStyle style);

    /**
     * 获取广告显示的位置
     *
     * @return 第几个位置显示,
     */
    public int getAdPosition(AdStyle style);


    public String getWeatherAnimURL(String key);

    /**
     * 返回锁屏下载地址,非网络请求
     *
     * @return
     */
    public String getLockerDownloadUrl();

    /**
     * 返回一个推荐按钮的文字
     *
     * @return
     */
    public String getLockerRecommendButtonText();

    /**
     * 推荐锁屏app的概率
     *
     * @return
     */
    public int getLockerRecommendPossibility();

    /**
     * 返回卡片默认展开页的显示，广告信息流排在默认展开页第几个显示，0为默认页, 1为横滑过的第一页
     *
     * @return
     */
    public int getShowCount();
}
