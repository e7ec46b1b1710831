/*
 * Supplies widget layout sizes from shared static state. Each getter returns the value cached by
 * the matching setter. While that cache is still 0, it returns a fixed fraction of the screen
 * width or height instead. Setting a cache back to 0 restores that screen-based fallback for every
 * later caller.
 */
package com.talvelor.ui.cover.widget;

import com.talvelor.adswitch.DisplayUtils;

public final class WidgetDimensions {
    /**
     * Ratios of the screen size used while no value is cached; no method in this class changes
     * them.
     */
    private static float sidePaddingRatio = 0.046875f;
    private static float topPaddingRatio = 0.1875f;
    private static float heightRatio = 0.375f;
    private static float bottomRatio = 0.625f;
    private static float dotSpacingRatio = 0.009375f;
    private static float textSizeRatio = 0.0527778f;

    /**
     * Zero means unset, and each getter tests its cache against exactly 0.
     */
    private static float cachedSidePadding = 0.0f;
    private static float cachedTopPadding = 0.0f;
    private static float cachedTextSize = 0.0f;
    private static float cachedBottomY = 0.0f;

    public static void setCachedTextSize(float f) {
        cachedTextSize = f;
    }

    public static void setCachedTopPadding(float f) {
        cachedTopPadding = f;
    }

    public static void setCachedSidePadding(float f) {
        cachedSidePadding = f;
    }

    public static void setCachedBottomY(float f) {
        cachedBottomY = f;
    }

    public static float getTextSize() {
        return cachedTextSize == 0.0f ? DisplayUtils.getScreenWidth() * heightRatio : cachedTextSize;
    }

    /**
     * Keyed on cachedTextSize but never returns it: 19dp once a size is cached, otherwise width ×
     * 0.0527778, e.g. about 38px on a 720px-wide screen.
     */
    public static float getTextSpacing() {
        return cachedTextSize == 0.0f ? DisplayUtils.getScreenWidth() * textSizeRatio : DisplayUtils.dpToPx(19.0f);
    }

    /**
     * Keyed on cachedSidePadding: 6dp once it is cached, otherwise height × 0.009375, e.g. 12px on
     * a 1280px-high screen.
     */
    public static float getIconSpacing() {
        return cachedSidePadding == 0.0f ? DisplayUtils.getScreenHeight() * dotSpacingRatio : DisplayUtils.dpToPx(6.0f);
    }

    /**
     * With nothing cached, a 1280px-high screen gives 1280 × 0.1875 = 240px.
     */
    public static float getTopPadding() {
        return cachedTopPadding == 0.0f ? DisplayUtils.getScreenHeight() * topPaddingRatio : cachedTopPadding;
    }

    public static float getBottomY() {
        // With nothing cached, a 720px-wide screen gives 720 × 0.625 = 450px.
        return cachedBottomY == 0.0f ? DisplayUtils.getScreenWidth() * bottomRatio : cachedBottomY;
    }

    public static float getSidePadding() {
        return cachedSidePadding == 0.0f ? DisplayUtils.getScreenHeight() * sidePaddingRatio : cachedSidePadding;
    }
}
