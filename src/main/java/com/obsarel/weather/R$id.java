package com.obsarel.weather;

/**
 * View ID constants used with findViewById and in layouts; each must stay unique within the
 * layouts that share it.
 */
public final class R$id {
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
