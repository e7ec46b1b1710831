package com.drarivik.screensavernew;

/**
 * For each view there is an int[] array of attribute IDs that is handed to obtainStyledAttributes,
 * plus one index constant per attribute pointing into that TypedArray. An index constant only has
 * meaning alongside its own array.
 */
public final class R$styleable
{
	public static final int[] AlarmWidget;
	/**
	 * Each index is the attribute's position in AlarmWidget. For example, AlarmWidget_font = 3
	 * selects 2130772117, the fourth entry.
	 */
	public static final int AlarmWidget_alarmColor = 1;
	public static final int AlarmWidget_alarmSize = 2;
	/**
	 * alarmStyle is index 0 even though it is declared after alarmColor and alarmSize, because the
	 * index comes from the array order and not the declaration order.
	 */
	public static final int AlarmWidget_alarmStyle = 0;
	/**
	 * This ID matches StyleTextView_font (index 0 there). The same attribute sits at a different
	 * index in each view, so an index constant cannot be reused across views.
	 */
	public static final int AlarmWidget_font = 3;
	public static final int[] CircleImageView;
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;
	public static final int[] ClipmageView;
	public static final int ClipmageView_clip_bottom = 3;
	public static final int ClipmageView_clip_left = 1;
	public static final int ClipmageView_clip_right = 2;
	public static final int ClipmageView_clip_stoken_width = 4;
	public static final int ClipmageView_clip_top = 0;
	public static final int[] ClockView;
	public static final int ClockView_flag_margin = 7;
	public static final int ClockView_flag_num = 8;
	public static final int ClockView_hour_weight = 0;
	public static final int ClockView_minute_weight = 1;
	public static final int ClockView_root_radius = 2;
	public static final int ClockView_ss_color = 5;
	public static final int ClockView_ss_radius = 4;
	public static final int ClockView_stoke_width = 6;
	public static final int ClockView_tip_radius = 3;
	public static final int[] CurveView;
	/**
	 * The obsarel_weather_-prefixed attributes sit at indices 3 to 5, after the unprefixed ones at 0
	 * to 2. Both sets are read from the same CurveView array.
	 */
	public static final int CurveView_obsarel_weather_curveWidth = 5;
	public static final int CurveView_obsarel_weather_pointRadius = 3;
	public static final int CurveView_obsarel_weather_txtSize = 4;
	public static final int CurveView_curveWidth = 2;
	public static final int CurveView_pointRadius = 0;
	public static final int CurveView_txtSize = 1;
	public static final int[] DotIndicator;
	public static final int DotIndicator_darkImage = 1;
	public static final int DotIndicator_dotWidth = 2;
	public static final int DotIndicator_lightImage = 0;
	public static final int[] HollowCircle;
	public static final int HollowCircle_stokenColor = 1;
	public static final int HollowCircle_stokenWidth = 0;
	public static final int HollowCircle_obsarel_weather_stokenColor = 3;
	public static final int HollowCircle_obsarel_weather_stokenWidth = 2;
	public static final int[] ImageRatioLayout;
	/**
	 * The first two entries of ImageRatioLayout are the same attribute IDs as in CircleImageView,
	 * which is why border_color and border_width have the same indices (1 and 0) in both views.
	 */
	public static final int ImageRatioLayout_border_color = 1;
	public static final int ImageRatioLayout_border_width = 0;
	public static final int ImageRatioLayout_ratio = 2;
	public static final int[] KImageButton;
	public static final int KImageButton_circle_color = 1;
	public static final int KImageButton_circle_max_size = 0;
	public static final int[] LoRoundedImageView;
	public static final int LoRoundedImageView_ss_corner_radius = 0;
	public static final int LoRoundedImageView_ss_stroke_width = 1;
	public static final int[] LockPatternView;
	public static final int LockPatternView_dot_outside_circle_size = 6;
	public static final int LockPatternView_dot_size = 4;
	public static final int LockPatternView_dot_size_actived = 5;
	public static final int LockPatternView_error_color = 2;
	public static final int LockPatternView_path_width = 3;
	public static final int LockPatternView_regular_color = 0;
	public static final int LockPatternView_success_color = 1;
	public static final int[] MultiViewPager;
	/**
	 * The first two entries of MultiViewPager are framework (android:) attribute IDs. They are
	 * lower than the app's IDs, so they come first, making maxWidth index 0 and maxHeight index 1.
	 */
	public static final int MultiViewPager_android_maxHeight = 1;
	public static final int MultiViewPager_android_maxWidth = 0;
	public static final int MultiViewPager_matchChildWidth = 2;
	public static final int[] PullToRefresh;
	/**
	 * PullToRefresh holds 30 attributes. Indices 0 to 14 are the unprefixed ptr attributes and 15
	 * to 29 are the obsarel_weather_ copies. The two sets are shifted against each other: for
	 * example, ptrMode is 2 but obsarel_weather_ptrMode is 17.
	 */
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
	public static final int PullToRefresh_obsarel_weather_ptrShowIndicator = 18;
	public static final int PullToRefresh_ptrAdapterViewBackground = 12;
	public static final int PullToRefresh_ptrAnimationStyle = 8;
	public static final int PullToRefresh_ptrDrawable = 4;
	public static final int PullToRefresh_ptrDrawableBottom = 14;
	public static final int PullToRefresh_ptrDrawableEnd = 6;
	public static final int PullToRefresh_ptrDrawableStart = 5;
	public static final int PullToRefresh_ptrDrawableTop = 13;
	public static final int PullToRefresh_ptrHeaderBackground = 1;
	public static final int PullToRefresh_ptrListViewExtrasEnabled = 10;
	public static final int PullToRefresh_ptrMode = 2;
	public static final int PullToRefresh_ptrOverScroll = 7;
	public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
	public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 11;
	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 9;
	public static final int PullToRefresh_ptrShowIndicator = 3;
	public static final int[] StyleTextView;
	public static final int StyleTextView_font = 0;
	public static final int StyleTextView_obsarel_weather_font = 1;
	public static final int[] SwipeItemLayout;
	public static final int SwipeItemLayout_font_layout = 0;
	public static final int SwipeItemLayout_swipe_offset = 1;
	public static final int SwipeItemLayout_obsarel_weather_font_layout = 2;
	public static final int SwipeItemLayout_obsarel_weather_swipe_offset = 3;
	public static final int[] TimeWidget;
	public static final int TimeWidget_autoFix = 1;
	public static final int TimeWidget_format = 0;
	/**
	 * timeZone is the same attribute ID (2130772240) used in TimeWidget, TimeZone and
	 * WeatherWidget. It appears at index 2, 0 and 0 respectively.
	 */
	public static final int TimeWidget_timeZone = 2;
	public static final int[] TimeZone;
	public static final int TimeZone_timeZone = 0;
	public static final int[] WeatherWidget;
	public static final int WeatherWidget_hasDescription = 3;
	public static final int WeatherWidget_keep_layout = 4;
	public static final int WeatherWidget_ss_layout = 1;
	public static final int WeatherWidget_ss_mode = 2;
	/**
	 * timeZone is index 0 here because its ID is the lowest in the WeatherWidget array.
	 */
	public static final int WeatherWidget_timeZone = 0;
	public static final int[] roundedimageview;
	public static final int roundedimageview_border_inside_color = 1;
	public static final int roundedimageview_border_outside_color = 2;
	/**
	 * border_thickness is index 0, border_inside_color is 1 and border_outside_color is 2,
	 * following the ascending IDs in the array rather than the declaration order.
	 */
	public static final int roundedimageview_border_thickness = 0;

	/**
	 * The arrays are filled in this static initializer, so they exist before any view code reads
	 * them. Every array is in ascending ID order, which is the order obtainStyledAttributes
	 * expects. Reordering entries, or adding one out of sequence, would shift every index constant
	 * above.
	 */
	static
	{
		AlarmWidget = new int[] { 2130771999, 2130772000, 2130772001, 2130772117 };
		CircleImageView = new int[] { 2130772009, 2130772010 };
		ClipmageView = new int[] { 2130772011, 2130772012, 2130772013, 2130772014, 2130772015 };
		// ClockView has 9 entries, matching indices 0 to 8.
		ClockView = new int[] { 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
				2130772022, 2130772023, 2130772024 };
		CurveView = new int[] { 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032 };
		DotIndicator = new int[] { 2130772033, 2130772034, 2130772035 };
		HollowCircle = new int[] { 2130772044, 2130772045, 2130772046, 2130772047 };
		ImageRatioLayout = new int[] { 2130772009, 2130772010, 2130772048 };
		KImageButton = new int[] { 2130772049, 2130772050 };
		LoRoundedImageView = new int[] { 2130772054, 2130772055 };
		LockPatternView = new int[] { 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064,
				2130772065 };
		MultiViewPager = new int[] { 16843039, 16843040, 2130772071 };
		PullToRefresh = new int[] { 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079,
				2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087,
				2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095,
				2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103 };
		// StyleTextView shares its first ID with AlarmWidget_font.
		StyleTextView = new int[] { 2130772117, 2130772118 };
		SwipeItemLayout = new int[] { 2130772119, 2130772120, 2130772121, 2130772122 };
		TimeWidget = new int[] { 2130772238, 2130772239, 2130772240 };
		TimeZone = new int[] { 2130772240 };
		// This array begins with the timeZone ID shared with TimeWidget and TimeZone.
		WeatherWidget = new int[] { 2130772240, 2130772261, 2130772262, 2130772263, 2130772264 };
		roundedimageview = new int[] { 2130772265, 2130772266, 2130772267 };
	}
}
