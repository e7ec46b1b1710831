/*
 * Stand-in for the ad SDK's native-ad loader (an ad service that can't be had), under the name the
 * app calls. It answers "no ad": a load fails with NO_FILL and b() gives null, unless a test's own
 * call handed it an ad through offerAd.
 */
package com.cmcm.adsdk;

import android.content.Context;

import java.util.LinkedList;

public class f {
    public static final int NO_FILL = 10001;

    private static final LinkedList<com.cmcm.adsdk.nativead.a> offered =
            new LinkedList<com.cmcm.adsdk.nativead.a>();

    private final Context context;
    private final String placementId;
    private e listener;

    public f(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Only a test calls this: the next b() of any loader hands out this ad.
     */
    public static void offerAd(com.cmcm.adsdk.nativead.a ad) {
        synchronized (offered) {
            offered.add(ad);
        }
    }

    /** Sets the load listener. */
    public void a(e listener) {
        this.listener = listener;
    }

    /** Loads: tells the listener whether an ad is ready. */
    public void a() {
        boolean ready;
        synchronized (offered) {
            ready = !offered.isEmpty();
        }
        if (listener != null) {
            if (ready) {
                listener.a();
            } else {
                listener.a(NO_FILL);
            }
        }
    }

    /** The ready ad, or null. */
    public com.cmcm.adsdk.nativead.a b() {
        synchronized (offered) {
            return offered.poll();
        }
    }
}
