/*
 * Callback that receives a configuration result as a single string.
 */
package com.cmcm.adsdk.requestconfig.request;

public interface RequestListener {
    void onResult(String configStr);
}
