package com.drarivik.screensavernew;

public final class R {
	/**
	 * Resource IDs for animations. Each value has the form 0xPPTTEEEE: package byte 0x7f (the app's
	 * own package), type byte 0x05 for this group, then the entry index. Code must refer to these
	 * through the field names, because the build tool assigns the numbers.
	 */
	public static final class anim {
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
	/**
	 * Resource IDs for array resources. This group uses type byte 0x0c, as the value below shows.
	 */
	public static final class array {
		/**
		 * Entry 0 of the array type: 0x7f0c0000 splits into package 0x7f, type 0x0c and index 0x0000.
		 */
		public static final int wind_speed_unit=0x7f0c0000;
	}
	/**
	 * Resource IDs for custom XML attributes, with type byte 0x01. The order of the fields here
	 * carries no meaning; only each value does. Several names share similar spellings with different
	 * prefixes, and each one is a separate attribute with its own ID.
	 */
	public static final class attr {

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
	/**
	 * Resource IDs for colors, written in decimal instead of hex. For example, 2131558406 - 0x7f000000
	 * (2130706432) = 851974 = 0xD0006, so the first ID is 0x7f0d0006: package 0x7f, type 0x0d, entry
	 * 6.
	 */
	public static final class color {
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
	public static final class dimen {
		public static final int message_content_margin_left = 2131165217;
		public static final int message_content_margin_right = 2131165218;
		public static final int message_margin = 2131165225;
	}

	/**
	 * Each field is an Android resource ID for a drawable. Static final int constants are inlined into
	 * the classes that read them, so any code compiled against these values keeps the old numbers
	 * until it is recompiled. Never edit a value here by hand: it must match the ID that the packaged
	 * resource table holds for the same name. Otherwise, lookups return the wrong image or throw
	 * Resources.NotFoundException.
	 */
	public static final class drawable
	{
	  /**
	   * The IDs follow the 0xPPTTEEEE layout: package, type, then entry index. For example, 2130837573
	   * is 0x7F020045, which means package 0x7F, type 0x02 and entry 0x0045 (69). Every drawable here
	   * shares the 0x7F02 prefix, so only the low 16 bits differ between entries.
	   */
	  public static final int ad_droid_charge = 2130837573;
	  public static final int ad_tag = 2130837574;
	  public static final int arrow_ad = 2130837575;
	  public static final int battery_phase_bg = 2130837576;
	  public static final int battery_phase_bg_white = 2130837577;
	  public static final int big_ad_button = 2130837578;
	  public static final int bluetooth_g = 2130837579;
	  public static final int broken_file_icon = 2130837580;
	  public static final int business_icon_default = 2130837581;
	  public static final int call_2g_g = 2130837582;
	  public static final int call_3g_g = 2130837583;
	  public static final int call_3g_w = 2130837584;
	  public static final int chargeboost_battery_body_img = 2130837585;
	  public static final int chargesceern_recommend_mobilephone_ico = 2130837586;
	  public static final int circle_bg = 2130837587;
	  public static final int cm_guide_notification_style_img = 2130837588;
	  public static final int cmlocker_feedback_add_bg = 2130837589;
	  public static final int cmlocker_feedback_add_bg_pressed = 2130837590;
	  public static final int cmlocker_feedback_add_ico = 2130837591;
	  public static final int cmlocker_mian_setting_btn = 2130837592;
	  /**
	   * The level0 to level5 backgrounds have consecutive IDs, but a caller should still pick them by
	   * name, not by adding a level to the level0 ID. The numbering is assigned by the build and is
	   * not guaranteed to stay in step with the suffix.
	   */
	  public static final int obsarel_weather_alert_bg_level0 = 2130837593;
	  public static final int obsarel_weather_alert_bg_level1 = 2130837594;
	  public static final int obsarel_weather_alert_bg_level2 = 2130837595;
	  public static final int obsarel_weather_alert_bg_level3 = 2130837596;
	  public static final int obsarel_weather_alert_bg_level4 = 2130837597;
	  public static final int obsarel_weather_alert_bg_level5 = 2130837598;
	  /**
	   * The icon suffixes are sorted as text, not as numbers: icon1 is followed by icon10 to icon16,
	   * then icon18, icon19, and icon2 to icon9. There is no icon17. Deriving an ID from a number,
	   * such as base plus n, would return the wrong drawable.
	   */
	  public static final int obsarel_weather_alert_icon1 = 2130837599;
	  public static final int obsarel_weather_alert_icon10 = 2130837600;
	  public static final int obsarel_weather_alert_icon11 = 2130837601;
	  public static final int obsarel_weather_alert_icon12 = 2130837602;
	  public static final int obsarel_weather_alert_icon13 = 2130837603;
	  public static final int obsarel_weather_alert_icon14 = 2130837604;
	  public static final int obsarel_weather_alert_icon15 = 2130837605;
	  public static final int obsarel_weather_alert_icon16 = 2130837606;
	  public static final int obsarel_weather_alert_icon18 = 2130837607;
	  public static final int obsarel_weather_alert_icon19 = 2130837608;
	  public static final int obsarel_weather_alert_icon2 = 2130837609;
	  public static final int obsarel_weather_alert_icon3 = 2130837610;
	  public static final int obsarel_weather_alert_icon4 = 2130837611;
	  public static final int obsarel_weather_alert_icon5 = 2130837612;
	  public static final int obsarel_weather_alert_icon6 = 2130837613;
	  public static final int obsarel_weather_alert_icon7 = 2130837614;
	  public static final int obsarel_weather_alert_icon8 = 2130837615;
	  public static final int obsarel_weather_alert_icon9 = 2130837616;
	  public static final int obsarel_weather_card_real_time_weather_icon_pm25_cry = 2130837617;
	  public static final int obsarel_weather_card_real_time_weather_icon_pm25_nor = 2130837618;
	  public static final int obsarel_weather_card_real_time_weather_icon_pm25_smile = 2130837619;
	  public static final int obsarel_weather_card_today_tomorrow_vertical_separator = 2130837620;
	  public static final int obsarel_weather_cm_locker_logo = 2130837621;
	  public static final int obsarel_weather_cmlocker_public_back_ico = 2130837622;
	  public static final int obsarel_weather_cmlocker_weather_location = 2130837623;
	  public static final int obsarel_weather_cmlocker_weather_location_refresh = 2130837624;
	  public static final int obsarel_weather_cmlocker_weather_search_ico = 2130837625;
	  public static final int obsarel_weather_cmlocker_weather_setting = 2130837626;
	  public static final int obsarel_weather_life_index_aircontrol = 2130837627;
	  public static final int obsarel_weather_life_index_carwashing = 2130837628;
	  public static final int obsarel_weather_life_index_cloth = 2130837629;
	  public static final int obsarel_weather_life_index_clothdrying = 2130837630;
	  public static final int obsarel_weather_life_index_fishing = 2130837631;
	  public static final int obsarel_weather_life_index_hiking = 2130837632;
	  public static final int obsarel_weather_life_index_jogging = 2130837633;
	  public static final int obsarel_weather_life_index_makeup = 2130837634;
	  public static final int obsarel_weather_life_index_shopping = 2130837635;
	  public static final int obsarel_weather_life_index_sunblock = 2130837636;
	  public static final int obsarel_weather_life_index_swimming = 2130837637;
	  public static final int obsarel_weather_life_index_umbrella = 2130837638;
	  public static final int obsarel_weather_news_image_default = 2130837639;
	  public static final int obsarel_weather_pulltofresh_circle = 2130837640;
	  public static final int obsarel_weather_pulltofresh_direction = 2130837641;
	  public static final int obsarel_weather_pulltofresh_down = 2130837642;
	  public static final int obsarel_weather_pulltofresh_line = 2130837643;
	  public static final int obsarel_weather_pulltofresh_sunshine = 2130837644;
	  public static final int obsarel_weather_save_power_btn_normal = 2130837645;
	  public static final int obsarel_weather_save_power_btn_pressed = 2130837646;
	  public static final int obsarel_weather_save_power_btn_selector = 2130837647;
	  public static final int obsarel_weather_setting_city_item_selector = 2130837648;
	  public static final int obsarel_weather_setting_list_item_background_selector = 2130837649;
	  public static final int obsarel_weather_setting_off = 2130837650;
	  public static final int obsarel_weather_setting_on = 2130837651;
	  public static final int obsarel_weather_setting_option_btn = 2130837652;
	  public static final int obsarel_weather_setting_tick = 2130837653;
	  public static final int obsarel_weather_setting_tick_uncheck = 2130837654;
	  public static final int obsarel_weather_tips_icon_cold = 2130837655;
	  public static final int obsarel_weather_tips_icon_good_day = 2130837656;
	  public static final int obsarel_weather_tips_icon_hot = 2130837657;
	  public static final int obsarel_weather_tips_icon_rain = 2130837658;
	  public static final int obsarel_weather_weather_ad = 2130837659;
	  public static final int obsarel_weather_weather_humidity = 2130837660;
	  public static final int obsarel_weather_weather_mask_gradient = 2130837661;
	  public static final int obsarel_weather_weather_mask_normal = 2130837662;
	  public static final int obsarel_weather_weather_temperature = 2130837663;
	  public static final int obsarel_weather_weather_uv = 2130837664;
	  public static final int obsarel_weather_weather_visibility = 2130837665;
	  public static final int obsarel_weather_windcard_leaf = 2130837666;
	  public static final int obsarel_weather_windcard_tree = 2130837667;
	  public static final int common_dialog_bg = 2130837668;
	  public static final int common_dialog_bg_botom = 2130837669;
	  /**
	   * The IDs jump here from 2130837669 to 2130837696. Entry numbers are not contiguous across this
	   * class, so code must not count fields or step through IDs to find a drawable.
	   */
	  public static final int dialog_close_btn = 2130837696;
	  public static final int dialog_close_normal = 2130837697;
	  public static final int dialog_close_pressed = 2130837698;
	  public static final int facebook_star_empty = 2130837699;
	  public static final int facebook_star_full = 2130837700;
	  public static final int facebook_star_half = 2130837701;
	  public static final int feedback_addpicture_selector = 2130837702;
	  public static final int game_2d_g = 2130837703;
	  public static final int game_3d_g = 2130837704;
	  public static final int gps_g = 2130837705;
	  public static final int green_btn = 2130837706;
	  public static final int green_btn_normal = 2130837707;
	  public static final int green_btn_pressed = 2130837708;
	  public static final int icon = 2130837709;
	  public static final int icon_charge = 2130837710;
	  public static final int icon_view_background = 2130837711;
	  public static final int internet_3g_g = 2130837712;
	  public static final int internet_movie_g = 2130837713;
	  public static final int junk_tag_photo_scolled_empty = 2130837714;
	  public static final int lc_button_g = 2130837715;
	  public static final int locker_battery_bg = 2130837716;
	  public static final int locker_battery_big_bady = 2130837717;
	  public static final int locker_battery_kill_finish = 2130837718;
	  public static final int locker_battery_small_bady = 2130837719;
	  public static final int locker_broken_file_icon = 2130837720;
	  public static final int locker_btn_bottom = 2130837721;
	  public static final int locker_btn_bottom_last = 2130837722;
	  public static final int locker_btn_bottom_last_normal = 2130837723;
	  public static final int locker_btn_bottom_last_pressed = 2130837724;
	  public static final int locker_btn_bottom_normal = 2130837725;
	  public static final int locker_btn_bottom_pressed = 2130837726;
	  public static final int locker_charge_ic = 2130837727;
	  public static final int locker_charging_arrow = 2130837728;
	  public static final int locker_charging_big_cycle = 2130837729;
	  public static final int locker_charging_big_fast = 2130837730;
	  public static final int locker_charging_big_trickle = 2130837731;
	  public static final int locker_charging_small_nol_cycle = 2130837732;
	  public static final int locker_charging_small_nol_fast = 2130837733;
	  public static final int locker_charging_small_nol_trickle = 2130837734;
	  public static final int locker_charging_small_sel_cycle = 2130837735;
	  public static final int locker_charging_small_sel_fast = 2130837736;
	  public static final int locker_charging_small_sel_trickle = 2130837737;
	  public static final int locker_guide_gesture_icon = 2130837738;
	  public static final int locker_icon_view_background = 2130837739;
	  public static final int locker_mark_down_arrow = 2130837740;
	  public static final int locker_mask_cover = 2130837741;
	  public static final int locker_message_bell_icon = 2130837742;
	  public static final int locker_message_guide_icon = 2130837743;
	  public static final int locker_message_item_bg = 2130837744;
	  public static final int locker_messenger_count_bg = 2130837745;
	  public static final int locker_music_guide_icon = 2130837746;
	  public static final int locker_recommend_boost_ico = 2130837747;
	  public static final int locker_recommend_mobilephone_ico = 2130837748;
	  public static final int locker_recommend_rocket_ico = 2130837749;
	  public static final int locker_save_power_notification_icon = 2130837750;
	  public static final int locker_screenlcok_weather_indicator_img = 2130837751;
	  public static final int locker_tag_charge_time_bg = 2130837752;
	  public static final int locker_unplug_ic = 2130837753;
	  public static final int locker_wallpaper_guide_icon = 2130837754;
	  /**
	   * Weather icons 00 to 18 happen to have consecutive IDs, 2130837755 to 2130837773. Even so, map
	   * a weather code to one of these constants explicitly, not by offset from
	   * locker_weather_icon_00, because a change to the resource set can renumber them.
	   */
	  public static final int locker_weather_icon_00 = 2130837755;
	  public static final int locker_weather_icon_01 = 2130837756;
	  public static final int locker_weather_icon_02 = 2130837757;
	  public static final int locker_weather_icon_03 = 2130837758;
	  public static final int locker_weather_icon_04 = 2130837759;
	  public static final int locker_weather_icon_05 = 2130837760;
	  public static final int locker_weather_icon_06 = 2130837761;
	  public static final int locker_weather_icon_07 = 2130837762;
	  public static final int locker_weather_icon_08 = 2130837763;
	  public static final int locker_weather_icon_09 = 2130837764;
	  public static final int locker_weather_icon_10 = 2130837765;
	  public static final int locker_weather_icon_11 = 2130837766;
	  public static final int locker_weather_icon_12 = 2130837767;
	  public static final int locker_weather_icon_13 = 2130837768;
	  public static final int locker_weather_icon_14 = 2130837769;
	  public static final int locker_weather_icon_15 = 2130837770;
	  public static final int locker_weather_icon_16 = 2130837771;
	  public static final int locker_weather_icon_17 = 2130837772;
	  public static final int locker_weather_icon_18 = 2130837773;
	  /**
	   * The two failure icons sit right after icon_18. A range check that ends at the icon_18 ID would
	   * therefore still be sensitive to renumbering, so use the named constants.
	   */
	  public static final int locker_weather_icon_location_fail = 2130837774;
	  public static final int locker_weather_icon_weather_fail = 2130837775;
	  public static final int locker_yellow_tips_close_icon = 2130837776;
	  public static final int main_setbtn_selector = 2130837777;
	  public static final int message_bell_icon = 2130837778;
	  public static final int movies_g = 2130837779;
	  public static final int movies_w = 2130837780;
	  public static final int native_ad_rating_bar = 2130837781;
	  public static final int new_screensaver_install = 2130837782;
	  public static final int news_image_default = 2130837783;
	  public static final int newscreen_ad_icon = 2130837784;
	  public static final int notification_access_button_bg = 2130837785;
	  public static final int notification_check_img = 2130837786;
	  public static final int notification_guide_bg = 2130837787;
	  public static final int notification_guide_circle = 2130837788;
	  public static final int notification_guide_hand = 2130837789;
	  public static final int notification_secretbox_toggle_button_on = 2130837790;
	  public static final int notification_secretbox_toggle_slot_on = 2130837791;
	  public static final int play_music_g = 2130837792;
	  public static final int power_title = 2130837793;
	  /**
	   * The IDs jump here from 2130837793 to 2130837796.
	   */
	  public static final int reading_g = 2130837796;
	  public static final int record_video_g = 2130837797;
	  public static final int save_power_title_icon = 2130837798;
	  public static final int screen_rcmd_locker_button = 2130837799;
	  public static final int screen_saver_ad_tag = 2130837800;
	  public static final int screensaver_gamebox_bell_1 = 2130837801;
	  public static final int screensaver_gamebox_red_dot = 2130837802;
	  public static final int setting_more = 2130837803;
	  public static final int ss_btn_lock_normal = 2130837804;
	  public static final int ss_btn_lock_pressed = 2130837805;
	  public static final int ss_btn_lock_selector = 2130837806;
	  public static final int ss_charge_ac = 2130837807;
	  public static final int swipe_button_bg = 2130837808;
	  public static final int swipe_green_button_bg_normal = 2130837809;
	  public static final int swipe_green_button_bg_pressed = 2130837810;
	  /**
	   * The IDs jump here from 2130837810 to 2130837812.
	   */
	  public static final int take_photos_g = 2130837812;
	  /**
	   * This field is out of step with the others: its value, 2130837817, is higher than the entries
	   * listed after it (2130837813 to 2130837815). Field order in this class says nothing about ID
	   * order, so do not assume the values grow from top to bottom.
	   */
	  public static final int transparent = 2130837817;
	  public static final int voice_g = 2130837813;
	  public static final int wifi_g = 2130837814;
	  public static final int wifi_w = 2130837815;
	}
	/**
	 * Each id packs package, type and entry as 0xPPTTEEEE. For example, ad_main_content is 2131624280
	 * = 0x7f0e0158: package 0x7f, type 0x0e, entry 0x158 (344). Every value in this class shares the
	 * 0x7f0e prefix, so they differ only in the low 16 bits. Fields are listed by name, not by value.
	 */
	public static final class id {
	    /**
	     * Each field is a static final int with a literal value, so it is a compile-time constant. The
	     * Java compiler copies the number into every class that reads it. If a value changes here,
	     * classes that are not rebuilt keep using the old number. Values must also stay unique within
	     * this class, or two views would answer the same lookup.
	     */
	    public static final int ad_main_content = 2131624280;
	    public static final int ad_smaato_cover = 2131624292;
	    public static final int ad_top = 2131624089;
	    public static final int am = 2131623997;
	    public static final int app_layout = 2131624407;
	    public static final int arrow_layout_new = 2131624342;
	    public static final int arrow_layout_pop_text = 2131624340;
	    public static final int auto_location_desc = 2131624159;
	    public static final int auto_location_img = 2131624160;
	    public static final int big_ad_arrow = 2131624294;
	    public static final int big_ad_button = 2131624297;
	    public static final int big_ad_flag = 2131624301;
	    public static final int big_ad_image = 2131624299;
	    public static final int big_ad_logo = 2131624296;
	    public static final int big_ad_text = 2131624300;
	    public static final int big_ad_title = 2131624298;
	    public static final int both = 2131623987;
	    public static final int bounce_linearlayout = 2131624110;
	    public static final int bounce_scrollview = 2131624109;
	    public static final int btn_back_main = 2131624163;
	    public static final int card_battery_speedUp_item = 2131624322;
	    public static final int card_battery_subtitle = 2131624321;
	    public static final int card_battery_title = 2131624320;
	    public static final int center_battery = 2131624366;
	    public static final int center_battery_clearLayout = 2131624362;
	    public static final int center_battery_percent = 2131624367;
	    public static final int center_battery_phases = 2131624368;
	    public static final int center_charging = 2131624364;
	    public static final int charging_battery_bottom = 2131624216;
	    public static final int charging_battery_charged = 2131624226;
	    public static final int charging_battery_charged_full_text = 2131624228;
	    public static final int charging_battery_cycle_bg_alpha = 2131624237;
	    public static final int charging_battery_cycle_ring = 2131624236;
	    public static final int charging_battery_fast_bg_alpha = 2131624231;
	    public static final int charging_battery_fast_ring = 2131624230;
	    public static final int charging_battery_hour = 2131624221;
	    public static final int charging_battery_hour_un = 2131624222;
	    public static final int charging_battery_icon = 2131624227;
	    public static final int charging_battery_kill = 2131624213;
	    public static final int charging_battery_layout = 2131624365;
	    public static final int charging_battery_minute = 2131624223;
	    public static final int charging_battery_minute_un = 2131624224;
	    public static final int charging_battery_phases_des = 2131624225;
	    public static final int charging_battery_phases_state = 2131624214;
	    public static final int charging_battery_root = 2131624212;
	    public static final int charging_battery_time = 2131624217;
	    public static final int charging_battery_top = 2131624215;
	    public static final int charging_battery_trickle_bg_alpha = 2131624243;
	    public static final int charging_battery_trickle_ring = 2131624242;
	    public static final int charging_clear = 2131624363;
	    public static final int charging_cycle_arrow = 2131624240;
	    public static final int charging_fast_arrow = 2131624234;
	    public static final int charging_guide_desc = 2131624203;
	    public static final int charging_guide_img = 2131624202;
	    public static final int charging_guide_time_line = 2131624204;
	    public static final int charging_guide_title_line = 2131624206;
	    public static final int charging_guide_unit_line = 2131624205;
	    public static final int charging_icon_cycle_alpha = 2131624238;
	    public static final int charging_icon_fast_alpha = 2131624232;
	    public static final int charging_icon_trickle_alpha = 2131624244;
	    public static final int charging_phases = 2131624369;
	    public static final int charging_text_cycle = 2131624239;
	    public static final int charging_text_fast = 2131624233;
	    public static final int charging_text_trickle = 2131624245;
	    public static final int city_auto_complete = 2131624149;
	    public static final int city_select = 2131624178;
	    public static final int obsarel_weather_anim_host = 2131624166;
	    public static final int obsarel_weather_arrowView = 2131624176;
	    public static final int obsarel_weather_card_alert_item_view_alert_des = 2131624063;
	    public static final int obsarel_weather_card_alert_item_view_alert_img = 2131624060;
	    public static final int obsarel_weather_card_alert_item_view_alert_publish = 2131624062;
	    public static final int obsarel_weather_card_alert_item_view_alert_title = 2131624061;
	    public static final int obsarel_weather_card_alert_layout_main = 2131624056;
	    public static final int obsarel_weather_card_alert_layout_stub1 = 2131624057;
	    public static final int obsarel_weather_card_alert_layout_stub2 = 2131624058;
	    public static final int obsarel_weather_card_alert_layout_stub3 = 2131624059;
	    public static final int obsarel_weather_card_detail_view_humidity_per = 2131624102;
	    public static final int obsarel_weather_card_detail_view_humidity_suitable = 2131624101;
	    public static final int obsarel_weather_card_detail_view_humidity_text = 2131624100;
	    public static final int obsarel_weather_card_detail_view_temperature_temp = 2131624099;
	    public static final int obsarel_weather_card_detail_view_temperature_text = 2131624097;
	    public static final int obsarel_weather_card_detail_view_temperature_warm = 2131624098;
	    public static final int obsarel_weather_card_detail_view_uv_per = 2131624108;
	    public static final int obsarel_weather_card_detail_view_uv_safe = 2131624107;
	    public static final int obsarel_weather_card_detail_view_uv_text = 2131624106;
	    public static final int obsarel_weather_card_detail_view_visibility_km = 2131624105;
	    public static final int obsarel_weather_card_detail_view_visibility_text = 2131624103;
	    public static final int obsarel_weather_card_detail_view_visibility_warming = 2131624104;
	    public static final int obsarel_weather_card_real_time_weather_layout_failStub = 2131624064;
	    public static final int obsarel_weather_card_real_time_weather_layout_icon = 2131624066;
	    public static final int obsarel_weather_card_real_time_weather_layout_pm25 = 2131624072;
	    public static final int obsarel_weather_card_real_time_weather_layout_success = 2131624065;
	    public static final int obsarel_weather_card_real_time_weather_layout_temperature = 2131624067;
	    public static final int obsarel_weather_card_real_time_weather_view_des = 2131624069;
	    public static final int obsarel_weather_card_real_time_weather_view_icon = 2131624068;
	    public static final int obsarel_weather_card_real_time_weather_view_pm25 = 2131624073;
	    public static final int obsarel_weather_card_real_time_weather_view_pm25_icon = 2131624074;
	    public static final int obsarel_weather_card_real_time_weather_view_publish_time = 2131624070;
	    public static final int obsarel_weather_card_real_time_weather_view_temperature = 2131624071;
	    public static final int obsarel_weather_card_tips_ad_get = 2131624078;
	    public static final int obsarel_weather_card_tips_content_img = 2131624077;
	    public static final int obsarel_weather_card_tips_content_string = 2131624079;
	    public static final int obsarel_weather_card_tips_to_get_locker = 2131624080;
	    public static final int obsarel_weather_card_today_tomorrow_icon_description_1 = 2131624082;
	    public static final int obsarel_weather_card_today_tomorrow_icon_description_2 = 2131624086;
	    public static final int obsarel_weather_card_today_tomorrow_iconview_1 = 2131624081;
	    public static final int obsarel_weather_card_today_tomorrow_iconview_2 = 2131624085;
	    public static final int obsarel_weather_card_today_tomorrow_small_content_1 = 2131624084;
	    public static final int obsarel_weather_card_today_tomorrow_small_content_2 = 2131624088;
	    public static final int obsarel_weather_card_today_tomorrow_small_title_1 = 2131624083;
	    public static final int obsarel_weather_card_today_tomorrow_small_title_2 = 2131624087;
	    public static final int obsarel_weather_detailItem_feeling = 2131624197;
	    public static final int obsarel_weather_detailItem_iconText = 2131624196;
	    public static final int obsarel_weather_detailItem_number = 2131624198;
	    public static final int obsarel_weather_fl_inner = 2131624174;
	    public static final int obsarel_weather_layout_card_listview = 2131624169;
	    public static final int obsarel_weather_layout_pull_refresh_scrollview = 2131624167;
	    public static final int obsarel_weather_layout_weather_header = 2131624168;
	    public static final int obsarel_weather_pull_to_refresh_image = 2131624175;
	    /**
	     * This is the lowest value in the class: 2131623940 = 0x7f0e0004, entry 4.
	     */
	    public static final int obsarel_weather_scrollview = 2131623940;
	    public static final int obsarel_weather_toast = 2131623941;
	    public static final int obsarel_weather_view_weather_header_back = 2131624170;
	    public static final int obsarel_weather_view_weather_header_setting = 2131624173;
	    public static final int obsarel_weather_view_weather_location_city = 2131624171;
	    public static final int obsarel_weather_view_weather_title = 2131624172;
	    public static final int colorful = 2131624000;
	    public static final int cover_clock_mask = 2131624262;
	    public static final int cover_layout = 2131624260;
	    public static final int cover_root = 2131624259;
	    public static final int cover_shader = 2131624261;
	    public static final int current_location_text = 2131624153;
	    public static final int disabled = 2131623988;
	    public static final int down_icon = 2131624405;
	    public static final int error_text = 2131624157;
	    public static final int facebook_native_ad_tag = 2131624281;
	    public static final int facebook_native_icon = 2131624282;
	    public static final int facebook_native_pkg_size = 2131624287;
	    public static final int facebook_native_rating_bar = 2131624286;
	    public static final int facebook_native_separate_line = 2131624288;
	    public static final int facebook_native_short_desc = 2131624289;
	    public static final int facebook_native_short_desc_lyt = 2131624285;
	    public static final int facebook_native_title = 2131624283;
	    public static final int fl_screen_card = 2131624279;
	    public static final int flip = 2131623994;
	    public static final int frame = 2131624406;
	    public static final int guide_button_cancel = 2131624207;
	    public static final int guide_button_confirm = 2131624208;
	    public static final int guide_dialog_cancel = 2131624269;
	    public static final int guide_dialog_confirm = 2131624270;
	    public static final int guide_icon1 = 2131624273;
	    public static final int guide_icon2 = 2131624274;
	    public static final int guide_icon3 = 2131624275;
	    public static final int guide_icon4 = 2131624276;
	    public static final int guide_icon_layout = 2131624272;
	    public static final int guide_message_top_layout = 2131624050;
	    public static final int head = 2131624162;
	    public static final int home = 2131623942;
	    public static final int homochromy = 2131624001;
	    public static final int icon_search = 2131624150;
	    public static final int image_deliver = 2131624353;
	    public static final int imageview = 2131623943;
	    public static final int img_icon = 2131624379;
	    public static final int img_locker_service_check = 2131624381;
	    public static final int install_icon = 2131624291;
	    public static final int item_name = 2131624165;
	    public static final int killed_app_result_text = 2131624257;
	    public static final int lay_gesture = 2131624339;
	    public static final int layout_check_d = 2131624378;
	    public static final int layout_left = 2131624264;
	    public static final int layout_middle = 2131624265;
	    public static final int layout_set_layer_low_ver = 2131624382;
	    public static final int layout_set_layer_low_ver_bg = 2131624373;
	    public static final int layout_set_layer_low_ver_card = 2131624383;
	    public static final int layout_title = 2131624295;
	    public static final int line1 = 2131624151;
	    public static final int line11 = 2131624161;
	    public static final int list_phone_module = 2131624255;
	    public static final int local = 2131623999;
	    public static final int lock_content = 2131624263;
	    public static final int lock_dialogLayout = 2131624266;
	    public static final int locker_charging_phases_des_status = 2131624218;
	    public static final int locker_charging_phases_des_time = 2131624219;
	    public static final int locker_content = 2131624404;
	    public static final int locker_dialog_kill_result_icon = 2131624258;
	    public static final int locker_gameboxbelllayout_belldot = 2131624268;
	    public static final int locker_gameboxbelllayout_bellimg = 2131624267;
	    public static final int locker_icon = 2131624402;
	    public static final int locker_main = 2131624336;
	    public static final int locker_summary = 2131624403;
	    public static final int manualOnly = 2131623989;
	    public static final int message_list = 2131624337;
	    public static final int messenger_author = 2131624305;
	    public static final int messenger_avatar = 2131624302;
	    public static final int messenger_content = 2131624334;
	    public static final int messenger_count = 2131624306;
	    public static final int messenger_font = 2131624278;
	    public static final int messenger_layout = 2131624304;
	    public static final int messenger_logo = 2131624303;
	    /**
	     * messenger_sub0 to messenger_sub9 happen to be consecutive, from 0x7f0e0174 to 0x7f0e017d.
	     * Deriving one from another by adding an index ties callers to this exact numbering, which is
	     * regenerated with the resources.
	     */
	    public static final int messenger_sub0 = 2131624308;
	    public static final int messenger_sub1 = 2131624309;
	    public static final int messenger_sub2 = 2131624310;
	    public static final int messenger_sub3 = 2131624311;
	    public static final int messenger_sub4 = 2131624312;
	    public static final int messenger_sub5 = 2131624313;
	    public static final int messenger_sub6 = 2131624314;
	    public static final int messenger_sub7 = 2131624315;
	    public static final int messenger_sub8 = 2131624316;
	    public static final int messenger_sub9 = 2131624317;
	    public static final int messenger_sub_layout = 2131624307;
	    public static final int messenger_tips = 2131624318;
	    public static final int notification_description = 2131624052;
	    public static final int notification_open = 2131624055;
	    public static final int notification_pic = 2131624053;
	    public static final int notification_title = 2131624051;
	    public static final int np__decrement = 2131623944;
	    public static final int np__increment = 2131623945;
	    /**
	     * This is the highest value in the class: 2131624408 = 0x7f0e01d8, entry 472.
	     */
	    public static final int ok = 2131624408;
	    public static final int option_btn = 2131624190;
	    public static final int option_content = 2131624194;
	    public static final int option_rg = 2131624195;
	    public static final int option_title = 2131624193;
	    public static final int optiondlg_layout = 2131624192;
	    public static final int pm = 2131623998;
	    public static final int pullDownFromTop = 2131623990;
	    public static final int pullFromEnd = 2131623991;
	    public static final int pullFromStart = 2131623992;
	    public static final int pullUpFromBottom = 2131623993;
	    public static final int rl_mopub_container = 2131624293;
	    public static final int root_city_select = 2131624146;
	    public static final int rotate = 2131623995;
	    public static final int save_power_btn_des = 2131624256;
	    public static final int save_power_cancel = 2131624254;
	    public static final int save_power_subtitle = 2131624253;
	    public static final int save_power_title_hours = 2131624250;
	    public static final int save_power_title_hours_num = 2131624249;
	    public static final int save_power_title_icon = 2131624247;
	    public static final int save_power_title_layout = 2131624246;
	    public static final int save_power_title_min = 2131624252;
	    public static final int save_power_title_min_num = 2131624251;
	    public static final int save_power_title_time_layout = 2131624248;
	    public static final int screen_saver_native_ad_tag = 2131624290;
	    public static final int screen_saver_native_ad_tag_new = 2131624284;
	    public static final int scrollview = 2131623948;
	    public static final int search_error_layout = 2131624156;
	    public static final int search_no_result_layout = 2131624152;
	    public static final int searching_layout = 2131624154;
	    public static final int searching_refresh = 2131624155;
	    public static final int select_layout = 2131624148;
	    public static final int setting_activity_root = 2131624177;
	    public static final int setting_city_layout = 2131624181;
	    public static final int setting_city_tv = 2131624182;
	    public static final int setting_enable_locker_layout = 2131624158;
	    public static final int setting_list = 2131624180;
	    public static final int setting_notify_select_botton_layout = 2131624054;
	    public static final int setting_temperature_desc_tv = 2131624186;
	    public static final int setting_temperature_layout = 2131624184;
	    public static final int setting_temperature_tv = 2131624185;
	    public static final int setting_title = 2131624147;
	    public static final int setting_weather_city = 2131624183;
	    public static final int setting_wind_speed_layout = 2131624187;
	    public static final int setting_wind_speed_title = 2131624188;
	    public static final int setting_wind_speed_tv = 2131624189;
	    public static final int settings = 2131624343;
	    public static final int settings_container = 2131624344;
	    public static final int settings_faq = 2131624346;
	    public static final int settings_settings = 2131624345;
	    public static final int settting_scrollview = 2131624179;
	    public static final int slide_unlock_layout = 2131624335;
	    public static final int space = 2131624095;
	    public static final int style_widget = 2131623950;
	    public static final int system_guide_layer = 2131624374;
	    public static final int system_guide_layer_card = 2131624375;
	    /**
	     * The tag_ entries run from 0x7f0e000f to 0x7f0e0016. If any is passed as the key to
	     * View.setTag(int, Object), it meets the framework rule that such keys be application resource
	     * ids, because the top byte 0x7f is well above the rejected range below 2.
	     */
	    public static final int tag_alpha_end = 2131623951;
	    public static final int tag_animator = 2131623952;
	    public static final int tag_animator_target = 2131623953;
	    public static final int tag_asynctask = 2131623954;
	    public static final int tag_holders = 2131623955;
	    public static final int tag_position = 2131623956;
	    public static final int tag_x_end = 2131623957;
	    public static final int tag_y_end = 2131623958;
	    public static final int temperature_text = 2131624371;
	    public static final int text_new = 2131624341;
	    public static final int three_phases_cycle_ll = 2131624235;
	    public static final int three_phases_fast_ll = 2131624229;
	    public static final int three_phases_trickle_ll = 2131624241;
	    public static final int time = 2131624347;
	    public static final int titleLayout = 2131624319;
	    public static final int toast = 2131623959;
	    public static final int top_battery = 2131624357;
	    public static final int top_battery_charging_phases = 2131624356;
	    public static final int top_battery_des = 2131624361;
	    public static final int top_battery_percent = 2131624359;
	    public static final int top_battery_percent_ll = 2131624358;
	    public static final int top_battery_un = 2131624360;
	    public static final int top_hour_minute = 2131624220;
	    public static final int top_icon = 2131624400;
	    public static final int top_layout = 2131624191;
	    public static final int top_title = 2131624401;
	    public static final int top_widget_layout = 2131624355;
	    public static final int tv_describe = 2131624277;
	    public static final int tv_first_show_title = 2131624376;
	    public static final int tv_first_subtitle = 2131624380;
	    public static final int tv_first_title = 2131624377;
	    public static final int tv_low_first_show_title = 2131624384;
	    public static final int tv_low_subtitle = 2131624386;
	    public static final int tv_low_title = 2131624385;
	    public static final int tv_msg_call = 2131624325;
	    public static final int tv_msg_call_battery_usage = 2131624326;
	    public static final int tv_msg_layout1 = 2131624324;
	    public static final int tv_msg_layout2 = 2131624328;
	    public static final int tv_msg_line2 = 2131624327;
	    public static final int tv_msg_line3 = 2131624331;
	    public static final int tv_msg_movies = 2131624332;
	    public static final int tv_msg_movies_battery_usage = 2131624333;
	    public static final int tv_msg_name = 2131624398;
	    public static final int tv_msg_title = 2131624323;
	    public static final int tv_msg_value = 2131624399;
	    public static final int tv_msg_wifi = 2131624329;
	    public static final int tv_msg_wifi_battery_usage = 2131624330;
	    public static final int tv_title = 2131624271;
	    public static final int tv_title_bar_text = 2131624164;
	    public static final int weather_ad_button = 2131624091;
	    public static final int weather_ad_description = 2131624094;
	    public static final int weather_ad_icon = 2131624090;
	    public static final int weather_ad_image = 2131624093;
	    public static final int weather_ad_title = 2131624092;
	    public static final int weather_alert = 2131624372;
	    public static final int weather_gesture = 2131623961;
	    public static final int weather_icon = 2131624370;
	    /**
	     * Numbering follows a per-index grouping rather than the names. For example, image_1,
	     * warming_1 and sport_1 are 2131624115, 2131624116 and 2131624117, and image_2 starts at
	     * 2131624118. Code must not assume all image_ ids are adjacent.
	     */
	    public static final int weather_life_index_image_1 = 2131624115;
	    public static final int weather_life_index_image_2 = 2131624118;
	    public static final int weather_life_index_image_3 = 2131624121;
	    public static final int weather_life_index_image_4 = 2131624124;
	    public static final int weather_life_index_sport_1 = 2131624117;
	    public static final int weather_life_index_sport_2 = 2131624120;
	    public static final int weather_life_index_sport_3 = 2131624123;
	    public static final int weather_life_index_sport_4 = 2131624126;
	    public static final int weather_life_index_title = 2131624114;
	    public static final int weather_life_index_warming_1 = 2131624116;
	    public static final int weather_life_index_warming_2 = 2131624119;
	    public static final int weather_life_index_warming_3 = 2131624122;
	    public static final int weather_life_index_warming_4 = 2131624125;
	    public static final int weather_temperature_layout = 2131624096;
	    public static final int weather_wind_from = 2131624128;
	    public static final int weather_wind_windView = 2131624127;
	    public static final int week_weather_card_10day_date_view = 2131624143;
	    public static final int week_weather_card_10day_icon_view = 2131624144;
	    public static final int week_weather_card_10day_temperature_view = 2131624145;
	    public static final int week_weather_card_10day_view = 2131624142;
	    public static final int week_weather_card_button_10day = 2131624132;
	    public static final int week_weather_card_button_10day_extra_space = 2131624133;
	    public static final int week_weather_card_button_5day = 2131624130;
	    public static final int week_weather_card_button_5day_extra_space = 2131624129;
	    public static final int week_weather_card_button_sep = 2131624131;
	    public static final int week_weather_curveview = 2131624141;
	    /**
	     * week_weather_day1_layout to week_weather_day6_layout are consecutive, from 2131624135 to
	     * 2131624140. The 10-day views sit just after them, from 2131624142.
	     */
	    public static final int week_weather_day1_layout = 2131624135;
	    public static final int week_weather_day2_layout = 2131624136;
	    public static final int week_weather_day3_layout = 2131624137;
	    public static final int week_weather_day4_layout = 2131624138;
	    public static final int week_weather_day5_layout = 2131624139;
	    public static final int week_weather_day6_layout = 2131624140;
	    public static final int week_weather_day_des = 2131624199;
	    public static final int week_weather_day_icon = 2131624200;
	    public static final int week_weather_days_layout = 2131624134;
	    public static final int week_weather_hour_date = 2131624111;
	    public static final int week_weather_hour_icon = 2131624112;
	    public static final int week_weather_hour_temp = 2131624113;
	    public static final int week_weather_retrieve_fail_des = 2131624076;
	    public static final int week_weather_retrieve_fail_title = 2131624075;
	    public static final int widget_alarm = 2131624352;
	    public static final int widget_charging = 2131624338;
	    public static final int widget_date = 2131624351;
	    public static final int widget_time_divider = 2131624349;
	    public static final int widget_time_hour = 2131624348;
	    public static final int widget_time_minute = 2131624350;
	    public static final int widget_weather = 2131624354;
	}
	/**
	 * Integer resource ids. custom_fill_parent is 2131427329 = 0x7f0b0001, type 0x0b, entry 1. It
	 * names a value read through Resources, not a view id.
	 */
	public static final class integer {
	    public static final int custom_fill_parent = 2131427329;
	}
	/**
	 * Each constant is a resource ID for a layout file, passed to LayoutInflater.inflate or
	 * setContentView. The values are assigned by the resource build tool. Code should refer to these
	 * names and never copy the literal numbers, because IDs can change whenever resources are added or
	 * removed.
	 */
	public static final class layout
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
	/**
	 * Each field is a string resource id for use with Resources.getString or a view's setText. All
	 * values follow Android's 0xPPTTEEEE id layout: package byte 0x7F, type byte 0x08, then an entry
	 * index. For example, 2131230772 is 0x7F080034, entry 0x34. Every id in this class falls in the
	 * 0x7F08xxxx range, from entry 0x34 up to 0x191.
	 */
	public static final class string {
		/**
		 * This id sits one below the chain that starts on the next field (2131230773). Read together,
		 * the entries run without a gap from 0x34 onward.
		 */
		public final static int charging_battery_charg = 2131230772;// charging_battery_charg

		/**
		 * This is the root of the longest chain in the class. About two hundred fields further down
		 * are defined as the previous link plus one. Inserting, removing or reordering a field
		 * anywhere in the chain shifts every id after it. Worked values: left_low2 is 2131230774,
		 * left_low3 is 2131230775, low1 is 2131230776, and right_low3 is 2131230781.
		 */
		public final static int charging_battery_disconnect_left_low1 = 2131230773;// charging_battery_disconnect_left_low1
		public final static int charging_battery_disconnect_left_low2 = charging_battery_disconnect_left_low1 + 1;// charging_battery_disconnect_left_low2
		public final static int charging_battery_disconnect_left_low3 = charging_battery_disconnect_left_low2 + 1;// charging_battery_disconnect_left_low3
		public final static int charging_battery_disconnect_low1 = charging_battery_disconnect_left_low3 + 1;// charging_battery_disconnect_low1
		public final static int charging_battery_disconnect_low2 = charging_battery_disconnect_low1 + 1;// charging_battery_disconnect_low2
		public final static int charging_battery_disconnect_low3 = charging_battery_disconnect_low2 + 1;// charging_battery_disconnect_low3
		public final static int charging_battery_disconnect_right_low1 = charging_battery_disconnect_low3 + 1;// charging_battery_disconnect_right_low1
		public final static int charging_battery_disconnect_right_low2 = charging_battery_disconnect_right_low1 + 1;// charging_battery_disconnect_right_low2
		public final static int charging_battery_disconnect_right_low3 = charging_battery_disconnect_right_low2 + 1;// charging_battery_disconnect_right_low3
		/**
		 * This field, killed_speed and top_charged_save have literal values outside the chain. The
		 * chained field two lines down continues from right_low3, not from these. Reordering the
		 * declarations would therefore not change any number.
		 */
		public final static int charging_battery_killed_app = 2131231009;// charging_battery_killed_app
		public final static int charging_battery_killed_speed = 2131231010;// charging_battery_killed_speed
		/**
		 * This continues the chain from right_low3 (2131230781), giving 2131230782. It skips the two
		 * literal ids declared just above. The chain then runs through charging_trickle_tips at
		 * 2131230791.
		 */
		public final static int charging_battery_killing_app = charging_battery_disconnect_right_low3 + 1;// charging_battery_killing_app
		public final static int charging_battery_left = charging_battery_killing_app + 1;// charging_battery_left
		public final static int charging_battery_top_charged = charging_battery_left + 1;// charging_battery_top_charged
		public final static int charging_battery_top_charged_save = 2131231011;// charging_battery_top_charged_save
		public final static int charging_battery_top_charging = charging_battery_top_charged + 1;// charging_battery_top_charging
		public final static int charging_battery_top_des = charging_battery_top_charging + 1;// charging_battery_top_des
		public final static int charging_battery_top_full = charging_battery_top_des + 1;// charging_battery_top_full
		public final static int charging_battery_top_unplug = charging_battery_top_full + 1;// charging_battery_top_unplug
		public final static int charging_cycle_tips = charging_battery_top_unplug + 1;// charging_cycle_tips
		public final static int charging_fast_tips = charging_cycle_tips + 1;// charging_fast_tips
		public final static int charging_trickle_tips = charging_fast_tips + 1;// charging_trickle_tips
		/**
		 * This is a separate id from obsarel_weather_sdk_font_icon (2131231121), even though the names
		 * differ only by prefix. Each one has its own number. This literal also sits between
		 * charging_trickle_tips and obsarel_location_current without breaking their chain.
		 */
		public final static int cm_weather_sdk_font_icon = 2131231012;// cm_weather_sdk_font_icon
		/**
		 * This resumes the chain from charging_trickle_tips (2131230791), giving 2131230792. From
		 * here, each obsarel_* field down to obsarel_weather_card_weekly_button_5d adds one. That covers
		 * 107 fields, ending at 2131230898.
		 */
		public final static int obsarel_location_current = charging_trickle_tips + 1;// obsarel_location_current
		public final static int obsarel_location_current_auto = obsarel_location_current + 1;// obsarel_location_current_auto
		public final static int obsarel_location_not_found_new = obsarel_location_current_auto + 1;// obsarel_location_not_found_new
		public final static int obsarel_location_set_as_auto = obsarel_location_not_found_new + 1;// obsarel_location_set_as_auto
		public final static int obsarel_not_set = obsarel_location_set_as_auto + 1;// obsarel_not_set
		public final static int obsarel_setting_celsius_txt = obsarel_not_set + 1;// obsarel_setting_celsius_txt
		public final static int obsarel_setting_fahrenheit_txt = obsarel_setting_celsius_txt + 1;// obsarel_setting_fahrenheit_txt
		public final static int obsarel_string_cmlocker_logo = obsarel_setting_fahrenheit_txt + 1;// obsarel_string_cmlocker_logo
		public final static int obsarel_weather_24_hour = obsarel_string_cmlocker_logo + 1;// obsarel_weather_24_hour
		public final static int obsarel_weather_24_hour_now = obsarel_weather_24_hour + 1;// obsarel_weather_24_hour_now
		public final static int obsarel_weather_2nd_page_check_the_network = obsarel_weather_24_hour_now + 1;// obsarel_weather_2nd_page_check_the_network
		public final static int obsarel_weather_2nd_page_no_result = obsarel_weather_2nd_page_check_the_network + 1;// obsarel_weather_2nd_page_no_result
		public final static int obsarel_weather_2nd_page_searching_the_city = obsarel_weather_2nd_page_no_result + 1;// obsarel_weather_2nd_page_searching_the_city
		public final static int obsarel_weather_2nd_page_temperature = obsarel_weather_2nd_page_searching_the_city + 1;// obsarel_weather_2nd_page_temperature
		public final static int obsarel_weather_3nd_page_determinelocation = obsarel_weather_2nd_page_temperature + 1;// obsarel_weather_3nd_page_determinelocation
		public final static int obsarel_weather_3nd_page_input_location = obsarel_weather_3nd_page_determinelocation + 1;// obsarel_weather_3nd_page_input_location
		public final static int obsarel_weather_3nd_page_locate = obsarel_weather_3nd_page_input_location + 1;// obsarel_weather_3nd_page_locate
		public final static int obsarel_weather_7days_last_refresh_day = obsarel_weather_3nd_page_locate + 1;// obsarel_weather_7days_last_refresh_day
		public final static int obsarel_weather_7days_last_refresh_hour = obsarel_weather_7days_last_refresh_day + 1;// obsarel_weather_7days_last_refresh_hour
		public final static int obsarel_weather_7days_last_refresh_minute = obsarel_weather_7days_last_refresh_hour + 1;// obsarel_weather_7days_last_refresh_minute
		public final static int obsarel_weather_7days_last_refresh_second = obsarel_weather_7days_last_refresh_minute + 1;// obsarel_weather_7days_last_refresh_second
		public final static int obsarel_weather_7days_retrieval_failed = obsarel_weather_7days_last_refresh_second + 1;// obsarel_weather_7days_retrieval_failed
		public final static int obsarel_weather_7days_today = obsarel_weather_7days_retrieval_failed + 1;// obsarel_weather_7days_today
		public final static int obsarel_weather_ad_get = obsarel_weather_7days_today + 1;// obsarel_weather_ad_get
		public final static int obsarel_weather_ad_humidity_dry = obsarel_weather_ad_get + 1;// obsarel_weather_ad_humidity_dry
		public final static int obsarel_weather_ad_humidity_dry_cold = obsarel_weather_ad_humidity_dry + 1;// obsarel_weather_ad_humidity_dry_cold
		public final static int obsarel_weather_ad_humidity_dry_hot = obsarel_weather_ad_humidity_dry_cold + 1;// obsarel_weather_ad_humidity_dry_hot
		public final static int obsarel_weather_ad_humidity_sauna = obsarel_weather_ad_humidity_dry_hot + 1;// obsarel_weather_ad_humidity_sauna
		public final static int obsarel_weather_ad_humidity_suitable = obsarel_weather_ad_humidity_sauna + 1;// obsarel_weather_ad_humidity_suitable
		public final static int obsarel_weather_ad_humidity_water = obsarel_weather_ad_humidity_suitable + 1;// obsarel_weather_ad_humidity_water
		public final static int obsarel_weather_ad_humidity_wet_cold = obsarel_weather_ad_humidity_water + 1;// obsarel_weather_ad_humidity_wet_cold
		public final static int obsarel_weather_ad_tempreture_cold = obsarel_weather_ad_humidity_wet_cold + 1;// obsarel_weather_ad_tempreture_cold
		public final static int obsarel_weather_ad_tempreture_cool = obsarel_weather_ad_tempreture_cold + 1;// obsarel_weather_ad_tempreture_cool
		public final static int obsarel_weather_ad_tempreture_hot = obsarel_weather_ad_tempreture_cool + 1;// obsarel_weather_ad_tempreture_hot
		public final static int obsarel_weather_ad_tempreture_need_to_protect_for_cold = obsarel_weather_ad_tempreture_hot + 1;// obsarel_weather_ad_tempreture_need_to_protect_for_cold
		public final static int obsarel_weather_ad_tempreture_need_to_protect_for_hot = obsarel_weather_ad_tempreture_need_to_protect_for_cold + 1;// obsarel_weather_ad_tempreture_need_to_protect_for_hot
		public final static int obsarel_weather_ad_tempreture_warm = obsarel_weather_ad_tempreture_need_to_protect_for_hot + 1;// obsarel_weather_ad_tempreture_warm
		public final static int obsarel_weather_ad_uv_do_not_out = obsarel_weather_ad_tempreture_warm + 1;// obsarel_weather_ad_uv_do_not_out
		public final static int obsarel_weather_ad_uv_need_protect = obsarel_weather_ad_uv_do_not_out + 1;// obsarel_weather_ad_uv_need_protect
		public final static int obsarel_weather_ad_uv_suitable = obsarel_weather_ad_uv_need_protect + 1;// obsarel_weather_ad_uv_suitable
		public final static int obsarel_weather_ad_weather_detail_feel_like = obsarel_weather_ad_uv_suitable + 1;// obsarel_weather_ad_weather_detail_feel_like
		public final static int obsarel_weather_ad_weather_detail_humidity = obsarel_weather_ad_weather_detail_feel_like + 1;// obsarel_weather_ad_weather_detail_humidity
		public final static int obsarel_weather_ad_weather_detail_uv_index = obsarel_weather_ad_weather_detail_humidity + 1;// obsarel_weather_ad_weather_detail_uv_index
		public final static int obsarel_weather_ad_weather_details = obsarel_weather_ad_weather_detail_uv_index + 1;// obsarel_weather_ad_weather_details
		public final static int obsarel_weather_ad_weather_forecast = obsarel_weather_ad_weather_details + 1;// obsarel_weather_ad_weather_forecast
		public final static int obsarel_weather_ad_weather_wind = obsarel_weather_ad_weather_forecast + 1;// obsarel_weather_ad_weather_wind
		public final static int obsarel_weather_ad_wind_direction = obsarel_weather_ad_weather_wind + 1;// obsarel_weather_ad_wind_direction
		/**
		 * The ten wind_from ids are consecutive, from wind_from_0 up to wind_from_9. This holds only
		 * while no field is inserted between them in the chain.
		 */
		public final static int obsarel_weather_ad_wind_from_0 = obsarel_weather_ad_wind_direction + 1;// obsarel_weather_ad_wind_from_0
		public final static int obsarel_weather_ad_wind_from_1 = obsarel_weather_ad_wind_from_0 + 1;// obsarel_weather_ad_wind_from_1
		public final static int obsarel_weather_ad_wind_from_2 = obsarel_weather_ad_wind_from_1 + 1;// obsarel_weather_ad_wind_from_2
		public final static int obsarel_weather_ad_wind_from_3 = obsarel_weather_ad_wind_from_2 + 1;// obsarel_weather_ad_wind_from_3
		public final static int obsarel_weather_ad_wind_from_4 = obsarel_weather_ad_wind_from_3 + 1;// obsarel_weather_ad_wind_from_4
		public final static int obsarel_weather_ad_wind_from_5 = obsarel_weather_ad_wind_from_4 + 1;// obsarel_weather_ad_wind_from_5
		public final static int obsarel_weather_ad_wind_from_6 = obsarel_weather_ad_wind_from_5 + 1;// obsarel_weather_ad_wind_from_6
		public final static int obsarel_weather_ad_wind_from_7 = obsarel_weather_ad_wind_from_6 + 1;// obsarel_weather_ad_wind_from_7
		public final static int obsarel_weather_ad_wind_from_8 = obsarel_weather_ad_wind_from_7 + 1;// obsarel_weather_ad_wind_from_8
		public final static int obsarel_weather_ad_wind_from_9 = obsarel_weather_ad_wind_from_8 + 1;// obsarel_weather_ad_wind_from_9
		public final static int obsarel_weather_ad_wind_speed = obsarel_weather_ad_wind_from_9 + 1;// obsarel_weather_ad_wind_speed
		public final static int obsarel_weather_alert_fir = obsarel_weather_ad_wind_speed + 1;// obsarel_weather_alert_fir
		public final static int obsarel_weather_alert_flo = obsarel_weather_alert_fir + 1;// obsarel_weather_alert_flo
		public final static int obsarel_weather_alert_fog = obsarel_weather_alert_flo + 1;// obsarel_weather_alert_fog
		public final static int obsarel_weather_alert_hea = obsarel_weather_alert_fog + 1;// obsarel_weather_alert_hea
		public final static int obsarel_weather_alert_hur = obsarel_weather_alert_hea + 1;// obsarel_weather_alert_hur
		public final static int obsarel_weather_alert_hww = obsarel_weather_alert_hur + 1;// obsarel_weather_alert_hww
		public final static int obsarel_weather_alert_pub = obsarel_weather_alert_hww + 1;// obsarel_weather_alert_pub
		public final static int obsarel_weather_alert_rec = obsarel_weather_alert_pub + 1;// obsarel_weather_alert_rec
		public final static int obsarel_weather_alert_rep = obsarel_weather_alert_rec + 1;// obsarel_weather_alert_rep
		public final static int obsarel_weather_alert_sew = obsarel_weather_alert_rep + 1;// obsarel_weather_alert_sew
		public final static int obsarel_weather_alert_spe = obsarel_weather_alert_sew + 1;// obsarel_weather_alert_spe
		public final static int obsarel_weather_alert_svr = obsarel_weather_alert_spe + 1;// obsarel_weather_alert_svr
		public final static int obsarel_weather_alert_tor = obsarel_weather_alert_svr + 1;// obsarel_weather_alert_tor
		public final static int obsarel_weather_alert_tow = obsarel_weather_alert_tor + 1;// obsarel_weather_alert_tow
		public final static int obsarel_weather_alert_vol = obsarel_weather_alert_tow + 1;// obsarel_weather_alert_vol
		public final static int obsarel_weather_alert_wat = obsarel_weather_alert_vol + 1;// obsarel_weather_alert_wat
		public final static int obsarel_weather_alert_win = obsarel_weather_alert_wat + 1;// obsarel_weather_alert_win
		public final static int obsarel_weather_alert_wnd = obsarel_weather_alert_win + 1;// obsarel_weather_alert_wnd
		public final static int obsarel_weather_alert_wrn = obsarel_weather_alert_wnd + 1;// obsarel_weather_alert_wrn
		public final static int obsarel_weather_card_local_life = obsarel_weather_alert_wrn + 1;// obsarel_weather_card_local_life
		public final static int obsarel_weather_card_real_time_weather_pm25 = obsarel_weather_card_local_life + 1;// obsarel_weather_card_real_time_weather_pm25
		public final static int obsarel_weather_card_real_time_weather_time_published = obsarel_weather_card_real_time_weather_pm25 + 1;// obsarel_weather_card_real_time_weather_time_published
		public final static int obsarel_weather_card_tips_default = obsarel_weather_card_real_time_weather_time_published + 1;// obsarel_weather_card_tips_default
		public final static int obsarel_weather_card_tips_tips1 = obsarel_weather_card_tips_default + 1;// obsarel_weather_card_tips_tips1
		public final static int obsarel_weather_card_tips_tips1_1 = obsarel_weather_card_tips_tips1 + 1;// obsarel_weather_card_tips_tips1_1
		public final static int obsarel_weather_card_tips_tips1_2 = obsarel_weather_card_tips_tips1_1 + 1;// obsarel_weather_card_tips_tips1_2
		public final static int obsarel_weather_card_tips_tips1_3 = obsarel_weather_card_tips_tips1_2 + 1;// obsarel_weather_card_tips_tips1_3
		public final static int obsarel_weather_card_tips_tips2 = obsarel_weather_card_tips_tips1_3 + 1;// obsarel_weather_card_tips_tips2
		public final static int obsarel_weather_card_tips_tips2_1 = obsarel_weather_card_tips_tips2 + 1;// obsarel_weather_card_tips_tips2_1
		public final static int obsarel_weather_card_tips_tips2_2 = obsarel_weather_card_tips_tips2_1 + 1;// obsarel_weather_card_tips_tips2_2
		public final static int obsarel_weather_card_tips_tips2_3 = obsarel_weather_card_tips_tips2_2 + 1;// obsarel_weather_card_tips_tips2_3
		public final static int obsarel_weather_card_tips_tips3 = obsarel_weather_card_tips_tips2_3 + 1;// obsarel_weather_card_tips_tips3
		public final static int obsarel_weather_card_tips_tips3_1 = obsarel_weather_card_tips_tips3 + 1;// obsarel_weather_card_tips_tips3_1
		public final static int obsarel_weather_card_tips_tips3_2 = obsarel_weather_card_tips_tips3_1 + 1;// obsarel_weather_card_tips_tips3_2
		public final static int obsarel_weather_card_tips_tips3_3 = obsarel_weather_card_tips_tips3_2 + 1;// obsarel_weather_card_tips_tips3_3
		public final static int obsarel_weather_card_tips_tips4 = obsarel_weather_card_tips_tips3_3 + 1;// obsarel_weather_card_tips_tips4
		public final static int obsarel_weather_card_tips_tips4_1 = obsarel_weather_card_tips_tips4 + 1;// obsarel_weather_card_tips_tips4_1
		public final static int obsarel_weather_card_tips_tips4_2 = obsarel_weather_card_tips_tips4_1 + 1;// obsarel_weather_card_tips_tips4_2
		public final static int obsarel_weather_card_tips_tips4_3 = obsarel_weather_card_tips_tips4_2 + 1;// obsarel_weather_card_tips_tips4_3
		public final static int obsarel_weather_card_tips_tips4_4 = obsarel_weather_card_tips_tips4_3 + 1;// obsarel_weather_card_tips_tips4_4
		public final static int obsarel_weather_card_tips_tips5 = obsarel_weather_card_tips_tips4_4 + 1;// obsarel_weather_card_tips_tips5
		public final static int obsarel_weather_card_tips_tips5_1 = obsarel_weather_card_tips_tips5 + 1;// obsarel_weather_card_tips_tips5_1
		public final static int obsarel_weather_card_tips_tips5_2 = obsarel_weather_card_tips_tips5_1 + 1;// obsarel_weather_card_tips_tips5_2
		public final static int obsarel_weather_card_tips_tips5_3 = obsarel_weather_card_tips_tips5_2 + 1;// obsarel_weather_card_tips_tips5_3
		public final static int obsarel_weather_card_tips_title = obsarel_weather_card_tips_tips5_3 + 1;// obsarel_weather_card_tips_title
		public final static int obsarel_weather_card_today_tomorrow_title = obsarel_weather_card_tips_title + 1;// obsarel_weather_card_today_tomorrow_title
		public final static int obsarel_weather_card_today_tomorrow_tomorrow = obsarel_weather_card_today_tomorrow_title + 1;// obsarel_weather_card_today_tomorrow_tomorrow
		public final static int obsarel_weather_card_weekly_button_10d = obsarel_weather_card_today_tomorrow_tomorrow + 1;// obsarel_weather_card_weekly_button_10d
		public final static int obsarel_weather_card_weekly_button_5d = obsarel_weather_card_weekly_button_10d + 1;// obsarel_weather_card_weekly_button_5d
		/**
		 * This restarts with a literal 2131230899. That is exactly one past
		 * obsarel_weather_card_weekly_button_5d (2131230898), so the numbering stays contiguous across
		 * the restart.
		 */
		public final static int obsarel_weather_desc_big_rain = 2131230899;// obsarel_weather_desc_big_rain
		/**
		 * The seventeen obsarel_weather_desc_* ids run from 2131230899 (big_rain) to 2131230915
		 * (thu_rain), in the order declared here.
		 */
		public final static int obsarel_weather_desc_big_snow = obsarel_weather_desc_big_rain + 1;// obsarel_weather_desc_big_snow
		public final static int obsarel_weather_desc_cloudy = obsarel_weather_desc_big_snow + 1;// obsarel_weather_desc_cloudy
		public final static int obsarel_weather_desc_dust = obsarel_weather_desc_cloudy + 1;// obsarel_weather_desc_dust
		public final static int obsarel_weather_desc_fog = obsarel_weather_desc_dust + 1;// obsarel_weather_desc_fog
		public final static int obsarel_weather_desc_freezingrain = obsarel_weather_desc_fog + 1;// obsarel_weather_desc_freezingrain
		public final static int obsarel_weather_desc_hail = obsarel_weather_desc_freezingrain + 1;// obsarel_weather_desc_hail
		public final static int obsarel_weather_desc_haze = obsarel_weather_desc_hail + 1;// obsarel_weather_desc_haze
		public final static int obsarel_weather_desc_lit_rain = obsarel_weather_desc_haze + 1;// obsarel_weather_desc_lit_rain
		public final static int obsarel_weather_desc_lit_snow = obsarel_weather_desc_lit_rain + 1;// obsarel_weather_desc_lit_snow
		public final static int obsarel_weather_desc_mid_rain = obsarel_weather_desc_lit_snow + 1;// obsarel_weather_desc_mid_rain
		public final static int obsarel_weather_desc_mid_snow = obsarel_weather_desc_mid_rain + 1;// obsarel_weather_desc_mid_snow
		public final static int obsarel_weather_desc_overcast = obsarel_weather_desc_mid_snow + 1;// obsarel_weather_desc_overcast
		public final static int obsarel_weather_desc_storm = obsarel_weather_desc_overcast + 1;// obsarel_weather_desc_storm
		public final static int obsarel_weather_desc_sud_rain = obsarel_weather_desc_storm + 1;// obsarel_weather_desc_sud_rain
		public final static int obsarel_weather_desc_sunny = obsarel_weather_desc_sud_rain + 1;// obsarel_weather_desc_sunny
		public final static int obsarel_weather_desc_thu_rain = obsarel_weather_desc_sunny + 1;// obsarel_weather_desc_thu_rain
		public final static int obsarel_weather_detail_pressure = obsarel_weather_desc_thu_rain + 1;// obsarel_weather_detail_pressure
		public final static int obsarel_weather_detail_pressure_unit = obsarel_weather_detail_pressure + 1;// obsarel_weather_detail_pressure_unit
		public final static int obsarel_weather_detail_pressure_warming_high = obsarel_weather_detail_pressure_unit + 1;// obsarel_weather_detail_pressure_warming_high
		public final static int obsarel_weather_detail_pressure_warming_low = obsarel_weather_detail_pressure_warming_high + 1;// obsarel_weather_detail_pressure_warming_low
		public final static int obsarel_weather_detail_pressure_warming_standard = obsarel_weather_detail_pressure_warming_low + 1;// obsarel_weather_detail_pressure_warming_standard
		/**
		 * These suffixes are ordered as text, not as numbers: 0, 1, 10, 11, 12, 14, 2 … 9. So alert0
		 * plus n does not give alertn once n is 2 or more. For example, alert2 is alert0 + 6, not
		 * alert0 + 2.
		 */
		public final static int obsarel_weather_domestic_alert0 = obsarel_weather_detail_pressure_warming_standard + 1;// obsarel_weather_domestic_alert0
		public final static int obsarel_weather_domestic_alert1 = obsarel_weather_domestic_alert0 + 1;// obsarel_weather_domestic_alert1
		public final static int obsarel_weather_domestic_alert10 = obsarel_weather_domestic_alert1 + 1;// obsarel_weather_domestic_alert10
		public final static int obsarel_weather_domestic_alert11 = obsarel_weather_domestic_alert10 + 1;// obsarel_weather_domestic_alert11
		public final static int obsarel_weather_domestic_alert12 = obsarel_weather_domestic_alert11 + 1;// obsarel_weather_domestic_alert12
		public final static int obsarel_weather_domestic_alert14 = obsarel_weather_domestic_alert12 + 1;// obsarel_weather_domestic_alert14
		public final static int obsarel_weather_domestic_alert2 = obsarel_weather_domestic_alert14 + 1;// obsarel_weather_domestic_alert2
		public final static int obsarel_weather_domestic_alert3 = obsarel_weather_domestic_alert2 + 1;// obsarel_weather_domestic_alert3
		public final static int obsarel_weather_domestic_alert4 = obsarel_weather_domestic_alert3 + 1;// obsarel_weather_domestic_alert4
		public final static int obsarel_weather_domestic_alert5 = obsarel_weather_domestic_alert4 + 1;// obsarel_weather_domestic_alert5
		public final static int obsarel_weather_domestic_alert6 = obsarel_weather_domestic_alert5 + 1;// obsarel_weather_domestic_alert6
		public final static int obsarel_weather_domestic_alert7 = obsarel_weather_domestic_alert6 + 1;// obsarel_weather_domestic_alert7
		public final static int obsarel_weather_domestic_alert8 = obsarel_weather_domestic_alert7 + 1;// obsarel_weather_domestic_alert8
		public final static int obsarel_weather_domestic_alert9 = obsarel_weather_domestic_alert8 + 1;// obsarel_weather_domestic_alert9
		/**
		 * The four alert level ids are consecutive, from level1 up to level4, each one above the
		 * previous.
		 */
		public final static int obsarel_weather_domestic_alert_level1 = obsarel_weather_domestic_alert9 + 1;// obsarel_weather_domestic_alert_level1
		public final static int obsarel_weather_domestic_alert_level2 = obsarel_weather_domestic_alert_level1 + 1;// obsarel_weather_domestic_alert_level2
		public final static int obsarel_weather_domestic_alert_level3 = obsarel_weather_domestic_alert_level2 + 1;// obsarel_weather_domestic_alert_level3
		public final static int obsarel_weather_domestic_alert_level4 = obsarel_weather_domestic_alert_level3 + 1;// obsarel_weather_domestic_alert_level4
		public final static int obsarel_weather_life_index_dressing_cloth = obsarel_weather_domestic_alert_level4 + 1;// obsarel_weather_life_index_dressing_cloth
		public final static int obsarel_weather_life_index_dressing_jack = obsarel_weather_life_index_dressing_cloth + 1;// obsarel_weather_life_index_dressing_jack
		public final static int obsarel_weather_life_index_dressing_sheep = obsarel_weather_life_index_dressing_jack + 1;// obsarel_weather_life_index_dressing_sheep
		public final static int obsarel_weather_life_index_dressing_shirt = obsarel_weather_life_index_dressing_sheep + 1;// obsarel_weather_life_index_dressing_shirt
		public final static int obsarel_weather_life_index_dressing_thick_sheep = obsarel_weather_life_index_dressing_shirt + 1;// obsarel_weather_life_index_dressing_thick_sheep
		public final static int obsarel_weather_life_index_dressing_thin_sheep = obsarel_weather_life_index_dressing_thick_sheep + 1;// obsarel_weather_life_index_dressing_thin_sheep
		public final static int obsarel_weather_life_index_dressing_tshirt = obsarel_weather_life_index_dressing_thin_sheep + 1;// obsarel_weather_life_index_dressing_tshirt
		public final static int obsarel_weather_life_index_dressing_west = obsarel_weather_life_index_dressing_tshirt + 1;// obsarel_weather_life_index_dressing_west
		public final static int obsarel_weather_life_index_life = obsarel_weather_life_index_dressing_west + 1;// obsarel_weather_life_index_life
		public final static int obsarel_weather_life_index_life_air_control = obsarel_weather_life_index_life + 1;// obsarel_weather_life_index_life_air_control
		public final static int obsarel_weather_life_index_life_car_washing = obsarel_weather_life_index_life_air_control + 1;// obsarel_weather_life_index_life_car_washing
		public final static int obsarel_weather_life_index_life_cloth_drying = obsarel_weather_life_index_life_car_washing + 1;// obsarel_weather_life_index_life_cloth_drying
		public final static int obsarel_weather_life_index_life_make_up = obsarel_weather_life_index_life_cloth_drying + 1;// obsarel_weather_life_index_life_make_up
		public final static int obsarel_weather_life_index_need = obsarel_weather_life_index_life_make_up + 1;// obsarel_weather_life_index_need
		public final static int obsarel_weather_life_index_not_need = obsarel_weather_life_index_need + 1;// obsarel_weather_life_index_not_need
		public final static int obsarel_weather_life_index_not_suitable = obsarel_weather_life_index_not_need + 1;// obsarel_weather_life_index_not_suitable
		public final static int obsarel_weather_life_index_oil = obsarel_weather_life_index_not_suitable + 1;// obsarel_weather_life_index_oil
		public final static int obsarel_weather_life_index_outdoor = obsarel_weather_life_index_oil + 1;// obsarel_weather_life_index_outdoor
		public final static int obsarel_weather_life_index_outdoor_climbing = obsarel_weather_life_index_outdoor + 1;// obsarel_weather_life_index_outdoor_climbing
		public final static int obsarel_weather_life_index_outdoor_fishing = obsarel_weather_life_index_outdoor_climbing + 1;// obsarel_weather_life_index_outdoor_fishing
		public final static int obsarel_weather_life_index_outdoor_jogging = obsarel_weather_life_index_outdoor_fishing + 1;// obsarel_weather_life_index_outdoor_jogging
		public final static int obsarel_weather_life_index_outdoor_swimming = obsarel_weather_life_index_outdoor_jogging + 1;// obsarel_weather_life_index_outdoor_swimming
		public final static int obsarel_weather_life_index_sports = obsarel_weather_life_index_outdoor_swimming + 1;// obsarel_weather_life_index_sports
		public final static int obsarel_weather_life_index_sports_climbing = obsarel_weather_life_index_sports + 1;// obsarel_weather_life_index_sports_climbing
		public final static int obsarel_weather_life_index_sports_fishing = obsarel_weather_life_index_sports_climbing + 1;// obsarel_weather_life_index_sports_fishing
		public final static int obsarel_weather_life_index_sports_jogging = obsarel_weather_life_index_sports_fishing + 1;// obsarel_weather_life_index_sports_jogging
		public final static int obsarel_weather_life_index_sports_swimming = obsarel_weather_life_index_sports_jogging + 1;// obsarel_weather_life_index_sports_swimming
		public final static int obsarel_weather_life_index_suitable = obsarel_weather_life_index_sports_swimming + 1;// obsarel_weather_life_index_suitable
		public final static int obsarel_weather_life_index_water = obsarel_weather_life_index_suitable + 1;// obsarel_weather_life_index_water
		public final static int obsarel_weather_life_index_wet = obsarel_weather_life_index_water + 1;// obsarel_weather_life_index_wet
		public final static int obsarel_weather_location_failed = obsarel_weather_life_index_wet + 1;// obsarel_weather_location_failed
		public final static int obsarel_weather_main_layout_location_locating = obsarel_weather_location_failed + 1;// obsarel_weather_main_layout_location_locating
		public final static int obsarel_weather_main_layout_title = obsarel_weather_main_layout_location_locating + 1;// obsarel_weather_main_layout_title
		public final static int obsarel_weather_news_loading = obsarel_weather_main_layout_title + 1;// obsarel_weather_news_loading
		public final static int obsarel_weather_no_data = obsarel_weather_news_loading + 1;// obsarel_weather_no_data
		public final static int obsarel_weather_notification_delete = obsarel_weather_no_data + 1;// obsarel_weather_notification_delete
		public final static int obsarel_weather_notification_entry = obsarel_weather_notification_delete + 1;// obsarel_weather_notification_entry
		/**
		 * This literal (2131231121) is not part of the chain around it. The next field builds on
		 * obsarel_weather_notification_entry two lines up, not on this one.
		 */
		public final static int obsarel_weather_sdk_font_icon = 2131231121;// obsarel_weather_sdk_font_icon
		/**
		 * notification_entry is 2131230975, so this is 2131230976. The chain then ends at
		 * obsarel_wind_speed_unit with 2131230984.
		 */
		public final static int obsarel_weather_sun_drop = obsarel_weather_notification_entry + 1;// obsarel_weather_sun_drop
		public final static int obsarel_weather_sun_rise = obsarel_weather_sun_drop + 1;// obsarel_weather_sun_rise
		public final static int obsarel_weather_to_get_locker = obsarel_weather_sun_rise + 1;// obsarel_weather_to_get_locker
		/**
		 * The six wind speed unit ids follow one another in this order: beaufort, km, knots, m, mph,
		 * then the plain unit label.
		 */
		public final static int obsarel_wind_speed_beaufort_unit = obsarel_weather_to_get_locker + 1;// obsarel_wind_speed_beaufort_unit
		public final static int obsarel_wind_speed_km_unit = obsarel_wind_speed_beaufort_unit + 1;// obsarel_wind_speed_km_unit
		public final static int obsarel_wind_speed_knots_unit = obsarel_wind_speed_km_unit + 1;// obsarel_wind_speed_knots_unit
		public final static int obsarel_wind_speed_m_unit = obsarel_wind_speed_knots_unit + 1;// obsarel_wind_speed_m_unit
		public final static int obsarel_wind_speed_mph_unit = obsarel_wind_speed_m_unit + 1;// obsarel_wind_speed_mph_unit
		public final static int obsarel_wind_speed_unit = obsarel_wind_speed_mph_unit + 1;// obsarel_wind_speed_unit
		/**
		 * Each cover_weather_desc_* field has its own literal, 2131231013 through 2131231029, one
		 * apart. No expression links them to the obsarel_weather_desc_* ids. The two sets share names
		 * but not numbers: big_rain here is 2131231013, while obsarel_weather_desc_big_rain is
		 * 2131230899.
		 */
		public final static int cover_weather_desc_big_rain = 2131231013;// cover_weather_desc_big_rain
		public final static int cover_weather_desc_big_snow = 2131231014;// cover_weather_desc_big_snow
		public final static int cover_weather_desc_cloudy = 2131231015;// cover_weather_desc_cloudy
		public final static int cover_weather_desc_dust = 2131231016;// cover_weather_desc_dust
		public final static int cover_weather_desc_fog = 2131231017;// cover_weather_desc_fog
		public final static int cover_weather_desc_freezingrain = 2131231018;// cover_weather_desc_freezingrain
		public final static int cover_weather_desc_hail = 2131231019;// cover_weather_desc_hail
		public final static int cover_weather_desc_haze = 2131231020;// cover_weather_desc_haze
		public final static int cover_weather_desc_lit_rain = 2131231021;// cover_weather_desc_lit_rain
		public final static int cover_weather_desc_lit_snow = 2131231022;// cover_weather_desc_lit_snow
		public final static int cover_weather_desc_mid_rain = 2131231023;// cover_weather_desc_mid_rain
		public final static int cover_weather_desc_mid_snow = 2131231024;// cover_weather_desc_mid_snow
		public final static int cover_weather_desc_overcast = 2131231025;// cover_weather_desc_overcast
		public final static int cover_weather_desc_storm = 2131231026;// cover_weather_desc_storm
		public final static int cover_weather_desc_sud_rain = 2131231027;// cover_weather_desc_sud_rain
		public final static int cover_weather_desc_sunny = 2131231028;// cover_weather_desc_sunny
		public final static int cover_weather_desc_thu_rain = 2131231029;// cover_weather_desc_thu_rain
		/**
		 * From here on, most values are written out as literals instead of being chained. Changing one
		 * of them does not move any other field.
		 */
		public final static int enable_notify_hint = 2131231030;// enable_notify_hint
		public final static int guide_later_btn = 2131231031;// guide_later_btn
		public final static int guide_message_notify_description_ex = 2131231032;// guide_message_notify_description_ex
		public final static int guide_message_notify_enable_btn = 2131231033;// guide_message_notify_enable_btn
		public final static int guide_message_notify_enable_toast = 2131231034;// guide_message_notify_enable_toast
		public final static int guide_message_notify_title_ex = 2131231035;// guide_message_notify_title_ex
		/**
		 * Together, this id, the three locker_text_three_step ids and the notification ids that follow
		 * fill the low block from 2131230986 upward. Their order there is guide_notice_text,
		 * three_step_1 to 3, notification_delete, notification_entry, then notify_just_now.
		 */
		public final static int guide_notice_text = 2131230986;// guide_notice_text
		public final static int guide_power_consume_message_1 = 2131231036;// guide_power_consume_message_1
		public final static int guide_power_consume_message_2 = 2131231037;// guide_power_consume_message_2
		public final static int locker_charging_trickle = 2131231038;// locker_charging_trickle
		public final static int locker_charging_trickle_left = 2131231039;// locker_charging_trickle_left
		public final static int locker_first_guide_boost_charging = 2131231040;// locker_first_guide_boost_charging
		public final static int locker_first_guide_charging = 2131231041;// locker_first_guide_charging
		public final static int locker_screen_notify_guide_mark_first_show_sunmary = 2131231042;// locker_screen_notify_guide_mark_first_show_sunmary
		public final static int locker_screen_notify_guide_mark_first_show_sunmary_low_version = 2131231043;// locker_screen_notify_guide_mark_first_show_sunmary_low_version
		public final static int locker_screen_notify_guide_mark_first_show_title = 2131231044;// locker_screen_notify_guide_mark_first_show_title
		public final static int locker_settings_faq = 2131231045;// locker_settings_faq
		public final static int locker_settings_main = 2131231046;// locker_settings_main
		public final static int locker_tag_battery_disconnected_dialog_des = 2131231047;// locker_tag_battery_disconnected_dialog_des
		public final static int locker_tag_battery_disconnected_dialog_ok = 2131231048;// locker_tag_battery_disconnected_dialog_ok
		public final static int locker_tag_battery_reduce_charging_time = 2131231049;// locker_tag_battery_reduce_charging_time
		public final static int locker_tag_battery_time_remaining = 2131231050;// locker_tag_battery_time_remaining
		public final static int locker_tag_bluetooth_module = 2131231051;// locker_tag_bluetooth_module
		public final static int locker_tag_card_speed_up_text = 2131231052;// locker_tag_card_speed_up_text
		public final static int locker_tag_card_speed_up_text_saved = 2131231053;// locker_tag_card_speed_up_text_saved
		public final static int locker_tag_card_speed_up_title = 2131231054;// locker_tag_card_speed_up_title
		public final static int locker_tag_card_speed_up_title_saved = 2131231055;// locker_tag_card_speed_up_title_saved
		public final static int locker_tag_cm_locker_booster_msg_guide_sunmary = 2131231056;// locker_tag_cm_locker_booster_msg_guide_sunmary
		public final static int locker_tag_cm_locker_booster_msg_guide_title = 2131231057;// locker_tag_cm_locker_booster_msg_guide_title
		public final static int locker_tag_cm_locker_msg_guide_download_btn = 2131231058;// locker_tag_cm_locker_msg_guide_download_btn
		public final static int locker_tag_cm_locker_msg_guide_sunmary = 2131231059;// locker_tag_cm_locker_msg_guide_sunmary
		public final static int locker_tag_cm_locker_msg_guide_title = 2131231060;// locker_tag_cm_locker_msg_guide_title
		public final static int locker_tag_gps_module = 2131231061;// locker_tag_gps_module
		public final static int locker_tag_hour = 2131231062;// locker_tag_hour
		public final static int locker_tag_killed_draining_app_result = 2131231063;// locker_tag_killed_draining_app_result
		public final static int locker_tag_main_lay_weather_icon_mask_sunmary = 2131231064;// locker_tag_main_lay_weather_icon_mask_sunmary
		public final static int locker_tag_minute = 2131231065;// locker_tag_minute
		public final static int locker_tag_movie_module = 2131231066;// locker_tag_movie_module
		public final static int locker_tag_msg_notify_guide_subtitle_first = 2131231067;// locker_tag_msg_notify_guide_subtitle_first
		public final static int locker_tag_msg_notify_guide_subtitle_second = 2131231068;// locker_tag_msg_notify_guide_subtitle_second
		public final static int locker_tag_msg_notify_guide_subtitle_third = 2131231069;// locker_tag_msg_notify_guide_subtitle_third
		public final static int locker_tag_music_module = 2131231070;// locker_tag_music_module
		public final static int locker_tag_online_videos_module = 2131231071;// locker_tag_online_videos_module
		public final static int locker_tag_reading_module = 2131231072;// locker_tag_reading_module
		public final static int locker_tag_record_videos_module = 2131231073;// locker_tag_record_videos_module
		public final static int locker_tag_saved = 2131231074;// locker_tag_saved
		public final static int locker_tag_ssn_battery_disconnect_msg_title = 2131231075;// locker_tag_ssn_battery_disconnect_msg_title
		public final static int locker_tag_take_photos_module = 2131231076;// locker_tag_take_photos_module
		public final static int locker_tag_three_d_module = 2131231077;// locker_tag_three_d_module
		public final static int locker_tag_three_g_call_module = 2131231078;// locker_tag_three_g_call_module
		public final static int locker_tag_three_g_network_module = 2131231079;// locker_tag_three_g_network_module
		public final static int locker_tag_two_d_module = 2131231080;// locker_tag_two_d_module
		public final static int locker_tag_two_g_call_module = 2131231081;// locker_tag_two_g_call_module
		public final static int locker_tag_voice_memos_module = 2131231082;// locker_tag_voice_memos_module
		public final static int locker_tag_wifi_module = 2131231083;// locker_tag_wifi_module
		/**
		 * The three step ids are consecutive literals (2131230987 to 2131230989), one per step in
		 * order.
		 */
		public final static int locker_text_three_step_1 = 2131230987;// locker_text_three_step_1
		public final static int locker_text_three_step_2 = 2131230988;// locker_text_three_step_2
		public final static int locker_text_three_step_3 = 2131230989;// locker_text_three_step_3
		public final static int new_message = 2131231084;// new_message
		public final static int notication_access_guide_off = 2131231085;// notication_access_guide_off
		/**
		 * This id (2131230990) starts a short chain. notification_entry is 2131230991 and
		 * notify_just_now is 2131230992. The notify_guide_v_* literals declared between them are not
		 * part of it.
		 */
		public final static int notification_delete = 2131230990;// notification_delete
		public final static int notification_entry = notification_delete + 1;// notification_entry
		public final static int notify_guide_v_btn = 2131231086;// notify_guide_v_btn
		public final static int notify_guide_v_des = 2131231087;// notify_guide_v_des
		public final static int notify_guide_v_title = 2131231088;// notify_guide_v_title
		/**
		 * This chains off notification_entry two fields up, giving 2131230992. The literals in between
		 * do not affect it.
		 */
		public final static int notify_just_now = notification_entry + 1;// notify_just_now
		public final static int notify_mask_guide_title_from_msg_guide = 2131231089;// notify_mask_guide_title_from_msg_guide
		public final static int notify_mask_guide_title_from_msg_guide_low_version = 2131231090;// notify_mask_guide_title_from_msg_guide_low_version
		public final static int notify_mask_guide_title_normal = 2131231091;// notify_mask_guide_title_normal
		public final static int notify_mask_guide_title_normal_low_version = 2131231092;// notify_mask_guide_title_normal_low_version
		public final static int received_new_notice_ex = 2131231093;// received_new_notice_ex
		/**
		 * The three screen_locker_dialog ids run from 2131230993 to 2131230995. They directly follow
		 * notify_just_now (2131230992).
		 */
		public final static int screen_locker_dialog_des = 2131230993;// screen_locker_dialog_des
		public final static int screen_locker_dialog_download = 2131230994;// screen_locker_dialog_download
		public final static int screen_locker_dialog_title = 2131230995;// screen_locker_dialog_title
		public final static int screen_saver_wallpaper_like = 2131231094;// screen_saver_wallpaper_like
		public final static int screen_saver_wallpaper_unlike = 2131231095;// screen_saver_wallpaper_unlike
		/**
		 * Unlike most neighbouring literals, this one lies in the low block at 2131231000, not above
		 * 2131231080.
		 */
		public final static int slide_left_to_view = 2131231000;// slide_left_to_view
		/**
		 * This literal is one above slide_right_detail (2131231096), which is declared at the end of
		 * the class. Declaration order and numeric order differ here.
		 */
		public final static int slide_to_unlock = 2131231097;// slide_to_unlock
		public final static int swipe_guide_mask_enable = 2131231098;// swipe_guide_mask_enable
		public final static int swipe_guide_mask_tips = 2131231099;// swipe_guide_mask_tips
		/**
		 * The five top-level tips ids form their own run: tips1 is 2131231003, tips2 is 2131231004,
		 * tips3 is 2131231005, tips4 is 2131231006, and tips5 is a literal 2131231007. The title
		 * follows at 2131231008. The _n sub-tips use separate literals in the 2131231100 range.
		 */
		public final static int weather_msg_guider_tips1 = 2131231003;// weather_msg_guider_tips1
		public final static int weather_msg_guider_tips1_1 = 2131231100;// weather_msg_guider_tips1_1
		public final static int weather_msg_guider_tips1_2 = 2131231101;// weather_msg_guider_tips1_2
		public final static int weather_msg_guider_tips1_3 = 2131231102;// weather_msg_guider_tips1_3
		/**
		 * This chains off tips1 (2131231003), not off tips1_3 on the line above, giving 2131231004.
		 */
		public final static int weather_msg_guider_tips2 = weather_msg_guider_tips1 + 1;// weather_msg_guider_tips2
		public final static int weather_msg_guider_tips2_1 = 2131231103;// weather_msg_guider_tips2_1
		public final static int weather_msg_guider_tips2_2 = 2131231104;// weather_msg_guider_tips2_2
		public final static int weather_msg_guider_tips2_3 = 2131231105;// weather_msg_guider_tips2_3
		/**
		 * This chains off tips2, giving 2131231005. The sub-tip literals declared in between do not
		 * take part.
		 */
		public final static int weather_msg_guider_tips3 = weather_msg_guider_tips2 + 1;// weather_msg_guider_tips3
		public final static int weather_msg_guider_tips3_1 = 2131231106;// weather_msg_guider_tips3_1
		public final static int weather_msg_guider_tips3_2 = 2131231107;// weather_msg_guider_tips3_2
		public final static int weather_msg_guider_tips3_3 = 2131231108;// weather_msg_guider_tips3_3
		/**
		 * This chains off tips3, giving 2131231006. tips5 below is a literal 2131231007, so it does
		 * not depend on this chain.
		 */
		public final static int weather_msg_guider_tips4 = weather_msg_guider_tips3 + 1;// weather_msg_guider_tips4
		public final static int weather_msg_guider_tips4_1 = 2131231109;// weather_msg_guider_tips4_1
		public final static int weather_msg_guider_tips4_2 = 2131231110;// weather_msg_guider_tips4_2
		public final static int weather_msg_guider_tips4_3 = 2131231111;// weather_msg_guider_tips4_3
		public final static int weather_msg_guider_tips4_4 = 2131231112;// weather_msg_guider_tips4_4
		/**
		 * This is a literal, one above tips4 (2131231006). Moving tips4 in the chain would not move
		 * this id along with it.
		 */
		public final static int weather_msg_guider_tips5 = 2131231007;// weather_msg_guider_tips5
		/**
		 * This chains off tips4_4 (2131231112), giving 2131231113. tips5_2 and tips5_3 follow at
		 * 2131231114 and 2131231115. x_received_notice comes just after at 2131231116, as a separate
		 * literal.
		 */
		public final static int weather_msg_guider_tips5_1 = weather_msg_guider_tips4_4 + 1;// weather_msg_guider_tips5_1
		public final static int weather_msg_guider_tips5_2 = weather_msg_guider_tips5_1 + 1;// weather_msg_guider_tips5_2
		public final static int weather_msg_guider_tips5_3 = weather_msg_guider_tips5_2 + 1;// weather_msg_guider_tips5_3
		public final static int weather_msg_guider_title = 2131231008;// weather_msg_guider_title
		/**
		 * This literal is one past weather_msg_guider_tips5_3 (2131231115). Lengthening that chain
		 * would make the two ids equal.
		 */
		public final static int x_received_notice = 2131231116;// x_received_notice
		/**
		 * This field is declared last, but its value lies between screen_saver_wallpaper_unlike
		 * (2131231095) and slide_to_unlock (2131231097).
		 */
		public final static int slide_right_detail = 2131231096;// slide_right_detail
	}
	/**
	 * Each constant is a resource ID for a style or theme, used by setTheme, by dialog constructors,
	 * or as a defStyleRes. An underscore in a name stands for a dot in the resource name, so
	 * Theme_Cover_Normal is Theme.Cover.Normal and inherits from Theme.Cover.
	 */
	public static final class style
	{
		/**
		 * Many of these IDs run consecutively, but nothing may depend on that ordering. Always look
		 * styles up by name.
		 */
		public static final int BottomButton = 2131361966;
		public static final int BottomButton_Left = 2131361967;
		public static final int BottomButton_Right = 2131361968;
		public static final int CmDialogWindowTitle = 2131361969;
		public static final int CommonDialogTheme = 2131361970;
		public static final int Dialog_Activity = 2131361971;
		public static final int Dialog_transparent = 2131361972;
		public static final int FacebookNativeAdRatingBar = 2131361973;
		/**
		 * This ID is lower than TextAppearanceDialogWindowTitle's even though it is declared first,
		 * because IDs follow the order of the resource names and not the order in this file.
		 */
		public static final int TextAppearance = 2131361975;
		public static final int TextAppearanceDialogWindowTitle = 2131362024;
		public static final int TextAppearance_ActionButton = 2131361976;
		public static final int TextLetter = 2131362025;
		public static final int TextNumber = 2131362026;
		public static final int Theme_CM_Dialog = 2131362041;
		public static final int Theme_Cover = 2131362042;
		public static final int Theme_Cover_Normal = 2131362043;
		public static final int Theme_DismissCover = 2131362044;
		public static final int Theme_Guide = 2131362045;
		public static final int Theme_GuideAlpha = 2131362046;
		public static final int Theme_Transparent = 2131362047;
		public static final int Theme_Transparent_Full = 2131362048;
		public static final int android_ListSeparator = 2131362122;
		public static final int charging_phases_popup_anim_tips = 2131362123;
		public static final int obsarel_weather_AliDialog = 2131362124;
		public static final int obsarel_weather_DialogAnimation = 2131362125;
		public static final int obsarel_weather_DialogWindowTitle = 2131362126;
		public static final int obsarel_weather_TextAppearanceDialogWindowTitle = 2131362127;
		public static final int obsarel_weather_setting_dialog_content = 2131362128;
		public static final int obsarel_weather_setting_dialog_dividing_line = 2131362129;
		public static final int obsarel_weather_setting_dialog_title = 2131362130;
		public static final int obsarel_weather_settings_item = 2131362131;
		public static final int obsarel_weather_settings_item_content_tv = 2131362132;
		public static final int obsarel_weather_settings_item_content_tv_has_detail = 2131362133;
		public static final int obsarel_weather_settings_item_divider = 2131362134;
		public static final int obsarel_weather_settings_option_radiobtn = 2131362135;
		public static final int obsarel_weather_titleBarText = 2131362136;
		public static final int commondialog = 2131362137;
		public static final int cover_text_shadow = 2131362138;
		public static final int cover_time_text_shadow = 2131362139;
		public static final int dialog = 2131362140;
		public static final int dialogtitleBarText = 2131362141;
		public static final int locker_app_drawer_icon = 2131362142;
		public static final int locker_app_drawer_text = 2131362143;
		public static final int notify_mask_guide = 2131362144;
		public static final int progressDialogContent = 2131362145;
		public static final int setting_dialog_content = 2131362146;
		public static final int setting_dialog_dividing_line = 2131362147;
		public static final int setting_dialog_dividing_vertical_line = 2131362148;
		public static final int setting_dialog_title = 2131362149;
		public static final int style1_date = 2131362150;
		public static final int style1_time = 2131362151;
		public static final int style1_weather = 2131362152;
		public static final int style2_date = 2131362153;
		public static final int style2_time = 2131362154;
		public static final int style3_time = 2131362155;
		public static final int style4_date = 2131362156;
		public static final int style4_weather = 2131362157;
		public static final int style5_date = 2131362158;
		public static final int style5_time = 2131362159;
		public static final int style5_weather = 2131362160;
		public static final int style_battery_charging_state_size = 2131362161;
		public static final int style_battery_des = 2131362162;
		public static final int style_battery_perent = 2131362163;
		public static final int style_battery_phases_light = 2131362164;
		public static final int style_battery_phases_normal = 2131362165;
		public static final int style_battery_un = 2131362166;
		public static final int style_common = 2131362167;
		public static final int task_detail_column = 2131362168;
		public static final int task_detail_text = 2131362169;
		public static final int task_detail_text2 = 2131362170;
		public static final int textDialogContent = 2131362171;
		public static final int textDialogMessageContent = 2131362172;
		public static final int titleBarText = 2131362173;
	}
	/**
	 * For each view there is an int[] array of attribute IDs that is handed to obtainStyledAttributes,
	 * plus one index constant per attribute pointing into that TypedArray. An index constant only has
	 * meaning alongside its own array.
	 */
	public static final class styleable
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
	/**
	 * The XML resource ID for serviceconfig, read through Resources.getXml or referenced from the
	 * manifest.
	 */
	public static final class xml
	{
		public static final int serviceconfig = 2131099648;
	}
}
