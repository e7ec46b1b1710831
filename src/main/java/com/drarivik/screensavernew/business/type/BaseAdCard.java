/*
 * Base for ad cards: it holds one native ad and a list position, and derives expiry from the ad's
 * own validity check.
 */
package com.drarivik.screensavernew.business.type;

import com.drarivik.screensavernew.business.ISSNativeAd;

public abstract class BaseAdCard {

    private ISSNativeAd nativeAd;
    /**
     * -1 marks a card that has not been given a position yet.
     */
    private int         position = -1;

    public final ISSNativeAd getNativeAd() {
        return nativeAd;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setNativeAd(ISSNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final int getPosition() {
        return position;
    }

    public boolean isExpired() {
        // A card without an ad never counts as expired; only a present ad that reports invalid
        // does.
        return nativeAd != null && !nativeAd.isValid();
    }

}
