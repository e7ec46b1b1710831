package com.obsarel.weather;

/**
 * Style resource IDs for dialogs and settings items, applied to themes or to views.
 */
public final class R$style {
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
