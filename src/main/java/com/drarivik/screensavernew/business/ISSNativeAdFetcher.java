/*
 * Supplies a native ad for a given screensaver placement. The POS_* constants are also the
 * positions ScreenSaverAdManager uses to route card groups into its per-placement lists.
 */
package com.drarivik.screensavernew.business;

public interface ISSNativeAdFetcher {
	public static final int POS_NONE = -1;
	public static final int POS_WALLPAPER = 0;
	public static final int POS_MSG_BIG_ONMSG = 1;
	public static final int POS_MSG_BIG_SHOWNOW_ONMSG = 2;
	public static final int POS_MSG_SMALL_ONMSG = 3;
	public static final int POS_MSG_BIG = 4;
	public static final int POS_MSG_BIG_SHOWNOW = 5;
	public static final int POS_MSG_SMALL = 6;
    public ISSNativeAd getAd(int pos);

}
