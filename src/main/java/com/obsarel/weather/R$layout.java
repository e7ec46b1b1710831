package com.obsarel.weather;

/**
 * Layout resource IDs given to the inflater; every view ID used in a layout has to exist in R$id.
 */
public final class R$layout {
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
