package com.obsarel.weather;

/**
 * Drawable resource IDs; the numbered groups like alert icons and alert backgrounds are separate
 * entries and do not make a range you can add an offset to.
 */
public final class R$drawable {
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
