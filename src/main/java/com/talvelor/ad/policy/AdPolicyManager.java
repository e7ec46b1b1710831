/*
 * Process-wide holder of one optional policy listener; both queries default to allowing ads when
 * no listener is set, and the slide notification is dropped in that case.
 */
package com.talvelor.ad.policy;

public class AdPolicyManager {

    public static AdPolicyManager INSTANCE = new AdPolicyManager();

    public static AdPolicyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Setting a new listener replaces the previous one; passing null restores the allow-all
     * defaults.
     */
    private AdPolicyListener listener;

    public void setListener(AdPolicyListener listener) {
        this.listener = listener;
    }

    public boolean canRequestAd() {
        return null != listener ? listener.allowRequestAd() : true;
    }

    public boolean canGetAdFromCache() {
        return null != listener ? listener.allowGetAdFromCache() : true;
    }

    public void notifySlideDismiss() {
        if (null != listener) listener.onAdSlideDismiss();
    }
}
