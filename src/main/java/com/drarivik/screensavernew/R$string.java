package com.drarivik.screensavernew;

/**
 * Each field is a string resource id for use with Resources.getString or a view's setText. All
 * values follow Android's 0xPPTTEEEE id layout: package byte 0x7F, type byte 0x08, then an entry
 * index. For example, 2131230772 is 0x7F080034, entry 0x34. Every id in this class falls in the
 * 0x7F08xxxx range, from entry 0x34 up to 0x191.
 */
public final class R$string {
	/**
	 * This id sits one below the chain that starts on the next field (2131230773). Read together,
	 * the entries run without a gap from 0x34 onward.
	 */
	public final static int charging_battery_charg = 2131230772;// charging_battery_charg

	/**
	 * This is the root of the longest chain in the class. About two hundred fields further down
	 * are defined as the previous link plus one. Inserting, removing or reordering a field
	 * anywhere in the chain shifts every id after it. Worked values: left_low2 is 2131230774,
	 * left_low3 is 2131230775, low1 is 2131230776, and right_low3 is 2131230781.
	 */
	public final static int charging_battery_disconnect_left_low1 = 2131230773;// charging_battery_disconnect_left_low1
	public final static int charging_battery_disconnect_left_low2 = charging_battery_disconnect_left_low1 + 1;// charging_battery_disconnect_left_low2
	public final static int charging_battery_disconnect_left_low3 = charging_battery_disconnect_left_low2 + 1;// charging_battery_disconnect_left_low3
	public final static int charging_battery_disconnect_low1 = charging_battery_disconnect_left_low3 + 1;// charging_battery_disconnect_low1
	public final static int charging_battery_disconnect_low2 = charging_battery_disconnect_low1 + 1;// charging_battery_disconnect_low2
	public final static int charging_battery_disconnect_low3 = charging_battery_disconnect_low2 + 1;// charging_battery_disconnect_low3
	public final static int charging_battery_disconnect_right_low1 = charging_battery_disconnect_low3 + 1;// charging_battery_disconnect_right_low1
	public final static int charging_battery_disconnect_right_low2 = charging_battery_disconnect_right_low1 + 1;// charging_battery_disconnect_right_low2
	public final static int charging_battery_disconnect_right_low3 = charging_battery_disconnect_right_low2 + 1;// charging_battery_disconnect_right_low3
	/**
	 * This field, killed_speed and top_charged_save have literal values outside the chain. The
	 * chained field two lines down continues from right_low3, not from these. Reordering the
	 * declarations would therefore not change any number.
	 */
	public final static int charging_battery_killed_app = 2131231009;// charging_battery_killed_app
	public final static int charging_battery_killed_speed = 2131231010;// charging_battery_killed_speed
	/**
	 * This continues the chain from right_low3 (2131230781), giving 2131230782. It skips the two
	 * literal ids declared just above. The chain then runs through charging_trickle_tips at
	 * 2131230791.
	 */
	public final static int charging_battery_killing_app = charging_battery_disconnect_right_low3 + 1;// charging_battery_killing_app
	public final static int charging_battery_left = charging_battery_killing_app + 1;// charging_battery_left
	public final static int charging_battery_top_charged = charging_battery_left + 1;// charging_battery_top_charged
	public final static int charging_battery_top_charged_save = 2131231011;// charging_battery_top_charged_save
	public final static int charging_battery_top_charging = charging_battery_top_charged + 1;// charging_battery_top_charging
	public final static int charging_battery_top_des = charging_battery_top_charging + 1;// charging_battery_top_des
	public final static int charging_battery_top_full = charging_battery_top_des + 1;// charging_battery_top_full
	public final static int charging_battery_top_unplug = charging_battery_top_full + 1;// charging_battery_top_unplug
	public final static int charging_cycle_tips = charging_battery_top_unplug + 1;// charging_cycle_tips
	public final static int charging_fast_tips = charging_cycle_tips + 1;// charging_fast_tips
	public final static int charging_trickle_tips = charging_fast_tips + 1;// charging_trickle_tips
	/**
	 * This is a separate id from obsarel_weather_sdk_font_icon (2131231121), even though the names
	 * differ only by prefix. Each one has its own number. This literal also sits between
	 * charging_trickle_tips and obsarel_location_current without breaking their chain.
	 */
	public final static int cm_weather_sdk_font_icon = 2131231012;// cm_weather_sdk_font_icon
	/**
	 * This resumes the chain from charging_trickle_tips (2131230791), giving 2131230792. From
	 * here, each obsarel_* field down to obsarel_weather_card_weekly_button_5d adds one. That covers
	 * 107 fields, ending at 2131230898.
	 */
	public final static int obsarel_location_current = charging_trickle_tips + 1;// obsarel_location_current
	public final static int obsarel_location_current_auto = obsarel_location_current + 1;// obsarel_location_current_auto
	public final static int obsarel_location_not_found_new = obsarel_location_current_auto + 1;// obsarel_location_not_found_new
	public final static int obsarel_location_set_as_auto = obsarel_location_not_found_new + 1;// obsarel_location_set_as_auto
	public final static int obsarel_not_set = obsarel_location_set_as_auto + 1;// obsarel_not_set
	public final static int obsarel_setting_celsius_txt = obsarel_not_set + 1;// obsarel_setting_celsius_txt
	public final static int obsarel_setting_fahrenheit_txt = obsarel_setting_celsius_txt + 1;// obsarel_setting_fahrenheit_txt
	public final static int obsarel_string_cmlocker_logo = obsarel_setting_fahrenheit_txt + 1;// obsarel_string_cmlocker_logo
	public final static int obsarel_weather_24_hour = obsarel_string_cmlocker_logo + 1;// obsarel_weather_24_hour
	public final static int obsarel_weather_24_hour_now = obsarel_weather_24_hour + 1;// obsarel_weather_24_hour_now
	public final static int obsarel_weather_2nd_page_check_the_network = obsarel_weather_24_hour_now + 1;// obsarel_weather_2nd_page_check_the_network
	public final static int obsarel_weather_2nd_page_no_result = obsarel_weather_2nd_page_check_the_network + 1;// obsarel_weather_2nd_page_no_result
	public final static int obsarel_weather_2nd_page_searching_the_city = obsarel_weather_2nd_page_no_result + 1;// obsarel_weather_2nd_page_searching_the_city
	public final static int obsarel_weather_2nd_page_temperature = obsarel_weather_2nd_page_searching_the_city + 1;// obsarel_weather_2nd_page_temperature
	public final static int obsarel_weather_3nd_page_determinelocation = obsarel_weather_2nd_page_temperature + 1;// obsarel_weather_3nd_page_determinelocation
	public final static int obsarel_weather_3nd_page_input_location = obsarel_weather_3nd_page_determinelocation + 1;// obsarel_weather_3nd_page_input_location
	public final static int obsarel_weather_3nd_page_locate = obsarel_weather_3nd_page_input_location + 1;// obsarel_weather_3nd_page_locate
	public final static int obsarel_weather_7days_last_refresh_day = obsarel_weather_3nd_page_locate + 1;// obsarel_weather_7days_last_refresh_day
	public final static int obsarel_weather_7days_last_refresh_hour = obsarel_weather_7days_last_refresh_day + 1;// obsarel_weather_7days_last_refresh_hour
	public final static int obsarel_weather_7days_last_refresh_minute = obsarel_weather_7days_last_refresh_hour + 1;// obsarel_weather_7days_last_refresh_minute
	public final static int obsarel_weather_7days_last_refresh_second = obsarel_weather_7days_last_refresh_minute + 1;// obsarel_weather_7days_last_refresh_second
	public final static int obsarel_weather_7days_retrieval_failed = obsarel_weather_7days_last_refresh_second + 1;// obsarel_weather_7days_retrieval_failed
	public final static int obsarel_weather_7days_today = obsarel_weather_7days_retrieval_failed + 1;// obsarel_weather_7days_today
	public final static int obsarel_weather_ad_get = obsarel_weather_7days_today + 1;// obsarel_weather_ad_get
	public final static int obsarel_weather_ad_humidity_dry = obsarel_weather_ad_get + 1;// obsarel_weather_ad_humidity_dry
	public final static int obsarel_weather_ad_humidity_dry_cold = obsarel_weather_ad_humidity_dry + 1;// obsarel_weather_ad_humidity_dry_cold
	public final static int obsarel_weather_ad_humidity_dry_hot = obsarel_weather_ad_humidity_dry_cold + 1;// obsarel_weather_ad_humidity_dry_hot
	public final static int obsarel_weather_ad_humidity_sauna = obsarel_weather_ad_humidity_dry_hot + 1;// obsarel_weather_ad_humidity_sauna
	public final static int obsarel_weather_ad_humidity_suitable = obsarel_weather_ad_humidity_sauna + 1;// obsarel_weather_ad_humidity_suitable
	public final static int obsarel_weather_ad_humidity_water = obsarel_weather_ad_humidity_suitable + 1;// obsarel_weather_ad_humidity_water
	public final static int obsarel_weather_ad_humidity_wet_cold = obsarel_weather_ad_humidity_water + 1;// obsarel_weather_ad_humidity_wet_cold
	public final static int obsarel_weather_ad_tempreture_cold = obsarel_weather_ad_humidity_wet_cold + 1;// obsarel_weather_ad_tempreture_cold
	public final static int obsarel_weather_ad_tempreture_cool = obsarel_weather_ad_tempreture_cold + 1;// obsarel_weather_ad_tempreture_cool
	public final static int obsarel_weather_ad_tempreture_hot = obsarel_weather_ad_tempreture_cool + 1;// obsarel_weather_ad_tempreture_hot
	public final static int obsarel_weather_ad_tempreture_need_to_protect_for_cold = obsarel_weather_ad_tempreture_hot + 1;// obsarel_weather_ad_tempreture_need_to_protect_for_cold
	public final static int obsarel_weather_ad_tempreture_need_to_protect_for_hot = obsarel_weather_ad_tempreture_need_to_protect_for_cold + 1;// obsarel_weather_ad_tempreture_need_to_protect_for_hot
	public final static int obsarel_weather_ad_tempreture_warm = obsarel_weather_ad_tempreture_need_to_protect_for_hot + 1;// obsarel_weather_ad_tempreture_warm
	public final static int obsarel_weather_ad_uv_do_not_out = obsarel_weather_ad_tempreture_warm + 1;// obsarel_weather_ad_uv_do_not_out
	public final static int obsarel_weather_ad_uv_need_protect = obsarel_weather_ad_uv_do_not_out + 1;// obsarel_weather_ad_uv_need_protect
	public final static int obsarel_weather_ad_uv_suitable = obsarel_weather_ad_uv_need_protect + 1;// obsarel_weather_ad_uv_suitable
	public final static int obsarel_weather_ad_weather_detail_feel_like = obsarel_weather_ad_uv_suitable + 1;// obsarel_weather_ad_weather_detail_feel_like
	public final static int obsarel_weather_ad_weather_detail_humidity = obsarel_weather_ad_weather_detail_feel_like + 1;// obsarel_weather_ad_weather_detail_humidity
	public final static int obsarel_weather_ad_weather_detail_uv_index = obsarel_weather_ad_weather_detail_humidity + 1;// obsarel_weather_ad_weather_detail_uv_index
	public final static int obsarel_weather_ad_weather_details = obsarel_weather_ad_weather_detail_uv_index + 1;// obsarel_weather_ad_weather_details
	public final static int obsarel_weather_ad_weather_forecast = obsarel_weather_ad_weather_details + 1;// obsarel_weather_ad_weather_forecast
	public final static int obsarel_weather_ad_weather_wind = obsarel_weather_ad_weather_forecast + 1;// obsarel_weather_ad_weather_wind
	public final static int obsarel_weather_ad_wind_direction = obsarel_weather_ad_weather_wind + 1;// obsarel_weather_ad_wind_direction
	/**
	 * The ten wind_from ids are consecutive, from wind_from_0 up to wind_from_9. This holds only
	 * while no field is inserted between them in the chain.
	 */
	public final static int obsarel_weather_ad_wind_from_0 = obsarel_weather_ad_wind_direction + 1;// obsarel_weather_ad_wind_from_0
	public final static int obsarel_weather_ad_wind_from_1 = obsarel_weather_ad_wind_from_0 + 1;// obsarel_weather_ad_wind_from_1
	public final static int obsarel_weather_ad_wind_from_2 = obsarel_weather_ad_wind_from_1 + 1;// obsarel_weather_ad_wind_from_2
	public final static int obsarel_weather_ad_wind_from_3 = obsarel_weather_ad_wind_from_2 + 1;// obsarel_weather_ad_wind_from_3
	public final static int obsarel_weather_ad_wind_from_4 = obsarel_weather_ad_wind_from_3 + 1;// obsarel_weather_ad_wind_from_4
	public final static int obsarel_weather_ad_wind_from_5 = obsarel_weather_ad_wind_from_4 + 1;// obsarel_weather_ad_wind_from_5
	public final static int obsarel_weather_ad_wind_from_6 = obsarel_weather_ad_wind_from_5 + 1;// obsarel_weather_ad_wind_from_6
	public final static int obsarel_weather_ad_wind_from_7 = obsarel_weather_ad_wind_from_6 + 1;// obsarel_weather_ad_wind_from_7
	public final static int obsarel_weather_ad_wind_from_8 = obsarel_weather_ad_wind_from_7 + 1;// obsarel_weather_ad_wind_from_8
	public final static int obsarel_weather_ad_wind_from_9 = obsarel_weather_ad_wind_from_8 + 1;// obsarel_weather_ad_wind_from_9
	public final static int obsarel_weather_ad_wind_speed = obsarel_weather_ad_wind_from_9 + 1;// obsarel_weather_ad_wind_speed
	public final static int obsarel_weather_alert_fir = obsarel_weather_ad_wind_speed + 1;// obsarel_weather_alert_fir
	public final static int obsarel_weather_alert_flo = obsarel_weather_alert_fir + 1;// obsarel_weather_alert_flo
	public final static int obsarel_weather_alert_fog = obsarel_weather_alert_flo + 1;// obsarel_weather_alert_fog
	public final static int obsarel_weather_alert_hea = obsarel_weather_alert_fog + 1;// obsarel_weather_alert_hea
	public final static int obsarel_weather_alert_hur = obsarel_weather_alert_hea + 1;// obsarel_weather_alert_hur
	public final static int obsarel_weather_alert_hww = obsarel_weather_alert_hur + 1;// obsarel_weather_alert_hww
	public final static int obsarel_weather_alert_pub = obsarel_weather_alert_hww + 1;// obsarel_weather_alert_pub
	public final static int obsarel_weather_alert_rec = obsarel_weather_alert_pub + 1;// obsarel_weather_alert_rec
	public final static int obsarel_weather_alert_rep = obsarel_weather_alert_rec + 1;// obsarel_weather_alert_rep
	public final static int obsarel_weather_alert_sew = obsarel_weather_alert_rep + 1;// obsarel_weather_alert_sew
	public final static int obsarel_weather_alert_spe = obsarel_weather_alert_sew + 1;// obsarel_weather_alert_spe
	public final static int obsarel_weather_alert_svr = obsarel_weather_alert_spe + 1;// obsarel_weather_alert_svr
	public final static int obsarel_weather_alert_tor = obsarel_weather_alert_svr + 1;// obsarel_weather_alert_tor
	public final static int obsarel_weather_alert_tow = obsarel_weather_alert_tor + 1;// obsarel_weather_alert_tow
	public final static int obsarel_weather_alert_vol = obsarel_weather_alert_tow + 1;// obsarel_weather_alert_vol
	public final static int obsarel_weather_alert_wat = obsarel_weather_alert_vol + 1;// obsarel_weather_alert_wat
	public final static int obsarel_weather_alert_win = obsarel_weather_alert_wat + 1;// obsarel_weather_alert_win
	public final static int obsarel_weather_alert_wnd = obsarel_weather_alert_win + 1;// obsarel_weather_alert_wnd
	public final static int obsarel_weather_alert_wrn = obsarel_weather_alert_wnd + 1;// obsarel_weather_alert_wrn
	public final static int obsarel_weather_card_local_life = obsarel_weather_alert_wrn + 1;// obsarel_weather_card_local_life
	public final static int obsarel_weather_card_real_time_weather_pm25 = obsarel_weather_card_local_life + 1;// obsarel_weather_card_real_time_weather_pm25
	public final static int obsarel_weather_card_real_time_weather_time_published = obsarel_weather_card_real_time_weather_pm25 + 1;// obsarel_weather_card_real_time_weather_time_published
	public final static int obsarel_weather_card_tips_default = obsarel_weather_card_real_time_weather_time_published + 1;// obsarel_weather_card_tips_default
	public final static int obsarel_weather_card_tips_tips1 = obsarel_weather_card_tips_default + 1;// obsarel_weather_card_tips_tips1
	public final static int obsarel_weather_card_tips_tips1_1 = obsarel_weather_card_tips_tips1 + 1;// obsarel_weather_card_tips_tips1_1
	public final static int obsarel_weather_card_tips_tips1_2 = obsarel_weather_card_tips_tips1_1 + 1;// obsarel_weather_card_tips_tips1_2
	public final static int obsarel_weather_card_tips_tips1_3 = obsarel_weather_card_tips_tips1_2 + 1;// obsarel_weather_card_tips_tips1_3
	public final static int obsarel_weather_card_tips_tips2 = obsarel_weather_card_tips_tips1_3 + 1;// obsarel_weather_card_tips_tips2
	public final static int obsarel_weather_card_tips_tips2_1 = obsarel_weather_card_tips_tips2 + 1;// obsarel_weather_card_tips_tips2_1
	public final static int obsarel_weather_card_tips_tips2_2 = obsarel_weather_card_tips_tips2_1 + 1;// obsarel_weather_card_tips_tips2_2
	public final static int obsarel_weather_card_tips_tips2_3 = obsarel_weather_card_tips_tips2_2 + 1;// obsarel_weather_card_tips_tips2_3
	public final static int obsarel_weather_card_tips_tips3 = obsarel_weather_card_tips_tips2_3 + 1;// obsarel_weather_card_tips_tips3
	public final static int obsarel_weather_card_tips_tips3_1 = obsarel_weather_card_tips_tips3 + 1;// obsarel_weather_card_tips_tips3_1
	public final static int obsarel_weather_card_tips_tips3_2 = obsarel_weather_card_tips_tips3_1 + 1;// obsarel_weather_card_tips_tips3_2
	public final static int obsarel_weather_card_tips_tips3_3 = obsarel_weather_card_tips_tips3_2 + 1;// obsarel_weather_card_tips_tips3_3
	public final static int obsarel_weather_card_tips_tips4 = obsarel_weather_card_tips_tips3_3 + 1;// obsarel_weather_card_tips_tips4
	public final static int obsarel_weather_card_tips_tips4_1 = obsarel_weather_card_tips_tips4 + 1;// obsarel_weather_card_tips_tips4_1
	public final static int obsarel_weather_card_tips_tips4_2 = obsarel_weather_card_tips_tips4_1 + 1;// obsarel_weather_card_tips_tips4_2
	public final static int obsarel_weather_card_tips_tips4_3 = obsarel_weather_card_tips_tips4_2 + 1;// obsarel_weather_card_tips_tips4_3
	public final static int obsarel_weather_card_tips_tips4_4 = obsarel_weather_card_tips_tips4_3 + 1;// obsarel_weather_card_tips_tips4_4
	public final static int obsarel_weather_card_tips_tips5 = obsarel_weather_card_tips_tips4_4 + 1;// obsarel_weather_card_tips_tips5
	public final static int obsarel_weather_card_tips_tips5_1 = obsarel_weather_card_tips_tips5 + 1;// obsarel_weather_card_tips_tips5_1
	public final static int obsarel_weather_card_tips_tips5_2 = obsarel_weather_card_tips_tips5_1 + 1;// obsarel_weather_card_tips_tips5_2
	public final static int obsarel_weather_card_tips_tips5_3 = obsarel_weather_card_tips_tips5_2 + 1;// obsarel_weather_card_tips_tips5_3
	public final static int obsarel_weather_card_tips_title = obsarel_weather_card_tips_tips5_3 + 1;// obsarel_weather_card_tips_title
	public final static int obsarel_weather_card_today_tomorrow_title = obsarel_weather_card_tips_title + 1;// obsarel_weather_card_today_tomorrow_title
	public final static int obsarel_weather_card_today_tomorrow_tomorrow = obsarel_weather_card_today_tomorrow_title + 1;// obsarel_weather_card_today_tomorrow_tomorrow
	public final static int obsarel_weather_card_weekly_button_10d = obsarel_weather_card_today_tomorrow_tomorrow + 1;// obsarel_weather_card_weekly_button_10d
	public final static int obsarel_weather_card_weekly_button_5d = obsarel_weather_card_weekly_button_10d + 1;// obsarel_weather_card_weekly_button_5d
	/**
	 * This restarts with a literal 2131230899. That is exactly one past
	 * obsarel_weather_card_weekly_button_5d (2131230898), so the numbering stays contiguous across
	 * the restart.
	 */
	public final static int obsarel_weather_desc_big_rain = 2131230899;// obsarel_weather_desc_big_rain
	/**
	 * The seventeen obsarel_weather_desc_* ids run from 2131230899 (big_rain) to 2131230915
	 * (thu_rain), in the order declared here.
	 */
	public final static int obsarel_weather_desc_big_snow = obsarel_weather_desc_big_rain + 1;// obsarel_weather_desc_big_snow
	public final static int obsarel_weather_desc_cloudy = obsarel_weather_desc_big_snow + 1;// obsarel_weather_desc_cloudy
	public final static int obsarel_weather_desc_dust = obsarel_weather_desc_cloudy + 1;// obsarel_weather_desc_dust
	public final static int obsarel_weather_desc_fog = obsarel_weather_desc_dust + 1;// obsarel_weather_desc_fog
	public final static int obsarel_weather_desc_freezingrain = obsarel_weather_desc_fog + 1;// obsarel_weather_desc_freezingrain
	public final static int obsarel_weather_desc_hail = obsarel_weather_desc_freezingrain + 1;// obsarel_weather_desc_hail
	public final static int obsarel_weather_desc_haze = obsarel_weather_desc_hail + 1;// obsarel_weather_desc_haze
	public final static int obsarel_weather_desc_lit_rain = obsarel_weather_desc_haze + 1;// obsarel_weather_desc_lit_rain
	public final static int obsarel_weather_desc_lit_snow = obsarel_weather_desc_lit_rain + 1;// obsarel_weather_desc_lit_snow
	public final static int obsarel_weather_desc_mid_rain = obsarel_weather_desc_lit_snow + 1;// obsarel_weather_desc_mid_rain
	public final static int obsarel_weather_desc_mid_snow = obsarel_weather_desc_mid_rain + 1;// obsarel_weather_desc_mid_snow
	public final static int obsarel_weather_desc_overcast = obsarel_weather_desc_mid_snow + 1;// obsarel_weather_desc_overcast
	public final static int obsarel_weather_desc_storm = obsarel_weather_desc_overcast + 1;// obsarel_weather_desc_storm
	public final static int obsarel_weather_desc_sud_rain = obsarel_weather_desc_storm + 1;// obsarel_weather_desc_sud_rain
	public final static int obsarel_weather_desc_sunny = obsarel_weather_desc_sud_rain + 1;// obsarel_weather_desc_sunny
	public final static int obsarel_weather_desc_thu_rain = obsarel_weather_desc_sunny + 1;// obsarel_weather_desc_thu_rain
	public final static int obsarel_weather_detail_pressure = obsarel_weather_desc_thu_rain + 1;// obsarel_weather_detail_pressure
	public final static int obsarel_weather_detail_pressure_unit = obsarel_weather_detail_pressure + 1;// obsarel_weather_detail_pressure_unit
	public final static int obsarel_weather_detail_pressure_warming_high = obsarel_weather_detail_pressure_unit + 1;// obsarel_weather_detail_pressure_warming_high
	public final static int obsarel_weather_detail_pressure_warming_low = obsarel_weather_detail_pressure_warming_high + 1;// obsarel_weather_detail_pressure_warming_low
	public final static int obsarel_weather_detail_pressure_warming_standard = obsarel_weather_detail_pressure_warming_low + 1;// obsarel_weather_detail_pressure_warming_standard
	/**
	 * These suffixes are ordered as text, not as numbers: 0, 1, 10, 11, 12, 14, 2 … 9. So alert0
	 * plus n does not give alertn once n is 2 or more. For example, alert2 is alert0 + 6, not
	 * alert0 + 2.
	 */
	public final static int obsarel_weather_domestic_alert0 = obsarel_weather_detail_pressure_warming_standard + 1;// obsarel_weather_domestic_alert0
	public final static int obsarel_weather_domestic_alert1 = obsarel_weather_domestic_alert0 + 1;// obsarel_weather_domestic_alert1
	public final static int obsarel_weather_domestic_alert10 = obsarel_weather_domestic_alert1 + 1;// obsarel_weather_domestic_alert10
	public final static int obsarel_weather_domestic_alert11 = obsarel_weather_domestic_alert10 + 1;// obsarel_weather_domestic_alert11
	public final static int obsarel_weather_domestic_alert12 = obsarel_weather_domestic_alert11 + 1;// obsarel_weather_domestic_alert12
	public final static int obsarel_weather_domestic_alert14 = obsarel_weather_domestic_alert12 + 1;// obsarel_weather_domestic_alert14
	public final static int obsarel_weather_domestic_alert2 = obsarel_weather_domestic_alert14 + 1;// obsarel_weather_domestic_alert2
	public final static int obsarel_weather_domestic_alert3 = obsarel_weather_domestic_alert2 + 1;// obsarel_weather_domestic_alert3
	public final static int obsarel_weather_domestic_alert4 = obsarel_weather_domestic_alert3 + 1;// obsarel_weather_domestic_alert4
	public final static int obsarel_weather_domestic_alert5 = obsarel_weather_domestic_alert4 + 1;// obsarel_weather_domestic_alert5
	public final static int obsarel_weather_domestic_alert6 = obsarel_weather_domestic_alert5 + 1;// obsarel_weather_domestic_alert6
	public final static int obsarel_weather_domestic_alert7 = obsarel_weather_domestic_alert6 + 1;// obsarel_weather_domestic_alert7
	public final static int obsarel_weather_domestic_alert8 = obsarel_weather_domestic_alert7 + 1;// obsarel_weather_domestic_alert8
	public final static int obsarel_weather_domestic_alert9 = obsarel_weather_domestic_alert8 + 1;// obsarel_weather_domestic_alert9
	/**
	 * The four alert level ids are consecutive, from level1 up to level4, each one above the
	 * previous.
	 */
	public final static int obsarel_weather_domestic_alert_level1 = obsarel_weather_domestic_alert9 + 1;// obsarel_weather_domestic_alert_level1
	public final static int obsarel_weather_domestic_alert_level2 = obsarel_weather_domestic_alert_level1 + 1;// obsarel_weather_domestic_alert_level2
	public final static int obsarel_weather_domestic_alert_level3 = obsarel_weather_domestic_alert_level2 + 1;// obsarel_weather_domestic_alert_level3
	public final static int obsarel_weather_domestic_alert_level4 = obsarel_weather_domestic_alert_level3 + 1;// obsarel_weather_domestic_alert_level4
	public final static int obsarel_weather_life_index_dressing_cloth = obsarel_weather_domestic_alert_level4 + 1;// obsarel_weather_life_index_dressing_cloth
	public final static int obsarel_weather_life_index_dressing_jack = obsarel_weather_life_index_dressing_cloth + 1;// obsarel_weather_life_index_dressing_jack
	public final static int obsarel_weather_life_index_dressing_sheep = obsarel_weather_life_index_dressing_jack + 1;// obsarel_weather_life_index_dressing_sheep
	public final static int obsarel_weather_life_index_dressing_shirt = obsarel_weather_life_index_dressing_sheep + 1;// obsarel_weather_life_index_dressing_shirt
	public final static int obsarel_weather_life_index_dressing_thick_sheep = obsarel_weather_life_index_dressing_shirt + 1;// obsarel_weather_life_index_dressing_thick_sheep
	public final static int obsarel_weather_life_index_dressing_thin_sheep = obsarel_weather_life_index_dressing_thick_sheep + 1;// obsarel_weather_life_index_dressing_thin_sheep
	public final static int obsarel_weather_life_index_dressing_tshirt = obsarel_weather_life_index_dressing_thin_sheep + 1;// obsarel_weather_life_index_dressing_tshirt
	public final static int obsarel_weather_life_index_dressing_west = obsarel_weather_life_index_dressing_tshirt + 1;// obsarel_weather_life_index_dressing_west
	public final static int obsarel_weather_life_index_life = obsarel_weather_life_index_dressing_west + 1;// obsarel_weather_life_index_life
	public final static int obsarel_weather_life_index_life_air_control = obsarel_weather_life_index_life + 1;// obsarel_weather_life_index_life_air_control
	public final static int obsarel_weather_life_index_life_car_washing = obsarel_weather_life_index_life_air_control + 1;// obsarel_weather_life_index_life_car_washing
	public final static int obsarel_weather_life_index_life_cloth_drying = obsarel_weather_life_index_life_car_washing + 1;// obsarel_weather_life_index_life_cloth_drying
	public final static int obsarel_weather_life_index_life_make_up = obsarel_weather_life_index_life_cloth_drying + 1;// obsarel_weather_life_index_life_make_up
	public final static int obsarel_weather_life_index_need = obsarel_weather_life_index_life_make_up + 1;// obsarel_weather_life_index_need
	public final static int obsarel_weather_life_index_not_need = obsarel_weather_life_index_need + 1;// obsarel_weather_life_index_not_need
	public final static int obsarel_weather_life_index_not_suitable = obsarel_weather_life_index_not_need + 1;// obsarel_weather_life_index_not_suitable
	public final static int obsarel_weather_life_index_oil = obsarel_weather_life_index_not_suitable + 1;// obsarel_weather_life_index_oil
	public final static int obsarel_weather_life_index_outdoor = obsarel_weather_life_index_oil + 1;// obsarel_weather_life_index_outdoor
	public final static int obsarel_weather_life_index_outdoor_climbing = obsarel_weather_life_index_outdoor + 1;// obsarel_weather_life_index_outdoor_climbing
	public final static int obsarel_weather_life_index_outdoor_fishing = obsarel_weather_life_index_outdoor_climbing + 1;// obsarel_weather_life_index_outdoor_fishing
	public final static int obsarel_weather_life_index_outdoor_jogging = obsarel_weather_life_index_outdoor_fishing + 1;// obsarel_weather_life_index_outdoor_jogging
	public final static int obsarel_weather_life_index_outdoor_swimming = obsarel_weather_life_index_outdoor_jogging + 1;// obsarel_weather_life_index_outdoor_swimming
	public final static int obsarel_weather_life_index_sports = obsarel_weather_life_index_outdoor_swimming + 1;// obsarel_weather_life_index_sports
	public final static int obsarel_weather_life_index_sports_climbing = obsarel_weather_life_index_sports + 1;// obsarel_weather_life_index_sports_climbing
	public final static int obsarel_weather_life_index_sports_fishing = obsarel_weather_life_index_sports_climbing + 1;// obsarel_weather_life_index_sports_fishing
	public final static int obsarel_weather_life_index_sports_jogging = obsarel_weather_life_index_sports_fishing + 1;// obsarel_weather_life_index_sports_jogging
	public final static int obsarel_weather_life_index_sports_swimming = obsarel_weather_life_index_sports_jogging + 1;// obsarel_weather_life_index_sports_swimming
	public final static int obsarel_weather_life_index_suitable = obsarel_weather_life_index_sports_swimming + 1;// obsarel_weather_life_index_suitable
	public final static int obsarel_weather_life_index_water = obsarel_weather_life_index_suitable + 1;// obsarel_weather_life_index_water
	public final static int obsarel_weather_life_index_wet = obsarel_weather_life_index_water + 1;// obsarel_weather_life_index_wet
	public final static int obsarel_weather_location_failed = obsarel_weather_life_index_wet + 1;// obsarel_weather_location_failed
	public final static int obsarel_weather_main_layout_location_locating = obsarel_weather_location_failed + 1;// obsarel_weather_main_layout_location_locating
	public final static int obsarel_weather_main_layout_title = obsarel_weather_main_layout_location_locating + 1;// obsarel_weather_main_layout_title
	public final static int obsarel_weather_news_loading = obsarel_weather_main_layout_title + 1;// obsarel_weather_news_loading
	public final static int obsarel_weather_no_data = obsarel_weather_news_loading + 1;// obsarel_weather_no_data
	public final static int obsarel_weather_notification_delete = obsarel_weather_no_data + 1;// obsarel_weather_notification_delete
	public final static int obsarel_weather_notification_entry = obsarel_weather_notification_delete + 1;// obsarel_weather_notification_entry
	/**
	 * This literal (2131231121) is not part of the chain around it. The next field builds on
	 * obsarel_weather_notification_entry two lines up, not on this one.
	 */
	public final static int obsarel_weather_sdk_font_icon = 2131231121;// obsarel_weather_sdk_font_icon
	/**
	 * notification_entry is 2131230975, so this is 2131230976. The chain then ends at
	 * obsarel_wind_speed_unit with 2131230984.
	 */
	public final static int obsarel_weather_sun_drop = obsarel_weather_notification_entry + 1;// obsarel_weather_sun_drop
	public final static int obsarel_weather_sun_rise = obsarel_weather_sun_drop + 1;// obsarel_weather_sun_rise
	public final static int obsarel_weather_to_get_locker = obsarel_weather_sun_rise + 1;// obsarel_weather_to_get_locker
	/**
	 * The six wind speed unit ids follow one another in this order: beaufort, km, knots, m, mph,
	 * then the plain unit label.
	 */
	public final static int obsarel_wind_speed_beaufort_unit = obsarel_weather_to_get_locker + 1;// obsarel_wind_speed_beaufort_unit
	public final static int obsarel_wind_speed_km_unit = obsarel_wind_speed_beaufort_unit + 1;// obsarel_wind_speed_km_unit
	public final static int obsarel_wind_speed_knots_unit = obsarel_wind_speed_km_unit + 1;// obsarel_wind_speed_knots_unit
	public final static int obsarel_wind_speed_m_unit = obsarel_wind_speed_knots_unit + 1;// obsarel_wind_speed_m_unit
	public final static int obsarel_wind_speed_mph_unit = obsarel_wind_speed_m_unit + 1;// obsarel_wind_speed_mph_unit
	public final static int obsarel_wind_speed_unit = obsarel_wind_speed_mph_unit + 1;// obsarel_wind_speed_unit
	/**
	 * Each cover_weather_desc_* field has its own literal, 2131231013 through 2131231029, one
	 * apart. No expression links them to the obsarel_weather_desc_* ids. The two sets share names
	 * but not numbers: big_rain here is 2131231013, while obsarel_weather_desc_big_rain is
	 * 2131230899.
	 */
	public final static int cover_weather_desc_big_rain = 2131231013;// cover_weather_desc_big_rain
	public final static int cover_weather_desc_big_snow = 2131231014;// cover_weather_desc_big_snow
	public final static int cover_weather_desc_cloudy = 2131231015;// cover_weather_desc_cloudy
	public final static int cover_weather_desc_dust = 2131231016;// cover_weather_desc_dust
	public final static int cover_weather_desc_fog = 2131231017;// cover_weather_desc_fog
	public final static int cover_weather_desc_freezingrain = 2131231018;// cover_weather_desc_freezingrain
	public final static int cover_weather_desc_hail = 2131231019;// cover_weather_desc_hail
	public final static int cover_weather_desc_haze = 2131231020;// cover_weather_desc_haze
	public final static int cover_weather_desc_lit_rain = 2131231021;// cover_weather_desc_lit_rain
	public final static int cover_weather_desc_lit_snow = 2131231022;// cover_weather_desc_lit_snow
	public final static int cover_weather_desc_mid_rain = 2131231023;// cover_weather_desc_mid_rain
	public final static int cover_weather_desc_mid_snow = 2131231024;// cover_weather_desc_mid_snow
	public final static int cover_weather_desc_overcast = 2131231025;// cover_weather_desc_overcast
	public final static int cover_weather_desc_storm = 2131231026;// cover_weather_desc_storm
	public final static int cover_weather_desc_sud_rain = 2131231027;// cover_weather_desc_sud_rain
	public final static int cover_weather_desc_sunny = 2131231028;// cover_weather_desc_sunny
	public final static int cover_weather_desc_thu_rain = 2131231029;// cover_weather_desc_thu_rain
	/**
	 * From here on, most values are written out as literals instead of being chained. Changing one
	 * of them does not move any other field.
	 */
	public final static int enable_notify_hint = 2131231030;// enable_notify_hint
	public final static int guide_later_btn = 2131231031;// guide_later_btn
	public final static int guide_message_notify_description_ex = 2131231032;// guide_message_notify_description_ex
	public final static int guide_message_notify_enable_btn = 2131231033;// guide_message_notify_enable_btn
	public final static int guide_message_notify_enable_toast = 2131231034;// guide_message_notify_enable_toast
	public final static int guide_message_notify_title_ex = 2131231035;// guide_message_notify_title_ex
	/**
	 * Together, this id, the three locker_text_three_step ids and the notification ids that follow
	 * fill the low block from 2131230986 upward. Their order there is guide_notice_text,
	 * three_step_1 to 3, notification_delete, notification_entry, then notify_just_now.
	 */
	public final static int guide_notice_text = 2131230986;// guide_notice_text
	public final static int guide_power_consume_message_1 = 2131231036;// guide_power_consume_message_1
	public final static int guide_power_consume_message_2 = 2131231037;// guide_power_consume_message_2
	public final static int locker_charging_trickle = 2131231038;// locker_charging_trickle
	public final static int locker_charging_trickle_left = 2131231039;// locker_charging_trickle_left
	public final static int locker_first_guide_boost_charging = 2131231040;// locker_first_guide_boost_charging
	public final static int locker_first_guide_charging = 2131231041;// locker_first_guide_charging
	public final static int locker_screen_notify_guide_mark_first_show_sunmary = 2131231042;// locker_screen_notify_guide_mark_first_show_sunmary
	public final static int locker_screen_notify_guide_mark_first_show_sunmary_low_version = 2131231043;// locker_screen_notify_guide_mark_first_show_sunmary_low_version
	public final static int locker_screen_notify_guide_mark_first_show_title = 2131231044;// locker_screen_notify_guide_mark_first_show_title
	public final static int locker_settings_faq = 2131231045;// locker_settings_faq
	public final static int locker_settings_main = 2131231046;// locker_settings_main
	public final static int locker_tag_battery_disconnected_dialog_des = 2131231047;// locker_tag_battery_disconnected_dialog_des
	public final static int locker_tag_battery_disconnected_dialog_ok = 2131231048;// locker_tag_battery_disconnected_dialog_ok
	public final static int locker_tag_battery_reduce_charging_time = 2131231049;// locker_tag_battery_reduce_charging_time
	public final static int locker_tag_battery_time_remaining = 2131231050;// locker_tag_battery_time_remaining
	public final static int locker_tag_bluetooth_module = 2131231051;// locker_tag_bluetooth_module
	public final static int locker_tag_card_speed_up_text = 2131231052;// locker_tag_card_speed_up_text
	public final static int locker_tag_card_speed_up_text_saved = 2131231053;// locker_tag_card_speed_up_text_saved
	public final static int locker_tag_card_speed_up_title = 2131231054;// locker_tag_card_speed_up_title
	public final static int locker_tag_card_speed_up_title_saved = 2131231055;// locker_tag_card_speed_up_title_saved
	public final static int locker_tag_cm_locker_booster_msg_guide_sunmary = 2131231056;// locker_tag_cm_locker_booster_msg_guide_sunmary
	public final static int locker_tag_cm_locker_booster_msg_guide_title = 2131231057;// locker_tag_cm_locker_booster_msg_guide_title
	public final static int locker_tag_cm_locker_msg_guide_download_btn = 2131231058;// locker_tag_cm_locker_msg_guide_download_btn
	public final static int locker_tag_cm_locker_msg_guide_sunmary = 2131231059;// locker_tag_cm_locker_msg_guide_sunmary
	public final static int locker_tag_cm_locker_msg_guide_title = 2131231060;// locker_tag_cm_locker_msg_guide_title
	public final static int locker_tag_gps_module = 2131231061;// locker_tag_gps_module
	public final static int locker_tag_hour = 2131231062;// locker_tag_hour
	public final static int locker_tag_killed_draining_app_result = 2131231063;// locker_tag_killed_draining_app_result
	public final static int locker_tag_main_lay_weather_icon_mask_sunmary = 2131231064;// locker_tag_main_lay_weather_icon_mask_sunmary
	public final static int locker_tag_minute = 2131231065;// locker_tag_minute
	public final static int locker_tag_movie_module = 2131231066;// locker_tag_movie_module
	public final static int locker_tag_msg_notify_guide_subtitle_first = 2131231067;// locker_tag_msg_notify_guide_subtitle_first
	public final static int locker_tag_msg_notify_guide_subtitle_second = 2131231068;// locker_tag_msg_notify_guide_subtitle_second
	public final static int locker_tag_msg_notify_guide_subtitle_third = 2131231069;// locker_tag_msg_notify_guide_subtitle_third
	public final static int locker_tag_music_module = 2131231070;// locker_tag_music_module
	public final static int locker_tag_online_videos_module = 2131231071;// locker_tag_online_videos_module
	public final static int locker_tag_reading_module = 2131231072;// locker_tag_reading_module
	public final static int locker_tag_record_videos_module = 2131231073;// locker_tag_record_videos_module
	public final static int locker_tag_saved = 2131231074;// locker_tag_saved
	public final static int locker_tag_ssn_battery_disconnect_msg_title = 2131231075;// locker_tag_ssn_battery_disconnect_msg_title
	public final static int locker_tag_take_photos_module = 2131231076;// locker_tag_take_photos_module
	public final static int locker_tag_three_d_module = 2131231077;// locker_tag_three_d_module
	public final static int locker_tag_three_g_call_module = 2131231078;// locker_tag_three_g_call_module
	public final static int locker_tag_three_g_network_module = 2131231079;// locker_tag_three_g_network_module
	public final static int locker_tag_two_d_module = 2131231080;// locker_tag_two_d_module
	public final static int locker_tag_two_g_call_module = 2131231081;// locker_tag_two_g_call_module
	public final static int locker_tag_voice_memos_module = 2131231082;// locker_tag_voice_memos_module
	public final static int locker_tag_wifi_module = 2131231083;// locker_tag_wifi_module
	/**
	 * The three step ids are consecutive literals (2131230987 to 2131230989), one per step in
	 * order.
	 */
	public final static int locker_text_three_step_1 = 2131230987;// locker_text_three_step_1
	public final static int locker_text_three_step_2 = 2131230988;// locker_text_three_step_2
	public final static int locker_text_three_step_3 = 2131230989;// locker_text_three_step_3
	public final static int new_message = 2131231084;// new_message
	public final static int notication_access_guide_off = 2131231085;// notication_access_guide_off
	/**
	 * This id (2131230990) starts a short chain. notification_entry is 2131230991 and
	 * notify_just_now is 2131230992. The notify_guide_v_* literals declared between them are not
	 * part of it.
	 */
	public final static int notification_delete = 2131230990;// notification_delete
	public final static int notification_entry = notification_delete + 1;// notification_entry
	public final static int notify_guide_v_btn = 2131231086;// notify_guide_v_btn
	public final static int notify_guide_v_des = 2131231087;// notify_guide_v_des
	public final static int notify_guide_v_title = 2131231088;// notify_guide_v_title
	/**
	 * This chains off notification_entry two fields up, giving 2131230992. The literals in between
	 * do not affect it.
	 */
	public final static int notify_just_now = notification_entry + 1;// notify_just_now
	public final static int notify_mask_guide_title_from_msg_guide = 2131231089;// notify_mask_guide_title_from_msg_guide
	public final static int notify_mask_guide_title_from_msg_guide_low_version = 2131231090;// notify_mask_guide_title_from_msg_guide_low_version
	public final static int notify_mask_guide_title_normal = 2131231091;// notify_mask_guide_title_normal
	public final static int notify_mask_guide_title_normal_low_version = 2131231092;// notify_mask_guide_title_normal_low_version
	public final static int received_new_notice_ex = 2131231093;// received_new_notice_ex
	/**
	 * The three screen_locker_dialog ids run from 2131230993 to 2131230995. They directly follow
	 * notify_just_now (2131230992).
	 */
	public final static int screen_locker_dialog_des = 2131230993;// screen_locker_dialog_des
	public final static int screen_locker_dialog_download = 2131230994;// screen_locker_dialog_download
	public final static int screen_locker_dialog_title = 2131230995;// screen_locker_dialog_title
	public final static int screen_saver_wallpaper_like = 2131231094;// screen_saver_wallpaper_like
	public final static int screen_saver_wallpaper_unlike = 2131231095;// screen_saver_wallpaper_unlike
	/**
	 * Unlike most neighbouring literals, this one lies in the low block at 2131231000, not above
	 * 2131231080.
	 */
	public final static int slide_left_to_view = 2131231000;// slide_left_to_view
	/**
	 * This literal is one above slide_right_detail (2131231096), which is declared at the end of
	 * the class. Declaration order and numeric order differ here.
	 */
	public final static int slide_to_unlock = 2131231097;// slide_to_unlock
	public final static int swipe_guide_mask_enable = 2131231098;// swipe_guide_mask_enable
	public final static int swipe_guide_mask_tips = 2131231099;// swipe_guide_mask_tips
	/**
	 * The five top-level tips ids form their own run: tips1 is 2131231003, tips2 is 2131231004,
	 * tips3 is 2131231005, tips4 is 2131231006, and tips5 is a literal 2131231007. The title
	 * follows at 2131231008. The _n sub-tips use separate literals in the 2131231100 range.
	 */
	public final static int weather_msg_guider_tips1 = 2131231003;// weather_msg_guider_tips1
	public final static int weather_msg_guider_tips1_1 = 2131231100;// weather_msg_guider_tips1_1
	public final static int weather_msg_guider_tips1_2 = 2131231101;// weather_msg_guider_tips1_2
	public final static int weather_msg_guider_tips1_3 = 2131231102;// weather_msg_guider_tips1_3
	/**
	 * This chains off tips1 (2131231003), not off tips1_3 on the line above, giving 2131231004.
	 */
	public final static int weather_msg_guider_tips2 = weather_msg_guider_tips1 + 1;// weather_msg_guider_tips2
	public final static int weather_msg_guider_tips2_1 = 2131231103;// weather_msg_guider_tips2_1
	public final static int weather_msg_guider_tips2_2 = 2131231104;// weather_msg_guider_tips2_2
	public final static int weather_msg_guider_tips2_3 = 2131231105;// weather_msg_guider_tips2_3
	/**
	 * This chains off tips2, giving 2131231005. The sub-tip literals declared in between do not
	 * take part.
	 */
	public final static int weather_msg_guider_tips3 = weather_msg_guider_tips2 + 1;// weather_msg_guider_tips3
	public final static int weather_msg_guider_tips3_1 = 2131231106;// weather_msg_guider_tips3_1
	public final static int weather_msg_guider_tips3_2 = 2131231107;// weather_msg_guider_tips3_2
	public final static int weather_msg_guider_tips3_3 = 2131231108;// weather_msg_guider_tips3_3
	/**
	 * This chains off tips3, giving 2131231006. tips5 below is a literal 2131231007, so it does
	 * not depend on this chain.
	 */
	public final static int weather_msg_guider_tips4 = weather_msg_guider_tips3 + 1;// weather_msg_guider_tips4
	public final static int weather_msg_guider_tips4_1 = 2131231109;// weather_msg_guider_tips4_1
	public final static int weather_msg_guider_tips4_2 = 2131231110;// weather_msg_guider_tips4_2
	public final static int weather_msg_guider_tips4_3 = 2131231111;// weather_msg_guider_tips4_3
	public final static int weather_msg_guider_tips4_4 = 2131231112;// weather_msg_guider_tips4_4
	/**
	 * This is a literal, one above tips4 (2131231006). Moving tips4 in the chain would not move
	 * this id along with it.
	 */
	public final static int weather_msg_guider_tips5 = 2131231007;// weather_msg_guider_tips5
	/**
	 * This chains off tips4_4 (2131231112), giving 2131231113. tips5_2 and tips5_3 follow at
	 * 2131231114 and 2131231115. x_received_notice comes just after at 2131231116, as a separate
	 * literal.
	 */
	public final static int weather_msg_guider_tips5_1 = weather_msg_guider_tips4_4 + 1;// weather_msg_guider_tips5_1
	public final static int weather_msg_guider_tips5_2 = weather_msg_guider_tips5_1 + 1;// weather_msg_guider_tips5_2
	public final static int weather_msg_guider_tips5_3 = weather_msg_guider_tips5_2 + 1;// weather_msg_guider_tips5_3
	public final static int weather_msg_guider_title = 2131231008;// weather_msg_guider_title
	/**
	 * This literal is one past weather_msg_guider_tips5_3 (2131231115). Lengthening that chain
	 * would make the two ids equal.
	 */
	public final static int x_received_notice = 2131231116;// x_received_notice
	/**
	 * This field is declared last, but its value lies between screen_saver_wallpaper_unlike
	 * (2131231095) and slide_to_unlock (2131231097).
	 */
	public final static int slide_right_detail = 2131231096;// slide_right_detail
}
