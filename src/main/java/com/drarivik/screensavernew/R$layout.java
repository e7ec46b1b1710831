package com.drarivik.screensavernew;

/**
 * Each constant is a resource ID for a layout file, passed to LayoutInflater.inflate or
 * setContentView. The values are assigned by the resource build tool. Code should refer to these
 * names and never copy the literal numbers, because IDs can change whenever resources are added or
 * removed.
 */
public final class R$layout
{
	public static final int activity_notication_guide = 2130968602;
	public static final int obsarel_weather_bottom_layout = 2130968605;
	public static final int obsarel_weather_card_alert = 2130968606;
	public static final int obsarel_weather_card_alert_item = 2130968607;
	public static final int obsarel_weather_card_real_time_weather = 2130968608;
	/**
	 * This layout is a stub layout, so it is probably inflated later through a ViewStub rather
	 * than at the start. Renaming it means updating every layout that references it as well as
	 * this constant.
	 */
	public static final int obsarel_weather_card_real_time_weather_layout_fail_stub = 2130968609;
	public static final int obsarel_weather_card_tips = 2130968610;
	public static final int obsarel_weather_card_today_tomorrow = 2130968611;
	public static final int obsarel_weather_card_weather_ad_normal = 2130968612;
	public static final int obsarel_weather_card_weather_detail = 2130968613;
	public static final int obsarel_weather_card_weather_hour = 2130968614;
	public static final int obsarel_weather_card_weather_hour_item = 2130968615;
	public static final int obsarel_weather_card_weather_life_index = 2130968616;
	public static final int obsarel_weather_card_weather_wind = 2130968617;
	public static final int obsarel_weather_card_weekly = 2130968618;
	public static final int obsarel_weather_card_weekly_10d_layout = 2130968619;
	public static final int obsarel_weather_city_select_layout = 2130968620;
	public static final int obsarel_weather_layout_setting_header_inner = 2130968621;
	public static final int obsarel_weather_list_item = 2130968622;
	public static final int obsarel_weather_main_layout = 2130968623;
	public static final int obsarel_weather_main_layout_header = 2130968624;
	public static final int obsarel_weather_pull_to_refresh_header_horizontal = 2130968625;
	public static final int obsarel_weather_pull_to_refresh_header_vertical = 2130968626;
	public static final int obsarel_weather_setting_layout = 2130968627;
	public static final int obsarel_weather_setting_option_item = 2130968628;
	public static final int obsarel_weather_setting_option_layout = 2130968629;
	public static final int obsarel_weather_view_daily = 2130968630;
	public static final int obsarel_weather_view_detail_item = 2130968631;
	public static final int obsarel_weather_week_weather_single_layout = 2130968632;
	public static final int layout_first_charge_guide = 2130968635;
	public static final int locker_charging_battery_phases_center = 2130968640;
	public static final int locker_charging_battery_phases_des = 2130968641;
	public static final int locker_charging_battery_phases_top = 2130968642;
	public static final int locker_charging_three_phases = 2130968643;
	public static final int locker_dialog_battery_disconnected_result = 2130968644;
	public static final int locker_dialog_battery_killed_result = 2130968645;
	public static final int locker_dialog_battery_killed_result_item = 2130968646;
	public static final int locker_float_cover = 2130968647;
	public static final int locker_gamebox_bell_layout = 2130968648;
	public static final int locker_guide_dialog_layout = 2130968649;
	public static final int locker_guide_item = 2130968650;
	public static final int locker_message_ad_small_item = 2130968651;
	public static final int locker_message_big_ad_item = 2130968652;
	public static final int locker_message_item = 2130968653;
	/**
	 * This is the right-to-left variant of locker_message_item. Callers pick one of the two IDs,
	 * so any change to the item's structure has to be made in both layout files.
	 */
	public static final int locker_message_item_rtl = 2130968654;
	public static final int locker_message_small_ad_item = 2130968655;
	public static final int locker_messagecard_battery_charge_item = 2130968656;
	public static final int locker_messagecard_battery_speed_up_item = 2130968657;
	public static final int locker_messagecard_battery_usage_item = 2130968658;
	public static final int locker_messagecard_item = 2130968659;
	public static final int locker_messenger_sub_item = 2130968660;
	public static final int locker_normal = 2130968661;
	public static final int locker_notify_guide_msg_item = 2130968662;
	public static final int locker_popup_charge_tips = 2130968663;
	public static final int locker_settings_layout = 2130968664;
	public static final int locker_style1 = 2130968665;
	public static final int locker_widget_charging = 2130968666;
	public static final int locker_widget_weather_layout = 2130968667;
	public static final int notification_enable_guide = 2130968668;
	public static final int phone_module_item = 2130968677;
	public static final int recommend_locker_message = 2130968678;
	public static final int screensaver_container = 2130968679;
	public static final int social_mask_guide_activity = 2130968683;
}
