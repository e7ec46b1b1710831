package com.drarivik.notificationlib;

public final class R {
	/**
	 * Color resource ids; each value must match the app's resource table, so these are looked up,
	 * never computed.
	 */
	public static final class color {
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
	/**
	 * Drawable resource ids referenced by the notification guide screens; values must match the app's
	 * resource table.
	 */
	public static final class drawable {
		public static final int cmlocker_mian_setting_btn = 2130837592;
		public static final int icon = 2130837709;
		public static final int main_setbtn_selector = 2130837777;
		public static final int notification_check_img = 2130837786;
		public static final int notification_guide_bg = 2130837787;
		public static final int notification_guide_circle = 2130837788;
		public static final int notification_guide_hand = 2130837789;
		public static final int notification_secretbox_toggle_button_on = 2130837790;
		public static final int notification_secretbox_toggle_slot_on = 2130837791;
		public static final int swipe_button_bg = 2130837808;
		public static final int swipe_green_button_bg_normal = 2130837809;
		public static final int swipe_green_button_bg_pressed = 2130837810;
	}
	/**
	 * View ids used to find widgets in the guide layouts; each value must be unique and match the
	 * resource table.
	 */
	public static final class id {
		public static final int app_layout = 2131624407;
		public static final int img_icon = 2131624379;
		public static final int img_locker_service_check = 2131624381;
		public static final int layout_check_d = 2131624378;
		public static final int layout_set_layer_low_ver = 2131624382;
		public static final int layout_set_layer_low_ver_bg = 2131624373;
		public static final int layout_set_layer_low_ver_card = 2131624383;
		public static final int ok = 2131624408;
		public static final int system_guide_layer = 2131624374;
		public static final int system_guide_layer_card = 2131624375;
		public static final int tv_first_show_title = 2131624376;
		public static final int tv_first_subtitle = 2131624380;
		public static final int tv_first_title = 2131624377;
		public static final int tv_low_first_show_title = 2131624384;
		public static final int tv_low_subtitle = 2131624386;
		public static final int tv_low_title = 2131624385;
	}
	/**
	 * Layout resource ids; values must match the app's resource table.
	 */
	public static final class layout {
		public static final int notification_enable_guide = 2130968668;
		public static final int social_mask_guide_activity = 2130968683;
	}
	/**
	 * String resource ids, including the low-version variants; values must match the resource table.
	 */
	public static final class string {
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
	/**
	 * Style resource id; the value must match the resource table.
	 */
	public static final class style {
		public static final int notify_mask_guide = 2131362144;
	}
	/**
	 * XML resource id; the value must match the resource table.
	 */
	public static final class xml {
		public static final int serviceconfig = 2131099648;
	}
}
