package com.drarivik.notificationlib;

/**
 * String resource ids, including the low-version variants; values must match the resource table.
 */
public final class R$string {
	public static final int locker_screen_notify_guide_mark_first_show_sunmary = 2131231042;
	public static final int locker_screen_notify_guide_mark_first_show_sunmary_low_version = 2131231043;
	public static final int locker_screen_notify_guide_mark_first_show_title = 2131231044;
	public static final int notication_access_guide_off = 2131231085;
	public static final int notify_mask_guide_title_from_msg_guide = 2131231089;
	public static final int notify_mask_guide_title_from_msg_guide_low_version = 2131231090;
	public static final int notify_mask_guide_title_normal = 2131231091;
	public static final int notify_mask_guide_title_normal_low_version = 2131231092;
	public static final int received_new_notice_ex = 2131231093;
	public static final int swipe_guide_mask_enable = 2131231098;
	public static final int swipe_guide_mask_tips = 2131231099;
	public static final int x_received_notice = 2131231116;
}
