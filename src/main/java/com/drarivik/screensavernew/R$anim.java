package com.drarivik.screensavernew;

/**
 * Resource IDs for animations. Each value has the form 0xPPTTEEEE: package byte 0x7f (the app's
 * own package), type byte 0x05 for this group, then the entry index. Code must refer to these
 * through the field names, because the build tool assigns the numbers.
 */
public final class R$anim {
	/**
	 * Entry indices in this class run without gaps from 0x000a to 0x001c. Adding or removing an
	 * animation resource can shift the numbers of the entries after it.
	 */
	public static final int obsarel_weather_card_weekly_10d_animation_hide=0x7f05000a;
	public static final int obsarel_weather_card_weekly_10d_animation_show=0x7f05000b;
	public static final int obsarel_weather_dialog_hide_anim=0x7f05000c;
	public static final int obsarel_weather_dialog_show_anim=0x7f05000d;
	public static final int obsarel_weather_setting_dialog_show=0x7f05000e;
	public static final int obsarel_weather_slow_rotate=0x7f05000f;
	public static final int locker_gesture_animation=0x7f050010;
	public static final int locker_popup_fade_out=0x7f050011;
	public static final int locker_popup_scale_in=0x7f050012;
	public static final int locker_screensaver2_fade_in=0x7f050013;
	public static final int locker_screensaver2_fade_out=0x7f050014;
	public static final int locker_text_view_border=0x7f050015;
	public static final int locker_weather_gesture_animation=0x7f050016;
	public static final int settings_scale=0x7f050017;
	public static final int settings_scale_out=0x7f050018;
	public static final int ss_activity_close_enter=0x7f050019;
	public static final int ss_activity_close_exit=0x7f05001a;
	public static final int ss_activity_open_enter=0x7f05001b;
	public static final int ss_activity_open_exit=0x7f05001c;
}
