package com.obsarel.weather;

/**
 * Color resource IDs; a name with a hex suffix tells the intended color, but the real value lives
 * in the resource file, so read it from there.
 */
public final class R$color {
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
