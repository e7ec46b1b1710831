/*
 * Describes a native ad as the screensaver consumes it: its text, rating, sizes, image URLs and
 * icon, view registration for clicks, and validity and display tracking. The AD_SOURCE_* constants
 * identify which network supplied the ad.
 */
package com.drarivik.screensavernew.business;

import android.graphics.Bitmap;
import android.view.View;


public interface ISSNativeAd {   
    public static final int AD_SOURCE_PICKS = 0;
    
    public static final int AD_SOURCE_FACEBOOK = 1;

    public static final int AD_SOURCE_MOPUB = 2;
     
    public String getTitle();

    public String getGenre();
    public Double getStarRating();

    public String getBody();

    public String getPkgSize();
 
    public String getDownloadNum();

    public String getCallToAction();

    public int getAdType();

    public String getCoverUrl();
    
    public String getIconUrl();

    public int getDisplayCount();

    public Bitmap getIcon();

    public void unRegisterView();

    public void registerViewForInteraction(final View view, final Runnable showFeedback);
    
    public boolean isValid();

    public boolean isClicked();
    
    public void onShowed();
}
