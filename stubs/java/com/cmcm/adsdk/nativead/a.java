/*
 * Stand-in for the ad SDK's native ad (an ad service that can't be had), under the name the app
 * calls. Only a test creates one and hands it to the loader (com.cmcm.adsdk.f.offerAd).
 */
package com.cmcm.adsdk.nativead;

import android.view.View;

public class a {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String iconUrl;
    private final String coverUrl;
    private final double rating;
    private View view;
    private h clickListener;

    public a(String title, String body, String callToAction, String iconUrl, String coverUrl, double rating) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.rating = rating;
    }

    /** Title. */
    public String i() {
        return title;
    }

    /** Cover image URL. */
    public String j() {
        return coverUrl;
    }

    /** Icon URL. */
    public String l() {
        return iconUrl;
    }

    /** Call to action. */
    public String o() {
        return callToAction;
    }

    /** Body text. */
    public String p() {
        return body;
    }

    /** Star rating. */
    public Double q() {
        return rating;
    }

    /** Whether the ad has expired; a handed-in ad does not. */
    public boolean d() {
        return false;
    }

    /** Registers the view whose click is the ad's click. */
    public void a(View view) {
        this.view = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.a(false);
                    clickListener.b(false);
                }
            }
        });
    }

    /** Sets the click listener; null clears it. */
    public void a(h listener) {
        this.clickListener = listener;
    }

    /** Unregisters the view. */
    public void r() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }
}
