package com.obsarel.weather;

/**
 * Attribute IDs for the custom view attributes declared by this module; the styleable index
 * constants below are positions in arrays built from these IDs.
 */
public final class R$attr {
    /**
     * Each attribute ID here also shows up inside one of the R$styleable arrays; a value changed
     * here without changing the array would make lookups miss.
     */
    public static final int obsarel_weather_curveWidth = 2130772032;
    public static final int obsarel_weather_font = 2130772118;
    public static final int obsarel_weather_font_layout = 2130772121;
    public static final int obsarel_weather_pointRadius = 2130772030;
    public static final int obsarel_weather_ptrAdapterViewBackground = 2130772101;
    public static final int obsarel_weather_ptrAnimationStyle = 2130772097;
    public static final int obsarel_weather_ptrDrawable = 2130772093;
    public static final int obsarel_weather_ptrDrawableBottom = 2130772103;
    public static final int obsarel_weather_ptrDrawableEnd = 2130772095;
    public static final int obsarel_weather_ptrDrawableStart = 2130772094;
    public static final int obsarel_weather_ptrDrawableTop = 2130772102;
    public static final int obsarel_weather_ptrHeaderBackground = 2130772090;
    public static final int obsarel_weather_ptrListViewExtrasEnabled = 2130772099;
    public static final int obsarel_weather_ptrMode = 2130772091;
    public static final int obsarel_weather_ptrOverScroll = 2130772096;
    public static final int obsarel_weather_ptrRefreshableViewBackground = 2130772089;
    public static final int obsarel_weather_ptrRotateDrawableWhilePulling = 2130772100;
    public static final int obsarel_weather_ptrScrollingWhileRefreshingEnabled = 2130772098;
    public static final int obsarel_weather_ptrShowIndicator = 2130772092;
    public static final int obsarel_weather_stokenColor = 2130772047;
    public static final int obsarel_weather_stokenWidth = 2130772046;
    public static final int obsarel_weather_swipe_offset = 2130772122;
    public static final int obsarel_weather_txtSize = 2130772031;
}
