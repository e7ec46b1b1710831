package com.drarivik.screensavernew;

/**
 * Each constant is a resource ID for a style or theme, used by setTheme, by dialog constructors,
 * or as a defStyleRes. An underscore in a name stands for a dot in the resource name, so
 * Theme_Cover_Normal is Theme.Cover.Normal and inherits from Theme.Cover.
 */
public final class R$style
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
