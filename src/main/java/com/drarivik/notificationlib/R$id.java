package com.drarivik.notificationlib;

/**
 * View ids used to find widgets in the guide layouts; each value must be unique and match the
 * resource table.
 */
public final class R$id {
	public static final int app_layout = 2131624407;
	public static final int img_icon = 2131624379;
	public static final int img_locker_service_check = 2131624381;
	public static final int layout_check_d = 2131624378;
	public static final int layout_set_layer_low_ver = 2131624382;
	public static final int layout_set_layer_low_ver_bg = 2131624373;
	public static final int layout_set_layer_low_ver_card = 2131624383;
	public static final int ok = 2131624408;
	public static final int system_guide_layer = 2131624374;
	public static final int system_guide_layer_card = 2131624375;
	public static final int tv_first_show_title = 2131624376;
	public static final int tv_first_subtitle = 2131624380;
	public static final int tv_first_title = 2131624377;
	public static final int tv_low_first_show_title = 2131624384;
	public static final int tv_low_subtitle = 2131624386;
	public static final int tv_low_title = 2131624385;
}
