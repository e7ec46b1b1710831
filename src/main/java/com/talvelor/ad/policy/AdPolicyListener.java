/*
 * Host callbacks that gate ad requests and cached-ad use, and receive slide-to-unlock dismissals.
 */
package com.talvelor.ad.policy;

public interface AdPolicyListener {

    /**
     * 是否允许发送广告请求
     */
    boolean allowRequestAd();

    /**
     * 是否允许从缓存中获取广告
     */
    boolean allowGetAdFromCache();

    /**
     * 上滑解锁
     */
    void onAdSlideDismiss();
}
