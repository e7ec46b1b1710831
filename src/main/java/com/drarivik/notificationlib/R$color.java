package com.drarivik.notificationlib;

/**
 * Color resource ids; each value must match the app's resource table, so these are looked up,
 * never computed.
 */
public final class R$color {
	public static final int black = 2131558414;
	public static final int float_view_color = 2131558503;
	public static final int notification_light_orange_bg = 2131558558;
	public static final int swipe_guide_bg = 2131558606;
	public static final int swipe_guide_txt_clr = 2131558607;
	public static final int swipe_guide_txt_press_clr = 2131558608;
	public static final int switch_item_enabled_text_color = 2131558609;
	public static final int traffic_background = 2131558638;
	public static final int transparent = 2131558651;
	public static final int white = 2131558656;
}
