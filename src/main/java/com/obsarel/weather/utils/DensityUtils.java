package com.obsarel.weather.utils;

import android.util.DisplayMetrics;

import com.obsarel.weather.controler.PlatformEnvManager;

/**
 * Screen measures of the application's display.
 */
public class DensityUtils {
    /**
     * Read once when the class loads, so the application context must be set by then.
     */
    public static DisplayMetrics displayMetrics = PlatformEnvManager.getInstance().getApplicationContext()
            .getResources().getDisplayMetrics();

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, then 26.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Scale of this screen against a 720-pixel-wide one, for sizes drawn in pixels.
     */
    public static float getBaseScale() {
        // The shorter side is used, so both orientations give the same value: 1080 x 2340 gives
        // 1.5.
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 720.0f;
    }

    public static int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    /**
     * The density bucket: 1 ldpi, 2 mdpi, 3 hdpi, 4 xhdpi, 5 xxhdpi, 6 xxxhdpi.
     */
    public static int getScreenType() {
        int dpi = displayMetrics.densityDpi;
        // Each bucket takes every density up to and including its limit; anything above xxhdpi is
        // 6.
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return 1;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return 2;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return 3;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return 4;
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return 5;
        }
        return 6;
    }
}
