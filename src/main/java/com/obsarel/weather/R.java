package com.obsarel.weather;

public final class R {
	/**
	 * Each constant is a resource ID for an animation resource; pass it to the Android resource APIs
	 * instead of hard-coding the number.
	 */
	public static final class anim {
	    public static final int obsarel_weather_card_weekly_10d_animation_hide = 2131034122;
	    public static final int obsarel_weather_card_weekly_10d_animation_show = 2131034123;
	    public static final int obsarel_weather_dialog_hide_anim = 2131034124;
	    public static final int obsarel_weather_dialog_show_anim = 2131034125;
	    public static final int obsarel_weather_setting_dialog_show = 2131034126;
	    public static final int obsarel_weather_slow_rotate = 2131034127;
	}
	/**
	 * These IDs point to array resources, such as the list of wind speed unit labels read by the
	 * settings.
	 */
	public static final class array {
	    /**
	     * Use this ID to load the wind speed unit array, not a copy of its number.
	     */
	    public static final int wind_speed_unit = 2131492864;
	}
	/**
	 * Attribute IDs for the custom view attributes declared by this module; the styleable index
	 * constants below are positions in arrays built from these IDs.
	 */
	public static final class attr {
	    /**
	     * Each attribute ID here also shows up inside one of the R$styleable arrays; a value changed
	     * here without changing the array would make lookups miss.
	     */
	    public static final int obsarel_weather_curveWidth = 2130772032;
	    public static final int obsarel_weather_font = 2130772118;
	    public static final int obsarel_weather_font_layout = 2130772121;
	    public static final int obsarel_weather_pointRadius = 2130772030;
	    public static final int obsarel_weather_ptrAdapterViewBackground = 2130772101;
	    public static final int obsarel_weather_ptrAnimationStyle = 2130772097;
	    public static final int obsarel_weather_ptrDrawable = 2130772093;
	    public static final int obsarel_weather_ptrDrawableBottom = 2130772103;
	    public static final int obsarel_weather_ptrDrawableEnd = 2130772095;
	    public static final int obsarel_weather_ptrDrawableStart = 2130772094;
	    public static final int obsarel_weather_ptrDrawableTop = 2130772102;
	    public static final int obsarel_weather_ptrHeaderBackground = 2130772090;
	    public static final int obsarel_weather_ptrListViewExtrasEnabled = 2130772099;
	    public static final int obsarel_weather_ptrMode = 2130772091;
	    public static final int obsarel_weather_ptrOverScroll = 2130772096;
	    public static final int obsarel_weather_ptrRefreshableViewBackground = 2130772089;
	    public static final int obsarel_weather_ptrRotateDrawableWhilePulling = 2130772100;
	    public static final int obsarel_weather_ptrScrollingWhileRefreshingEnabled = 2130772098;
	    public static final int obsarel_weather_ptrShowIndicator = 2130772092;
	    public static final int obsarel_weather_stokenColor = 2130772047;
	    public static final int obsarel_weather_stokenWidth = 2130772046;
	    public static final int obsarel_weather_swipe_offset = 2130772122;
	    public static final int obsarel_weather_txtSize = 2130772031;
	}
	/**
	 * Color resource IDs; a name with a hex suffix tells the intended color, but the real value lives
	 * in the resource file, so read it from there.
	 */
	public static final class color {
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
	}
	/**
	 * Dimension resource IDs; the pixel size comes from the resources at runtime, and it can change
	 * with screen density.
	 */
	public static final class dimen {
	    public static final int obsarel_weather_dimen_arrow_view_shine_diff = 2131165192;
	    public static final int obsarel_weather_dimen_pattern_error_margin_top = 2131165193;
	    /**
	     * This ID sits in a higher range than the ones around it, so the sort order of names says
	     * nothing about numeric order; never compute one ID from another.
	     */
	    public static final int obsarel_weather_dimen_setting_main_back_arrow_left_margin = 2131165363;
	    public static final int obsarel_weather_dimen_setting_main_back_arrow_right_margin = 2131165364;
	    public static final int obsarel_weather_dimen_setting_main_title_height = 2131165194;
	    public static final int obsarel_weather_dimen_setting_main_title_left_margin = 2131165365;
	    public static final int obsarel_weather_dimen_setting_main_title_right_margin = 2131165366;
	    public static final int obsarel_weather_dimen_trendview_line_stoken_width = 2131165367;
	    public static final int obsarel_weather_dimen_trendview_point_radius = 2131165368;
	    public static final int obsarel_weather_dimen_trendview_txt_size = 2131165369;
	    public static final int obsarel_weather_dimen_week_weather_curveview_heigh = 2131165195;
	    public static final int obsarel_weather_dimen_week_weather_point_margin_top = 2131165196;
	    public static final int obsarel_weather_dimen_week_weather_point_width = 2131165197;
	    public static final int obsarel_weather_dimen_week_weather_today_des = 2131165198;
	    public static final int obsarel_weather_dimen_week_weather_today_icon = 2131165199;
	    public static final int obsarel_weather_dimen_week_weather_today_margin_top = 2131165200;
	    public static final int obsarel_weather_dimen_week_weather_today_temperature = 2131165201;
	}
	/**
	 * Drawable resource IDs; the numbered groups like alert icons and alert backgrounds are separate
	 * entries and do not make a range you can add an offset to.
	 */
	public static final class drawable {
	    public static final int obsarel_weather_alert_bg_level0 = 2130837593;
	    public static final int obsarel_weather_alert_bg_level1 = 2130837594;
	    public static final int obsarel_weather_alert_bg_level2 = 2130837595;
	    public static final int obsarel_weather_alert_bg_level3 = 2130837596;
	    public static final int obsarel_weather_alert_bg_level4 = 2130837597;
	    public static final int obsarel_weather_alert_bg_level5 = 2130837598;
	    /**
	     * The IDs follow name order as text, so icon10 comes just after icon1; never get icon N by
	     * adding N to a base ID.
	     */
	    public static final int obsarel_weather_alert_icon1 = 2130837599;
	    public static final int obsarel_weather_alert_icon10 = 2130837600;
	    public static final int obsarel_weather_alert_icon11 = 2130837601;
	    public static final int obsarel_weather_alert_icon12 = 2130837602;
	    public static final int obsarel_weather_alert_icon13 = 2130837603;
	    public static final int obsarel_weather_alert_icon14 = 2130837604;
	    public static final int obsarel_weather_alert_icon15 = 2130837605;
	    public static final int obsarel_weather_alert_icon16 = 2130837606;
	    /**
	     * The alert icon numbering skips 17, so code that builds an icon from an alert number must
	     * handle a number with no drawable.
	     */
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
	    /**
	     * This entry is not in the same range as the other drawables here; its ID does not continue
	     * the prefixed series.
	     */
	    public static final int news_image_default = 2130837783;
	}
	/**
	 * View ID constants used with findViewById and in layouts; each must stay unique within the
	 * layouts that share it.
	 */
	public static final class id {
	    public static final int ad_top = 2131624089;
	    public static final int auto_location_desc = 2131624159;
	    public static final int auto_location_img = 2131624160;
	    /**
	     * These short names are the enum values of the pull-to-refresh mode and animation style
	     * attributes; their IDs come before the view IDs.
	     */
	    public static final int both = 2131623987;
	    public static final int bounce_linearlayout = 2131624110;
	    public static final int bounce_scrollview = 2131624109;
	    public static final int btn_back_main = 2131624163;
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
	    public static final int obsarel_weather_scrollview = 2131623940;
	    public static final int obsarel_weather_toast = 2131623941;
	    public static final int obsarel_weather_view_weather_header_back = 2131624170;
	    public static final int obsarel_weather_view_weather_header_setting = 2131624173;
	    public static final int obsarel_weather_view_weather_location_city = 2131624171;
	    public static final int obsarel_weather_view_weather_title = 2131624172;
	    public static final int current_location_text = 2131624153;
	    public static final int disabled = 2131623988;
	    public static final int error_text = 2131624157;
	    /**
	     * The rotate and flip values are choices for the pull-to-refresh animation style attribute.
	     */
	    public static final int flip = 2131623994;
	    public static final int head = 2131624162;
	    public static final int icon_search = 2131624150;
	    public static final int item_name = 2131624165;
	    public static final int line1 = 2131624151;
	    public static final int line11 = 2131624161;
	    public static final int manualOnly = 2131623989;
	    public static final int option_btn = 2131624190;
	    public static final int option_content = 2131624194;
	    public static final int option_rg = 2131624195;
	    public static final int option_title = 2131624193;
	    public static final int optiondlg_layout = 2131624192;
	    public static final int pullDownFromTop = 2131623990;
	    public static final int pullFromEnd = 2131623991;
	    public static final int pullFromStart = 2131623992;
	    public static final int pullUpFromBottom = 2131623993;
	    public static final int root_city_select = 2131624146;
	    public static final int rotate = 2131623995;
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
	    public static final int setting_temperature_desc_tv = 2131624186;
	    public static final int setting_temperature_layout = 2131624184;
	    public static final int setting_temperature_tv = 2131624185;
	    public static final int setting_title = 2131624147;
	    public static final int setting_weather_city = 2131624183;
	    public static final int setting_wind_speed_layout = 2131624187;
	    public static final int setting_wind_speed_title = 2131624188;
	    public static final int setting_wind_speed_tv = 2131624189;
	    /**
	     * The name really is spelled with three t's; code that looks it up must use this exact
	     * spelling.
	     */
	    public static final int settting_scrollview = 2131624179;
	    public static final int space = 2131624095;
	    public static final int top_layout = 2131624191;
	    public static final int tv_title_bar_text = 2131624164;
	    public static final int weather_ad_button = 2131624091;
	    public static final int weather_ad_description = 2131624094;
	    public static final int weather_ad_icon = 2131624090;
	    public static final int weather_ad_image = 2131624093;
	    public static final int weather_ad_title = 2131624092;
	    /**
	     * The life index image, warning and sport IDs each come in four numbered slots; the IDs go
	     * three apart per slot, but slot IDs should still be read by name, not by adding a step.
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
	    /**
	     * The 5-day extra space ID is lower than the 5-day button ID, so the numeric order differs
	     * from the layout order on screen.
	     */
	    public static final int week_weather_card_button_5day_extra_space = 2131624129;
	    public static final int week_weather_card_button_sep = 2131624131;
	    public static final int week_weather_curveview = 2131624141;
	    /**
	     * Day layouts one to six have consecutive IDs here, yet code should still list them by name,
	     * since a new build can renumber them.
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
	}
	/**
	 * Layout resource IDs given to the inflater; every view ID used in a layout has to exist in R$id.
	 */
	public static final class layout {
	    public static final int obsarel_weather_bottom_layout = 2130968605;
	    public static final int obsarel_weather_card_alert = 2130968606;
	    public static final int obsarel_weather_card_alert_item = 2130968607;
	    public static final int obsarel_weather_card_real_time_weather = 2130968608;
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
	    /**
	     * The horizontal and vertical pull-to-refresh headers are separate layouts; the one chosen
	     * decides which header view is inflated.
	     */
	    public static final int obsarel_weather_pull_to_refresh_header_horizontal = 2130968625;
	    public static final int obsarel_weather_pull_to_refresh_header_vertical = 2130968626;
	    public static final int obsarel_weather_setting_layout = 2130968627;
	    public static final int obsarel_weather_setting_option_item = 2130968628;
	    public static final int obsarel_weather_setting_option_layout = 2130968629;
	    public static final int obsarel_weather_view_daily = 2130968630;
	    public static final int obsarel_weather_view_detail_item = 2130968631;
	    public static final int obsarel_weather_week_weather_single_layout = 2130968632;
	}
	/**
	 * String resource IDs; text is resolved for the active locale when it is read.
	 */
	public static final class string {
	    public static final int obsarel_location_current = 2131230792;
	    public static final int obsarel_location_current_auto = 2131230793;
	    public static final int obsarel_location_not_found_new = 2131230794;
	    public static final int obsarel_location_set_as_auto = 2131230795;
	    public static final int obsarel_not_set = 2131230796;
	    public static final int obsarel_setting_celsius_txt = 2131230797;
	    public static final int obsarel_setting_fahrenheit_txt = 2131230798;
	    public static final int obsarel_string_cmlocker_logo = 2131230799;
	    public static final int obsarel_weather_24_hour = 2131230800;
	    public static final int obsarel_weather_24_hour_now = 2131230801;
	    public static final int obsarel_weather_2nd_page_check_the_network = 2131230802;
	    public static final int obsarel_weather_2nd_page_no_result = 2131230803;
	    public static final int obsarel_weather_2nd_page_searching_the_city = 2131230804;
	    public static final int obsarel_weather_2nd_page_temperature = 2131230805;
	    public static final int obsarel_weather_3nd_page_determinelocation = 2131230806;
	    public static final int obsarel_weather_3nd_page_input_location = 2131230807;
	    public static final int obsarel_weather_3nd_page_locate = 2131230808;
	    public static final int obsarel_weather_7days_last_refresh_day = 2131230809;
	    public static final int obsarel_weather_7days_last_refresh_hour = 2131230810;
	    public static final int obsarel_weather_7days_last_refresh_minute = 2131230811;
	    public static final int obsarel_weather_7days_last_refresh_second = 2131230812;
	    public static final int obsarel_weather_7days_retrieval_failed = 2131230813;
	    public static final int obsarel_weather_7days_today = 2131230814;
	    public static final int obsarel_weather_ad_get = 2131230815;
	    public static final int obsarel_weather_ad_humidity_dry = 2131230816;
	    public static final int obsarel_weather_ad_humidity_dry_cold = 2131230817;
	    public static final int obsarel_weather_ad_humidity_dry_hot = 2131230818;
	    public static final int obsarel_weather_ad_humidity_sauna = 2131230819;
	    public static final int obsarel_weather_ad_humidity_suitable = 2131230820;
	    public static final int obsarel_weather_ad_humidity_water = 2131230821;
	    public static final int obsarel_weather_ad_humidity_wet_cold = 2131230822;
	    public static final int obsarel_weather_ad_tempreture_cold = 2131230823;
	    public static final int obsarel_weather_ad_tempreture_cool = 2131230824;
	    public static final int obsarel_weather_ad_tempreture_hot = 2131230825;
	    public static final int obsarel_weather_ad_tempreture_need_to_protect_for_cold = 2131230826;
	    public static final int obsarel_weather_ad_tempreture_need_to_protect_for_hot = 2131230827;
	    public static final int obsarel_weather_ad_tempreture_warm = 2131230828;
	    public static final int obsarel_weather_ad_uv_do_not_out = 2131230829;
	    public static final int obsarel_weather_ad_uv_need_protect = 2131230830;
	    public static final int obsarel_weather_ad_uv_suitable = 2131230831;
	    public static final int obsarel_weather_ad_weather_detail_feel_like = 2131230832;
	    public static final int obsarel_weather_ad_weather_detail_humidity = 2131230833;
	    public static final int obsarel_weather_ad_weather_detail_uv_index = 2131230834;
	    public static final int obsarel_weather_ad_weather_details = 2131230835;
	    public static final int obsarel_weather_ad_weather_forecast = 2131230836;
	    public static final int obsarel_weather_ad_weather_wind = 2131230837;
	    public static final int obsarel_weather_ad_wind_direction = 2131230838;
	    /**
	     * Wind direction strings run from 0 to 9 in a row; any index outside that range has no string.
	     */
	    public static final int obsarel_weather_ad_wind_from_0 = 2131230839;
	    public static final int obsarel_weather_ad_wind_from_1 = 2131230840;
	    public static final int obsarel_weather_ad_wind_from_2 = 2131230841;
	    public static final int obsarel_weather_ad_wind_from_3 = 2131230842;
	    public static final int obsarel_weather_ad_wind_from_4 = 2131230843;
	    public static final int obsarel_weather_ad_wind_from_5 = 2131230844;
	    public static final int obsarel_weather_ad_wind_from_6 = 2131230845;
	    public static final int obsarel_weather_ad_wind_from_7 = 2131230846;
	    public static final int obsarel_weather_ad_wind_from_8 = 2131230847;
	    public static final int obsarel_weather_ad_wind_from_9 = 2131230848;
	    public static final int obsarel_weather_ad_wind_speed = 2131230849;
	    /**
	     * Alert type strings are named with three-letter codes; keep the code suffix when matching an
	     * alert type to its text.
	     */
	    public static final int obsarel_weather_alert_fir = 2131230850;
	    public static final int obsarel_weather_alert_flo = 2131230851;
	    public static final int obsarel_weather_alert_fog = 2131230852;
	    public static final int obsarel_weather_alert_hea = 2131230853;
	    public static final int obsarel_weather_alert_hur = 2131230854;
	    public static final int obsarel_weather_alert_hww = 2131230855;
	    public static final int obsarel_weather_alert_pub = 2131230856;
	    public static final int obsarel_weather_alert_rec = 2131230857;
	    public static final int obsarel_weather_alert_rep = 2131230858;
	    public static final int obsarel_weather_alert_sew = 2131230859;
	    public static final int obsarel_weather_alert_spe = 2131230860;
	    public static final int obsarel_weather_alert_svr = 2131230861;
	    public static final int obsarel_weather_alert_tor = 2131230862;
	    public static final int obsarel_weather_alert_tow = 2131230863;
	    public static final int obsarel_weather_alert_vol = 2131230864;
	    public static final int obsarel_weather_alert_wat = 2131230865;
	    public static final int obsarel_weather_alert_win = 2131230866;
	    public static final int obsarel_weather_alert_wnd = 2131230867;
	    public static final int obsarel_weather_alert_wrn = 2131230868;
	    public static final int obsarel_weather_card_local_life = 2131230869;
	    public static final int obsarel_weather_card_real_time_weather_pm25 = 2131230870;
	    public static final int obsarel_weather_card_real_time_weather_time_published = 2131230871;
	    public static final int obsarel_weather_card_tips_default = 2131230872;
	    public static final int obsarel_weather_card_tips_tips1 = 2131230873;
	    public static final int obsarel_weather_card_tips_tips1_1 = 2131230874;
	    public static final int obsarel_weather_card_tips_tips1_2 = 2131230875;
	    public static final int obsarel_weather_card_tips_tips1_3 = 2131230876;
	    public static final int obsarel_weather_card_tips_tips2 = 2131230877;
	    public static final int obsarel_weather_card_tips_tips2_1 = 2131230878;
	    public static final int obsarel_weather_card_tips_tips2_2 = 2131230879;
	    public static final int obsarel_weather_card_tips_tips2_3 = 2131230880;
	    public static final int obsarel_weather_card_tips_tips3 = 2131230881;
	    public static final int obsarel_weather_card_tips_tips3_1 = 2131230882;
	    public static final int obsarel_weather_card_tips_tips3_2 = 2131230883;
	    public static final int obsarel_weather_card_tips_tips3_3 = 2131230884;
	    public static final int obsarel_weather_card_tips_tips4 = 2131230885;
	    public static final int obsarel_weather_card_tips_tips4_1 = 2131230886;
	    public static final int obsarel_weather_card_tips_tips4_2 = 2131230887;
	    public static final int obsarel_weather_card_tips_tips4_3 = 2131230888;
	    public static final int obsarel_weather_card_tips_tips4_4 = 2131230889;
	    public static final int obsarel_weather_card_tips_tips5 = 2131230890;
	    public static final int obsarel_weather_card_tips_tips5_1 = 2131230891;
	    public static final int obsarel_weather_card_tips_tips5_2 = 2131230892;
	    public static final int obsarel_weather_card_tips_tips5_3 = 2131230893;
	    public static final int obsarel_weather_card_tips_title = 2131230894;
	    public static final int obsarel_weather_card_today_tomorrow_title = 2131230895;
	    public static final int obsarel_weather_card_today_tomorrow_tomorrow = 2131230896;
	    public static final int obsarel_weather_card_weekly_button_10d = 2131230897;
	    public static final int obsarel_weather_card_weekly_button_5d = 2131230898;
	    public static final int obsarel_weather_desc_big_rain = 2131230899;
	    public static final int obsarel_weather_desc_big_snow = 2131230900;
	    public static final int obsarel_weather_desc_cloudy = 2131230901;
	    public static final int obsarel_weather_desc_dust = 2131230902;
	    public static final int obsarel_weather_desc_fog = 2131230903;
	    public static final int obsarel_weather_desc_freezingrain = 2131230904;
	    public static final int obsarel_weather_desc_hail = 2131230905;
	    public static final int obsarel_weather_desc_haze = 2131230906;
	    public static final int obsarel_weather_desc_lit_rain = 2131230907;
	    public static final int obsarel_weather_desc_lit_snow = 2131230908;
	    public static final int obsarel_weather_desc_mid_rain = 2131230909;
	    public static final int obsarel_weather_desc_mid_snow = 2131230910;
	    public static final int obsarel_weather_desc_overcast = 2131230911;
	    public static final int obsarel_weather_desc_storm = 2131230912;
	    public static final int obsarel_weather_desc_sud_rain = 2131230913;
	    public static final int obsarel_weather_desc_sunny = 2131230914;
	    public static final int obsarel_weather_desc_thu_rain = 2131230915;
	    public static final int obsarel_weather_detail_pressure = 2131230916;
	    public static final int obsarel_weather_detail_pressure_unit = 2131230917;
	    public static final int obsarel_weather_detail_pressure_warming_high = 2131230918;
	    public static final int obsarel_weather_detail_pressure_warming_low = 2131230919;
	    public static final int obsarel_weather_detail_pressure_warming_standard = 2131230920;
	    /**
	     * The domestic alert numbering skips 13, and the text order puts 10 right after 1.
	     */
	    public static final int obsarel_weather_domestic_alert0 = 2131230921;
	    public static final int obsarel_weather_domestic_alert1 = 2131230922;
	    public static final int obsarel_weather_domestic_alert10 = 2131230923;
	    public static final int obsarel_weather_domestic_alert11 = 2131230924;
	    public static final int obsarel_weather_domestic_alert12 = 2131230925;
	    public static final int obsarel_weather_domestic_alert14 = 2131230926;
	    public static final int obsarel_weather_domestic_alert2 = 2131230927;
	    public static final int obsarel_weather_domestic_alert3 = 2131230928;
	    public static final int obsarel_weather_domestic_alert4 = 2131230929;
	    public static final int obsarel_weather_domestic_alert5 = 2131230930;
	    public static final int obsarel_weather_domestic_alert6 = 2131230931;
	    public static final int obsarel_weather_domestic_alert7 = 2131230932;
	    public static final int obsarel_weather_domestic_alert8 = 2131230933;
	    public static final int obsarel_weather_domestic_alert9 = 2131230934;
	    public static final int obsarel_weather_domestic_alert_level1 = 2131230935;
	    public static final int obsarel_weather_domestic_alert_level2 = 2131230936;
	    public static final int obsarel_weather_domestic_alert_level3 = 2131230937;
	    public static final int obsarel_weather_domestic_alert_level4 = 2131230938;
	    public static final int obsarel_weather_life_index_dressing_cloth = 2131230939;
	    public static final int obsarel_weather_life_index_dressing_jack = 2131230940;
	    public static final int obsarel_weather_life_index_dressing_sheep = 2131230941;
	    public static final int obsarel_weather_life_index_dressing_shirt = 2131230942;
	    public static final int obsarel_weather_life_index_dressing_thick_sheep = 2131230943;
	    public static final int obsarel_weather_life_index_dressing_thin_sheep = 2131230944;
	    public static final int obsarel_weather_life_index_dressing_tshirt = 2131230945;
	    public static final int obsarel_weather_life_index_dressing_west = 2131230946;
	    public static final int obsarel_weather_life_index_life = 2131230947;
	    public static final int obsarel_weather_life_index_life_air_control = 2131230948;
	    public static final int obsarel_weather_life_index_life_car_washing = 2131230949;
	    public static final int obsarel_weather_life_index_life_cloth_drying = 2131230950;
	    public static final int obsarel_weather_life_index_life_make_up = 2131230951;
	    public static final int obsarel_weather_life_index_need = 2131230952;
	    public static final int obsarel_weather_life_index_not_need = 2131230953;
	    public static final int obsarel_weather_life_index_not_suitable = 2131230954;
	    public static final int obsarel_weather_life_index_oil = 2131230955;
	    public static final int obsarel_weather_life_index_outdoor = 2131230956;
	    public static final int obsarel_weather_life_index_outdoor_climbing = 2131230957;
	    public static final int obsarel_weather_life_index_outdoor_fishing = 2131230958;
	    public static final int obsarel_weather_life_index_outdoor_jogging = 2131230959;
	    public static final int obsarel_weather_life_index_outdoor_swimming = 2131230960;
	    public static final int obsarel_weather_life_index_sports = 2131230961;
	    public static final int obsarel_weather_life_index_sports_climbing = 2131230962;
	    public static final int obsarel_weather_life_index_sports_fishing = 2131230963;
	    public static final int obsarel_weather_life_index_sports_jogging = 2131230964;
	    public static final int obsarel_weather_life_index_sports_swimming = 2131230965;
	    public static final int obsarel_weather_life_index_suitable = 2131230966;
	    public static final int obsarel_weather_life_index_water = 2131230967;
	    public static final int obsarel_weather_life_index_wet = 2131230968;
	    public static final int obsarel_weather_location_failed = 2131230969;
	    public static final int obsarel_weather_main_layout_location_locating = 2131230970;
	    public static final int obsarel_weather_main_layout_title = 2131230971;
	    public static final int obsarel_weather_news_loading = 2131230972;
	    public static final int obsarel_weather_no_data = 2131230973;
	    public static final int obsarel_weather_notification_delete = 2131230974;
	    public static final int obsarel_weather_notification_entry = 2131230975;
	    /**
	     * This ID is outside the range of the strings around it; find it by name and not by its place
	     * among the others.
	     */
	    public static final int obsarel_weather_sdk_font_icon = 2131231121;
	    public static final int obsarel_weather_sun_drop = 2131230976;
	    public static final int obsarel_weather_sun_rise = 2131230977;
	    public static final int obsarel_weather_to_get_locker = 2131230978;
	    public static final int obsarel_wind_speed_beaufort_unit = 2131230979;
	    public static final int obsarel_wind_speed_km_unit = 2131230980;
	    public static final int obsarel_wind_speed_knots_unit = 2131230981;
	    public static final int obsarel_wind_speed_m_unit = 2131230982;
	    public static final int obsarel_wind_speed_mph_unit = 2131230983;
	    public static final int obsarel_wind_speed_unit = 2131230984;
	}
	/**
	 * Style resource IDs for dialogs and settings items, applied to themes or to views.
	 */
	public static final class style {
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
	}
	/**
	 * Every int array holds attribute IDs in fixed order, and each index constant is a position in
	 * that array, for use with TypedArray lookups.
	 */
	public static final class styleable {
	    /**
	     * Index 5 in CurveView is the curveWidth attribute ID, which matches R$attr.
	     */
	    public static final int CurveView_obsarel_weather_curveWidth = 5;
	    public static final int CurveView_obsarel_weather_pointRadius = 3;
	    /**
	     * The CurveView array has 6 entries, so indices run from 0 to 5; only indices 3, 4 and 5 get
	     * named constants here.
	     */
	    public static final int[] CurveView = new int[]{2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032};
	    public static final int CurveView_obsarel_weather_txtSize = 4;
	    public static final int HollowCircle_obsarel_weather_stokenColor = 3;
	    /**
	     * The HollowCircle array has 4 entries; stokenWidth is at index 2 and stokenColor at index 3,
	     * matching their R$attr IDs.
	     */
	    public static final int[] HollowCircle = new int[]{2130772044, 2130772045, 2130772046, 2130772047};
	    public static final int HollowCircle_obsarel_weather_stokenWidth = 2;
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
	    /**
	     * The PullToRefresh array has 30 entries, indices 0 to 29; for example index 17 holds the
	     * ptrMode ID from R$attr.
	     */
	    public static final int[] PullToRefresh = new int[]{2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103};
	    public static final int PullToRefresh_obsarel_weather_ptrShowIndicator = 18;
	    public static final int StyleTextView_obsarel_weather_font = 1;
	    /**
	     * The font attribute is at index 1 of this two-entry array.
	     */
	    public static final int[] StyleTextView = new int[]{2130772117, 2130772118};
	    public static final int SwipeItemLayout_obsarel_weather_font_layout = 2;
	    /**
	     * The four-entry SwipeItemLayout array puts font_layout at index 2 and swipe_offset at index
	     * 3.
	     */
	    public static final int[] SwipeItemLayout = new int[]{2130772119, 2130772120, 2130772121, 2130772122};
	    public static final int SwipeItemLayout_obsarel_weather_swipe_offset = 3;
	}
}
