package com.obsarel.weather;

/**
 * Every int array holds attribute IDs in fixed order, and each index constant is a position in
 * that array, for use with TypedArray lookups.
 */
public final class R$styleable {
    /**
     * Index 5 in CurveView is the curveWidth attribute ID, which matches R$attr.
     */
    public static final int CurveView_obsarel_weather_curveWidth = 5;
    public static final int CurveView_obsarel_weather_pointRadius = 3;
    /**
     * The CurveView array has 6 entries, so indices run from 0 to 5; only indices 3, 4 and 5 get
     * named constants here.
     */
    public static final int[] CurveView = new int[]{2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032};
    public static final int CurveView_obsarel_weather_txtSize = 4;
    public static final int HollowCircle_obsarel_weather_stokenColor = 3;
    /**
     * The HollowCircle array has 4 entries; stokenWidth is at index 2 and stokenColor at index 3,
     * matching their R$attr IDs.
     */
    public static final int[] HollowCircle = new int[]{2130772044, 2130772045, 2130772046, 2130772047};
    public static final int HollowCircle_obsarel_weather_stokenWidth = 2;
    public static final int PullToRefresh_obsarel_weather_ptrAdapterViewBackground = 27;
    public static final int PullToRefresh_obsarel_weather_ptrAnimationStyle = 23;
    public static final int PullToRefresh_obsarel_weather_ptrDrawable = 19;
    public static final int PullToRefresh_obsarel_weather_ptrDrawableBottom = 29;
    public static final int PullToRefresh_obsarel_weather_ptrDrawableEnd = 21;
    public static final int PullToRefresh_obsarel_weather_ptrDrawableStart = 20;
    public static final int PullToRefresh_obsarel_weather_ptrDrawableTop = 28;
    public static final int PullToRefresh_obsarel_weather_ptrHeaderBackground = 16;
    public static final int PullToRefresh_obsarel_weather_ptrListViewExtrasEnabled = 25;
    public static final int PullToRefresh_obsarel_weather_ptrMode = 17;
    public static final int PullToRefresh_obsarel_weather_ptrOverScroll = 22;
    public static final int PullToRefresh_obsarel_weather_ptrRefreshableViewBackground = 15;
    public static final int PullToRefresh_obsarel_weather_ptrRotateDrawableWhilePulling = 26;
    public static final int PullToRefresh_obsarel_weather_ptrScrollingWhileRefreshingEnabled = 24;
    /**
     * The PullToRefresh array has 30 entries, indices 0 to 29; for example index 17 holds the
     * ptrMode ID from R$attr.
     */
    public static final int[] PullToRefresh = new int[]{2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103};
    public static final int PullToRefresh_obsarel_weather_ptrShowIndicator = 18;
    public static final int StyleTextView_obsarel_weather_font = 1;
    /**
     * The font attribute is at index 1 of this two-entry array.
     */
    public static final int[] StyleTextView = new int[]{2130772117, 2130772118};
    public static final int SwipeItemLayout_obsarel_weather_font_layout = 2;
    /**
     * The four-entry SwipeItemLayout array puts font_layout at index 2 and swipe_offset at index
     * 3.
     */
    public static final int[] SwipeItemLayout = new int[]{2130772119, 2130772120, 2130772121, 2130772122};
    public static final int SwipeItemLayout_obsarel_weather_swipe_offset = 3;
}
