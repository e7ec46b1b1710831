package com.drarivik.screensavernew;

/**
 * Resource IDs for custom XML attributes, with type byte 0x01. The order of the fields here
 * carries no meaning; only each value does. Several names share similar spellings with different
 * prefixes, and each one is a separate attribute with its own ID.
 */
public final class R$attr {

	/**
	 * alarmStyle, alarmColor and alarmSize take consecutive indices 0x1f to 0x21.
	 */
	public static final int alarmStyle=0x7f01001f;
	public static final int alarmColor=0x7f010020;
	public static final int alarmSize=0x7f010021;
	public static final int border_width=0x7f010029;
	public static final int border_color=0x7f01002a;
	public static final int clip_top=0x7f01002b;
	public static final int clip_left=0x7f01002c;
	/**
	 * The declaration order does not follow the values: clip_bottom is 0x2e and clip_right is
	 * 0x2d. Do not infer an attribute's value from its position next to the others.
	 */
	public static final int clip_bottom=0x7f01002e;
	public static final int clip_right=0x7f01002d;
	public static final int clip_stoken_width=0x7f01002f;
	public static final int hour_weight=0x7f010030;
	public static final int minute_weight=0x7f010031;
	public static final int root_radius=0x7f010032;
	public static final int tip_radius=0x7f010033;

	public static final int ss_radius=0x7f010034;
	public static final int ss_color=0x7f010035;
	public static final int flag_margin=0x7f010037;
	public static final int flag_num=0x7f010038;
	/**
	 * stoke_width (0x36) is listed after flag_num (0x38), yet it sits between ss_color (0x35) and
	 * flag_margin (0x37).
	 */
	public static final int stoke_width=0x7f010036;
	public static final int ss_corner_radius=0x7f010056;
	public static final int ss_stroke_width=0x7f010057;

	public static final int dotWidth=0x7f010043;
	public static final int lightImage=0x7f010041;
	public static final int darkImage=0x7f010042;
	public static final int curveWidth=0x7f01003d;
	public static final int txtSize=0x7f01003c;
	public static final int pointRadius=0x7f01003b;

	public static final int stokenWidth=0x7f01004c;
	public static final int stokenColor=0x7f01004d;
	/**
	 * The obsarel_weather_ variants are distinct IDs (0x4e and 0x4f, next to 0x4c and 0x4d above
	 * them). Reading one name will not match layouts that set the other.
	 */
	public static final int obsarel_weather_stokenWidth=0x7f01004e;
	public static final int obsarel_weather_stokenColor=0x7f01004f;
	public static final int ratio=0x7f010050;
	public static final int circle_max_size=0x7f010051;
	public static final int circle_color=0x7f010052;

	public static final int regular_color=0x7f01005b;
	public static final int error_color=0x7f01005d;
	public static final int success_color=0x7f01005c;
	public static final int path_width=0x7f01005e;
	public static final int dot_size=0x7f01005f;
	public static final int dot_size_actived=0x7f010060;
	public static final int dot_outside_circle_size=0x7f010061;
	public static final int obsarel_weather_curveWidth=0x7f010040;
	/**
	 * The obsarel_weather_ptr* attributes (0x79 to 0x87) mirror the unprefixed ptr* attributes
	 * further down (0x6a to 0x78). Each set keeps its own IDs.
	 */
	public static final int obsarel_weather_ptrRefreshableViewBackground=0x7f010079;
	public static final int obsarel_weather_ptrHeaderBackground=0x7f01007a;
	public static final int obsarel_weather_ptrMode=0x7f01007b;
	public static final int obsarel_weather_ptrShowIndicator=0x7f01007c;
	public static final int obsarel_weather_ptrDrawable=0x7f01007d;
	public static final int obsarel_weather_ptrDrawableStart=0x7f01007e;
	public static final int obsarel_weather_ptrDrawableEnd=0x7f01007f;
	public static final int obsarel_weather_ptrOverScroll=0x7f010080;
	public static final int obsarel_weather_ptrAnimationStyle=0x7f010081;
	public static final int obsarel_weather_ptrScrollingWhileRefreshingEnabled=0x7f010082;
	public static final int obsarel_weather_ptrListViewExtrasEnabled=0x7f010083;
	public static final int obsarel_weather_ptrRotateDrawableWhilePulling=0x7f010084;
	public static final int obsarel_weather_ptrAdapterViewBackground=0x7f010085;
	public static final int obsarel_weather_ptrDrawableTop=0x7f010086;
	public static final int obsarel_weather_ptrDrawableBottom=0x7f010087;
	public static final int obsarel_weather_txtSize=0x7f01003f;
	public static final int obsarel_weather_pointRadius=0x7f01003e;
	public static final int obsarel_weather_font=0x7f010096;
	/**
	 * font (0x95) and obsarel_weather_font (0x96) are separate attributes. The same holds for
	 * font_layout and swipe_offset and their prefixed forms.
	 */
	public static final int font=0x7f010095;
	public static final int font_layout=0x7f010097;
	public static final int swipe_offset=0x7f010098;
	public static final int ss_layout=0x7f010125;
	public static final int ss_mode=0x7f010126;
	/**
	 * format, autoFix and timeZone take 0x10e, 0x10f and 0x110, so they are consecutive even
	 * though they are listed apart.
	 */
	public static final int format=0x7f01010e;
	public static final int timeZone=0x7f010110;
	public static final int border_thickness=0x7f010129;
	public static final int border_inside_color=0x7f01012a;
	public static final int border_outside_color=0x7f01012b;
	public static final int matchChildWidth=0x7f010067;
	public static final int autoFix=0x7f01010f;
	/**
	 * Unprefixed pull-to-refresh attributes take consecutive indices from 0x6a to 0x78, in the
	 * same order as their prefixed copies.
	 */
	public static final int ptrRefreshableViewBackground=0x7f01006a;
	public static final int ptrHeaderBackground=0x7f01006b;
	public static final int ptrMode=0x7f01006c;
	public static final int ptrShowIndicator=0x7f01006d;
	public static final int ptrDrawable=0x7f01006e;
	public static final int ptrDrawableStart=0x7f01006f;
	public static final int ptrDrawableEnd=0x7f010070;
	public static final int ptrOverScroll=0x7f010071;
	public static final int ptrAnimationStyle=0x7f010072;
	public static final int ptrScrollingWhileRefreshingEnabled=0x7f010073;
	public static final int ptrListViewExtrasEnabled=0x7f010074;
	public static final int ptrRotateDrawableWhilePulling=0x7f010075;
	public static final int ptrAdapterViewBackground=0x7f010076;
	public static final int ptrDrawableTop=0x7f010077;
	public static final int ptrDrawableBottom=0x7f010078;
	public static final int keep_layout=0x7f010128;
	public static final int obsarel_weather_swipe_offset=0x7f01009a;
	public static final int obsarel_weather_font_layout=0x7f010099;
	public static final int hasDescription=0x7f010127;
}
