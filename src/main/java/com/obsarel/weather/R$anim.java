package com.obsarel.weather;

/**
 * Each constant is a resource ID for an animation resource; pass it to the Android resource APIs
 * instead of hard-coding the number.
 */
public final class R$anim {
    public static final int obsarel_weather_card_weekly_10d_animation_hide = 2131034122;
    public static final int obsarel_weather_card_weekly_10d_animation_show = 2131034123;
    public static final int obsarel_weather_dialog_hide_anim = 2131034124;
    public static final int obsarel_weather_dialog_show_anim = 2131034125;
    public static final int obsarel_weather_setting_dialog_show = 2131034126;
    public static final int obsarel_weather_slow_rotate = 2131034127;
}
