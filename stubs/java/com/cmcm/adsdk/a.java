/*
 * Stand-in for the ad SDK's entry point (an ad service that can't be had), under the name the app
 * calls. It only records that the app initialised it.
 */
package com.cmcm.adsdk;

import android.content.Context;

public class a {
    static String productId;
    static String channel;

    /**
     * Init: the app's product id and channel.
     */
    public static void a(Context context, String productId, String channel) {
        a.productId = productId;
        a.channel = channel;
    }
}
