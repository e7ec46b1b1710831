package com.drarivik.screensavernew;

/**
 * Resource IDs for colors, written in decimal instead of hex. For example, 2131558406 - 0x7f000000
 * (2130706432) = 851974 = 0xD0006, so the first ID is 0x7f0d0006: package 0x7f, type 0x0d, entry
 * 6.
 */
public final class R$color {
	/**
	 * Entries 0 to 5 of the color type do not appear here, so this class lists only part of that
	 * type. Indices are not dense and must not be computed from neighbours.
	 */
	public static final int app_drawer_item_press_bg = 2131558406;
	public static final int app_drawerlist_split_color = 2131558407;
	public static final int bkgBlue = 2131558412;
	public static final int bkgRed = 2131558413;
	public static final int black = 2131558414;
	public static final int blue = 2131558415;
	public static final int blue_gray = 2131558416;
	public static final int blue_text = 2131558417;
	public static final int button_normal_font_color = 2131558426;
	public static final int button_pressed_font_color = 2131558427;
	public static final int bwlist_bgcolor = 2131558428;
	public static final int city_item_bg = 2131558429;
	public static final int city_item_bg_pressed = 2131558430;
	public static final int cmlocker_sdk_unlock_msg = 2131558431;
	/**
	 * Whatever digits appear in these names, the field value is only a resource ID. The actual
	 * color comes from resolving the ID through the app resources at runtime.
	 */
	public static final int obsarel_weather_color_0bdea5 = 2131558432;
	public static final int obsarel_weather_color_33ffffff = 2131558433;
	public static final int obsarel_weather_color_40ffffff = 2131558434;
	public static final int cmnow_weather_color_6c6c6c = 2131558435;
	public static final int obsarel_weather_color_a3ffffff = 2131558436;
	public static final int obsarel_weather_color_city_item_bg = 2131558437;
	public static final int obsarel_weather_color_city_item_bg_pressed = 2131558438;
	public static final int obsarel_weather_color_dialog_text_disable = 2131558439;
	public static final int obsarel_weather_color_dialog_text_pos = 2131558440;
	public static final int obsarel_weather_color_dialog_title = 2131558441;
	public static final int obsarel_weather_color_feedback_line_blue = 2131558442;
	public static final int obsarel_weather_color_feedback_line_gray = 2131558443;
	public static final int obsarel_weather_color_ffffff = 2131558444;
	public static final int obsarel_weather_color_light_drak = 2131558445;
	public static final int obsarel_weather_color_selected_item_bkg = 2131558446;
	public static final int obsarel_weather_color_text_primary = 2131558447;
	public static final int obsarel_weather_color_weather_good_45percent = 2131558448;
	public static final int obsarel_weather_color_white_80 = 2131558449;
	public static final int obsarel_weather_color_white_bg_F5F6FA = 2131558450;
	/**
	 * The gap from 2131558450 to 2131558452 means index 0x33 of the color type is not listed here.
	 */
	public static final int colorBackground = 2131558452;
	public static final int color_00e6e6e6_ = 2131558455;
	public static final int color_0bdea5 = 2131558456;
	public static final int color_20ffffff = 2131558457;
	public static final int color_33ffffff = 2131558458;
	public static final int color_3488eb = 2131558459;
	public static final int color_40ffffff = 2131558460;
	public static final int color_4d4d4d = 2131558461;
	public static final int color_5bffffff = 2131558462;
	public static final int color_5c807d = 2131558463;
	public static final int color_6c6c6c = 2131558464;
	public static final int color_737373 = 2131558465;
	public static final int color_797979 = 2131558466;
	public static final int color_818181 = 2131558467;
	public static final int color_8cbbfa = 2131558468;
	public static final int color_a3ffffff = 2131558469;
	public static final int color_a8a8a8 = 2131558470;
	public static final int color_d8d8d8 = 2131558471;
	public static final int color_e6e6e6 = 2131558472;
	public static final int color_ffffff = 2131558473;
	/**
	 * The jump from 2131558473 to 2131558484 skips ten color indices.
	 */
	public static final int dark_bg = 2131558484;
	public static final int dark_text_color = 2131558485;
	public static final int date_text_color = 2131558486;
	public static final int desk_sm_body = 2131558487;
	public static final int dialog_button_normal = 2131558488;
	public static final int dialog_button_pressed = 2131558489;
	public static final int dialog_text_disable = 2131558490;
	public static final int dialog_text_normal = 2131558491;
	public static final int dialog_text_pos = 2131558492;
	public static final int dialog_title_color = 2131558493;
	public static final int feedback_gray = 2131558498;
	public static final int feedback_line_blue = 2131558499;
	public static final int feedback_line_gray = 2131558500;
	public static final int filter_app_text_color = 2131558501;
	public static final int firewall_mode = 2131558502;
	public static final int float_view_color = 2131558503;
	public static final int guide_checkcolor = 2131558506;
	public static final int half_tou_ming = 2131558507;
	public static final int import_list_item_blacklist = 2131558512;
	public static final int import_list_item_defalt = 2131558513;
	public static final int import_list_item_friend = 2131558514;
	public static final int inturder_phote_feelback_dialog_email = 2131558515;
	public static final int inturder_phote_feelback_dialog_errortip = 2131558516;
	public static final int kn_dialog_bg_color = 2131558517;
	public static final int kn_litem_info = 2131558518;
	public static final int kn_litem_title = 2131558519;
	public static final int kn_notice_color = 2131558520;
	public static final int kn_security_caution = 2131558521;
	public static final int kn_security_malware = 2131558522;
	public static final int kn_security_sofety = 2131558523;
	public static final int kn_security_trojan = 2131558524;
	public static final int light_bg = 2131558525;
	public static final int light_drak = 2131558526;
	public static final int light_gray = 2131558527;
	public static final int link_color = 2131558528;
	public static final int list_item_title_color = 2131558529;
	public static final int list_split_color = 2131558530;
	public static final int locate_text_color = 2131558531;
	public static final int locker_menu_item_text_color = 2131558532;
	public static final int main_antivrus_normal = 2131558533;
	public static final int main_antivrus_pressed = 2131558534;
	public static final int main_pressed = 2131558535;
	public static final int main_primary_text_color_2 = 2131558536;
	public static final int main_primary_text_color_2_pressed = 2131558537;
	public static final int main_second_text_color = 2131558538;
	public static final int main_second_text_color_pressed = 2131558539;
	public static final int main_slider_bg = 2131558540;
	public static final int main_text_color_pressed = 2131558541;
	/**
	 * The jump from 2131558541 to 2131558554 skips twelve color indices. Keep using the field name
	 * rather than an arithmetic offset.
	 */
	public static final int memory_bg = 2131558554;
	public static final int memory_circle = 2131558555;
	public static final int miui_guild_bg = 2131558556;
	public static final int notice_color = 2131558557;
	public static final int notification_light_orange_bg = 2131558558;
	public static final int orange = 2131558559;
	public static final int queryNumberLocationTextcolor = 2131558568;
	public static final int read_bgcolor = 2131558569;
	public static final int red = 2131558570;
	public static final int risk_dangerous_text_color = 2131558573;
	public static final int risk_high_text_color = 2131558574;
	public static final int risk_low_text_color = 2131558575;
	public static final int risk_safe_text_color = 2131558576;
	public static final int risk_text_selected_color = 2131558577;
	public static final int security_background = 2131558582;
	public static final int security_fontcolor = 2131558583;
	public static final int security_fontcolorSecondary = 2131558584;
	public static final int select_bg = 2131558585;
	public static final int selected_item_bkg_color = 2131558586;
	public static final int ss_bright_white = 2131558587;
	public static final int ss_column_divide = 2131558588;
	public static final int ss_dark_white = 2131558589;
	public static final int ss_new_white = 2131558590;
	public static final int ss_screen_saver_background_gradient_end = 2131558591;
	public static final int ss_screen_saver_divider_color = 2131558592;
	public static final int ss_screen_setting_bg = 2131558593;
	public static final int ss_slider_view_above_end_color = 2131558594;
	public static final int ss_slider_view_above_start_color = 2131558595;
	public static final int ss_slider_view_bottom_end_color = 2131558596;
	public static final int ss_slider_view_bottom_start_color = 2131558597;
	public static final int ss_white = 2131558598;
	public static final int ss_white_alpha_10 = 2131558599;
	public static final int ss_white_alpha_25 = 2131558600;
	public static final int ss_white_alpha_40 = 2131558601;
	public static final int ss_white_alpha_50 = 2131558602;
	public static final int ss_white_alpha_85 = 2131558603;
	public static final int style_white = 2131558604;
	public static final int subtitle_font_color = 2131558605;
	public static final int swipe_guide_bg = 2131558606;
	public static final int swipe_guide_txt_clr = 2131558607;
	public static final int swipe_guide_txt_press_clr = 2131558608;
	public static final int switch_item_enabled_text_color = 2131558609;
	public static final int tab_bg_color = 2131558614;
	public static final int tab_line_color = 2131558615;
	public static final int tab_normal_color = 2131558616;
	public static final int tab_normal_font_color = 2131558617;
	public static final int tab_pressed_font_color = 2131558618;
	public static final int tab_selected_color = 2131558619;
	public static final int tab_text_color_dark = 2131558620;
	public static final int tab_text_color_light = 2131558621;
	public static final int task_bg_gray = 2131558622;
	public static final int textBlack = 2131558623;
	public static final int textColorIconOverlay = 2131558624;
	public static final int textColorIconOverlayShadow = 2131558625;
	public static final int textColorPrimary = 2131558626;
	public static final int textColorPrimaryDark = 2131558627;
	public static final int textColorSecondary = 2131558628;
	public static final int textColorSecondaryContent = 2131558629;
	public static final int textColorSecondaryDark = 2131558630;
	public static final int textColorTrafficHandbookTitle = 2131558631;
	public static final int textGray = 2131558632;
	public static final int textRed = 2131558633;
	public static final int text_gray = 2131558634;
	public static final int text_light_blue = 2131558635;
	public static final int title_font_color = 2131558636;
	public static final int tou_ming = 2131558637;
	public static final int traffic_background = 2131558638;
	public static final int traffic_fen_ge_xian = 2131558639;
	public static final int traffic_headlayout_text_color = 2131558640;
	public static final int traffic_new_bg = 2131558641;
	public static final int traffic_setting_disable_text_color = 2131558642;
	public static final int traffic_setting_text_color = 2131558643;
	public static final int traffic_sheng_yu_icon = 2131558644;
	public static final int traffic_softlist_tab_color = 2131558645;
	public static final int traffic_tab_pressed = 2131558646;
	public static final int traffic_tab_unfocused = 2131558647;
	public static final int traffic_tab_widget_not_focus = 2131558648;
	public static final int traffic_tou_ming_color = 2131558649;
	public static final int trafficbackgroundcolor = 2131558650;
	/**
	 * transparent is still just an ID (0x7f0d00fb). Passing it where a color value is expected
	 * gives that integer, not a transparent color.
	 */
	public static final int transparent = 2131558651;
	public static final int ufo_ray_1 = 2131558652;
	public static final int ufo_ray_2 = 2131558653;
	public static final int ufo_ray_3 = 2131558654;
	public static final int unread_bgcolor = 2131558655;
	public static final int white = 2131558656;
	public static final int white_bg = 2131558657;
	/**
	 * The last color here is 2131558658, which is 0x7f0d0102, index 258 of the color type.
	 */
	public static final int yuanpan = 2131558658;
}
