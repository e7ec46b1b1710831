/*
 * Stand-in for the ad SDK's native-ad click listener (an ad service that can't be had), under the
 * name the app implements.
 */
package com.cmcm.adsdk.nativead;

public interface h {
    /** Before the click is handled. */
    void a(boolean isDetail);

    /** The ad was clicked; returns whether the listener handled the click itself. */
    boolean b(boolean isDetail);
}
