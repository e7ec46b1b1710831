package com.drarivik.notificationlib;

/**
 * Drawable resource ids referenced by the notification guide screens; values must match the app's
 * resource table.
 */
public final class R$drawable {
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
