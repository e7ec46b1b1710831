package com.drarivik.screensavernew;

/**
 * Each field is an Android resource ID for a drawable. Static final int constants are inlined into
 * the classes that read them, so any code compiled against these values keeps the old numbers
 * until it is recompiled. Never edit a value here by hand: it must match the ID that the packaged
 * resource table holds for the same name. Otherwise, lookups return the wrong image or throw
 * Resources.NotFoundException.
 */
public final class R$drawable
{
  /**
   * The IDs follow the 0xPPTTEEEE layout: package, type, then entry index. For example, 2130837573
   * is 0x7F020045, which means package 0x7F, type 0x02 and entry 0x0045 (69). Every drawable here
   * shares the 0x7F02 prefix, so only the low 16 bits differ between entries.
   */
  public static final int ad_droid_charge = 2130837573;
  public static final int ad_tag = 2130837574;
  public static final int arrow_ad = 2130837575;
  public static final int battery_phase_bg = 2130837576;
  public static final int battery_phase_bg_white = 2130837577;
  public static final int big_ad_button = 2130837578;
  public static final int bluetooth_g = 2130837579;
  public static final int broken_file_icon = 2130837580;
  public static final int business_icon_default = 2130837581;
  public static final int call_2g_g = 2130837582;
  public static final int call_3g_g = 2130837583;
  public static final int call_3g_w = 2130837584;
  public static final int chargeboost_battery_body_img = 2130837585;
  public static final int chargesceern_recommend_mobilephone_ico = 2130837586;
  public static final int circle_bg = 2130837587;
  public static final int cm_guide_notification_style_img = 2130837588;
  public static final int cmlocker_feedback_add_bg = 2130837589;
  public static final int cmlocker_feedback_add_bg_pressed = 2130837590;
  public static final int cmlocker_feedback_add_ico = 2130837591;
  public static final int cmlocker_mian_setting_btn = 2130837592;
  /**
   * The level0 to level5 backgrounds have consecutive IDs, but a caller should still pick them by
   * name, not by adding a level to the level0 ID. The numbering is assigned by the build and is
   * not guaranteed to stay in step with the suffix.
   */
  public static final int obsarel_weather_alert_bg_level0 = 2130837593;
  public static final int obsarel_weather_alert_bg_level1 = 2130837594;
  public static final int obsarel_weather_alert_bg_level2 = 2130837595;
  public static final int obsarel_weather_alert_bg_level3 = 2130837596;
  public static final int obsarel_weather_alert_bg_level4 = 2130837597;
  public static final int obsarel_weather_alert_bg_level5 = 2130837598;
  /**
   * The icon suffixes are sorted as text, not as numbers: icon1 is followed by icon10 to icon16,
   * then icon18, icon19, and icon2 to icon9. There is no icon17. Deriving an ID from a number,
   * such as base plus n, would return the wrong drawable.
   */
  public static final int obsarel_weather_alert_icon1 = 2130837599;
  public static final int obsarel_weather_alert_icon10 = 2130837600;
  public static final int obsarel_weather_alert_icon11 = 2130837601;
  public static final int obsarel_weather_alert_icon12 = 2130837602;
  public static final int obsarel_weather_alert_icon13 = 2130837603;
  public static final int obsarel_weather_alert_icon14 = 2130837604;
  public static final int obsarel_weather_alert_icon15 = 2130837605;
  public static final int obsarel_weather_alert_icon16 = 2130837606;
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
  public static final int common_dialog_bg = 2130837668;
  public static final int common_dialog_bg_botom = 2130837669;
  /**
   * The IDs jump here from 2130837669 to 2130837696. Entry numbers are not contiguous across this
   * class, so code must not count fields or step through IDs to find a drawable.
   */
  public static final int dialog_close_btn = 2130837696;
  public static final int dialog_close_normal = 2130837697;
  public static final int dialog_close_pressed = 2130837698;
  public static final int facebook_star_empty = 2130837699;
  public static final int facebook_star_full = 2130837700;
  public static final int facebook_star_half = 2130837701;
  public static final int feedback_addpicture_selector = 2130837702;
  public static final int game_2d_g = 2130837703;
  public static final int game_3d_g = 2130837704;
  public static final int gps_g = 2130837705;
  public static final int green_btn = 2130837706;
  public static final int green_btn_normal = 2130837707;
  public static final int green_btn_pressed = 2130837708;
  public static final int icon = 2130837709;
  public static final int icon_charge = 2130837710;
  public static final int icon_view_background = 2130837711;
  public static final int internet_3g_g = 2130837712;
  public static final int internet_movie_g = 2130837713;
  public static final int junk_tag_photo_scolled_empty = 2130837714;
  public static final int lc_button_g = 2130837715;
  public static final int locker_battery_bg = 2130837716;
  public static final int locker_battery_big_bady = 2130837717;
  public static final int locker_battery_kill_finish = 2130837718;
  public static final int locker_battery_small_bady = 2130837719;
  public static final int locker_broken_file_icon = 2130837720;
  public static final int locker_btn_bottom = 2130837721;
  public static final int locker_btn_bottom_last = 2130837722;
  public static final int locker_btn_bottom_last_normal = 2130837723;
  public static final int locker_btn_bottom_last_pressed = 2130837724;
  public static final int locker_btn_bottom_normal = 2130837725;
  public static final int locker_btn_bottom_pressed = 2130837726;
  public static final int locker_charge_ic = 2130837727;
  public static final int locker_charging_arrow = 2130837728;
  public static final int locker_charging_big_cycle = 2130837729;
  public static final int locker_charging_big_fast = 2130837730;
  public static final int locker_charging_big_trickle = 2130837731;
  public static final int locker_charging_small_nol_cycle = 2130837732;
  public static final int locker_charging_small_nol_fast = 2130837733;
  public static final int locker_charging_small_nol_trickle = 2130837734;
  public static final int locker_charging_small_sel_cycle = 2130837735;
  public static final int locker_charging_small_sel_fast = 2130837736;
  public static final int locker_charging_small_sel_trickle = 2130837737;
  public static final int locker_guide_gesture_icon = 2130837738;
  public static final int locker_icon_view_background = 2130837739;
  public static final int locker_mark_down_arrow = 2130837740;
  public static final int locker_mask_cover = 2130837741;
  public static final int locker_message_bell_icon = 2130837742;
  public static final int locker_message_guide_icon = 2130837743;
  public static final int locker_message_item_bg = 2130837744;
  public static final int locker_messenger_count_bg = 2130837745;
  public static final int locker_music_guide_icon = 2130837746;
  public static final int locker_recommend_boost_ico = 2130837747;
  public static final int locker_recommend_mobilephone_ico = 2130837748;
  public static final int locker_recommend_rocket_ico = 2130837749;
  public static final int locker_save_power_notification_icon = 2130837750;
  public static final int locker_screenlcok_weather_indicator_img = 2130837751;
  public static final int locker_tag_charge_time_bg = 2130837752;
  public static final int locker_unplug_ic = 2130837753;
  public static final int locker_wallpaper_guide_icon = 2130837754;
  /**
   * Weather icons 00 to 18 happen to have consecutive IDs, 2130837755 to 2130837773. Even so, map
   * a weather code to one of these constants explicitly, not by offset from
   * locker_weather_icon_00, because a change to the resource set can renumber them.
   */
  public static final int locker_weather_icon_00 = 2130837755;
  public static final int locker_weather_icon_01 = 2130837756;
  public static final int locker_weather_icon_02 = 2130837757;
  public static final int locker_weather_icon_03 = 2130837758;
  public static final int locker_weather_icon_04 = 2130837759;
  public static final int locker_weather_icon_05 = 2130837760;
  public static final int locker_weather_icon_06 = 2130837761;
  public static final int locker_weather_icon_07 = 2130837762;
  public static final int locker_weather_icon_08 = 2130837763;
  public static final int locker_weather_icon_09 = 2130837764;
  public static final int locker_weather_icon_10 = 2130837765;
  public static final int locker_weather_icon_11 = 2130837766;
  public static final int locker_weather_icon_12 = 2130837767;
  public static final int locker_weather_icon_13 = 2130837768;
  public static final int locker_weather_icon_14 = 2130837769;
  public static final int locker_weather_icon_15 = 2130837770;
  public static final int locker_weather_icon_16 = 2130837771;
  public static final int locker_weather_icon_17 = 2130837772;
  public static final int locker_weather_icon_18 = 2130837773;
  /**
   * The two failure icons sit right after icon_18. A range check that ends at the icon_18 ID would
   * therefore still be sensitive to renumbering, so use the named constants.
   */
  public static final int locker_weather_icon_location_fail = 2130837774;
  public static final int locker_weather_icon_weather_fail = 2130837775;
  public static final int locker_yellow_tips_close_icon = 2130837776;
  public static final int main_setbtn_selector = 2130837777;
  public static final int message_bell_icon = 2130837778;
  public static final int movies_g = 2130837779;
  public static final int movies_w = 2130837780;
  public static final int native_ad_rating_bar = 2130837781;
  public static final int new_screensaver_install = 2130837782;
  public static final int news_image_default = 2130837783;
  public static final int newscreen_ad_icon = 2130837784;
  public static final int notification_access_button_bg = 2130837785;
  public static final int notification_check_img = 2130837786;
  public static final int notification_guide_bg = 2130837787;
  public static final int notification_guide_circle = 2130837788;
  public static final int notification_guide_hand = 2130837789;
  public static final int notification_secretbox_toggle_button_on = 2130837790;
  public static final int notification_secretbox_toggle_slot_on = 2130837791;
  public static final int play_music_g = 2130837792;
  public static final int power_title = 2130837793;
  /**
   * The IDs jump here from 2130837793 to 2130837796.
   */
  public static final int reading_g = 2130837796;
  public static final int record_video_g = 2130837797;
  public static final int save_power_title_icon = 2130837798;
  public static final int screen_rcmd_locker_button = 2130837799;
  public static final int screen_saver_ad_tag = 2130837800;
  public static final int screensaver_gamebox_bell_1 = 2130837801;
  public static final int screensaver_gamebox_red_dot = 2130837802;
  public static final int setting_more = 2130837803;
  public static final int ss_btn_lock_normal = 2130837804;
  public static final int ss_btn_lock_pressed = 2130837805;
  public static final int ss_btn_lock_selector = 2130837806;
  public static final int ss_charge_ac = 2130837807;
  public static final int swipe_button_bg = 2130837808;
  public static final int swipe_green_button_bg_normal = 2130837809;
  public static final int swipe_green_button_bg_pressed = 2130837810;
  /**
   * The IDs jump here from 2130837810 to 2130837812.
   */
  public static final int take_photos_g = 2130837812;
  /**
   * This field is out of step with the others: its value, 2130837817, is higher than the entries
   * listed after it (2130837813 to 2130837815). Field order in this class says nothing about ID
   * order, so do not assume the values grow from top to bottom.
   */
  public static final int transparent = 2130837817;
  public static final int voice_g = 2130837813;
  public static final int wifi_g = 2130837814;
  public static final int wifi_w = 2130837815;
}
