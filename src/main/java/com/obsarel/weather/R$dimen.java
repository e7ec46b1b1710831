package com.obsarel.weather;

/**
 * Dimension resource IDs; the pixel size comes from the resources at runtime, and it can change
 * with screen density.
 */
public final class R$dimen {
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
