/*
 * Maps numeric weather codes to enum constants and each constant to a description string resource
 * and an icon code. getWeatherType scans the constants for a matching index and falls back to
 * NONE. Descriptions are resolved from the resource id through either the application context held
 * by PlatformEnvManager or a caller's Context. Icons come from two parallel switches: one decides
 * day or night by comparing an hour with sunrise and sunset hours, the other asks
 * GeoUtils.isNightTime when told to. The description switch and the icon switches group a few
 * constants differently, so editing one grouping does not change the other.
 */
package com.obsarel.weather.internal.logic;

import android.content.Context;

import com.obsarel.weather.R;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.WeatherDisplayUtils;
import com.obsarel.weather.utils.GeoUtils;

/**
 * 天气现象
 */
public enum KWeatherType {

    /**
     * Indexes run from 1 to 72 in declaration order and are the values getWeatherType matches;
     * only NONE is outside that range.
     */
    TORRENTIAL_RAIN(1),

    TORRENTIAL_RAIN_TO_DOWNPOUR(2),

    DOWNPOUR(3),

    DOWNPOUR_TO_RAINSTORM(4),

    RAINSTORM(5),

    RAINSTORM_TO_HEAVY_RAIN(6),

    HEAVY_RAIN(7),

    MODERATE_RAIN_TO_HEAVY_RAIN(8),

    MODERATE_RAIN(9),

    XY_TO_ZY(10),

    XY(11),

    MMY(12),

    DZY(13),

    ZZY(14),

    XZY(15),

    TDLY(16),

    DLY(17),

    ZLY(18),

    XLY(19),

    XXLY(20),

    DLZY(21),

    ZLZY(22),

    XLZY(23),

    WLWY(24),

    YYDDY(25),

    SY(26),

    YXY(27),

    ZY(28),

    DY(29),

    HDY(30),

    YT(31),

    TBYA(32),

    DW(33),

    ZW(34),

    XW(35),

    QSCB(36),

    SCB(37),

    ZDSC(38),

    SLSC(39),

    TDBX(40),

    TDBXTODBX(41),

    DBX(42),

    DBXTOBX(43),

    BX(44),

    BXTODX(45),

    DX(46),

    DXTOZX(47),

    ZX(48),

    XXTOZX(49),

    XX(50),

    LXXX(51),

    DYJX(52),

    ZYJX(53),

    XYJX(54),

    DZX(55),

    ZZX(56),

    XZX(57),

    XXZX(58),

    LJF(59),

    RDFB(60),

    JF(61),

    DMMY(62),

    ZDY(63),

    DDY(64),

    DYX(65),

    DDYBB(66),

    DBB(67),

    ZBB(68),

    XBB(69),

    DLYBB(70),

    ZLYBB(71),

    YM(72),

    /**
     * Returned for any index with no constant, such as 0 or 73. It is the only constant absent
     * from every explicit case below, so it alone reaches the default branches and gets
     * description id 0.
     */
    NONE(-1);

    /**
     * Fixed at construction; getIndex returns it unchanged and getWeatherType compares against it.
     */
    private int mIndex;

    private KWeatherType(int index){
        mIndex = index;
    }

    /**
     * Linear scan over values(), which builds a fresh array on each call. For example 7 returns
     * HEAVY_RAIN, 73 returns NONE, and -1 also returns NONE because that is its own index.
     */
    public static KWeatherType getWeatherType(int index){
        for (KWeatherType type : KWeatherType.values()){
            if (type.mIndex == index){
                return type;
            }
        }
        return NONE;
    }

    public int getIndex(){
        return mIndex;
    }

    /**
     * @return 获取天气描述
     */
    public String getWeatherDesc(){
        // Id 0 comes back only for NONE, so this returns null just for that constant.
        int id = getWeatherDescId();
        if (id != 0) {
            // Requires PlatformEnvManager to already hold an application context when this is
            // called.
            return PlatformEnvManager.getInstance().getApplicationContext().getResources().getString(id);
        } else {
            return null;
        }
    }

    /**
     * Same lookup through the caller's context; a null context yields null rather than falling
     * back to the application context.
     */
    public String getWeatherDesc(Context context){
        if (context != null) {
            int id = getWeatherDescId();
            if (id != 0) {
                return context.getResources().getString(id);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 根据天气代码获取天气描述
     * @return 如果没有找到匹配的天气描述，则返回0
     */
    public int getWeatherDescId(){
        // Each of the 72 indexed constants appears in exactly one case group, so id stays 0 only
        // for NONE.
        int id = 0;
        switch (this) {
            /**
             * 大暴雨
             */
            case TORRENTIAL_RAIN:
            case TORRENTIAL_RAIN_TO_DOWNPOUR:
            case DOWNPOUR:
            case DOWNPOUR_TO_RAINSTORM:
            case RAINSTORM:
            case RAINSTORM_TO_HEAVY_RAIN:
            // DYJX shares the first description group with indexes 1 to 6, while ZYJX and XYJX
            // join the next two groups.
            case DYJX:
                id = R.string.obsarel_weather_desc_big_rain;
                break;
            /**
             * 中雨
             */
            case HEAVY_RAIN:
            case MODERATE_RAIN_TO_HEAVY_RAIN:
            case MODERATE_RAIN:
            case XY_TO_ZY:
            case ZYJX:
                id = R.string.obsarel_weather_desc_mid_rain;
                break;
            /**
             * 小雨
             */
            case XY:
            case MMY:
            case XYJX:
                id = R.string.obsarel_weather_desc_lit_rain;
                break;
            /**
             * 阵雨
             */
            case DZY:
            case ZZY:
            case XZY:
                id = R.string.obsarel_weather_desc_sud_rain;
                break;
            /**
             * 冰雨
             */
            case DMMY:
            case ZDY:
            case DDY:
            case DYX:
                id = R.string.obsarel_weather_desc_freezingrain;
                break;
            /**
             * 冰雹
             */
            case DDYBB:
            case DBB:
            case ZBB:
            case XBB:
            case DLYBB:
            case ZLYBB:
                id = R.string.obsarel_weather_desc_hail;
                break;
            /**
             * 雷阵雨
             */
            case TDLY:
            case DLY:
            case ZLY:
            case XLY:
            case XXLY:
            case DLZY:
            case ZLZY:
            case XLZY:
                id = R.string.obsarel_weather_desc_thu_rain;
                break;
            /**
             * 晴
             */
            case WLWY:
            case YYDDY:
                id = R.string.obsarel_weather_desc_sunny;
                break;
            /**
             * 多云
             */
            case SY:
            case YXY:
            case ZY:
            case DY:
                id = R.string.obsarel_weather_desc_cloudy;
                break;
            /**
             * 阴
             */
            case HDY:
            case YT:
            case TBYA:
                id = R.string.obsarel_weather_desc_overcast;
                break;

            case DW:
            case ZW:
            case XW:
                id = R.string.obsarel_weather_desc_fog;
                break;
            case YM:
                id = R.string.obsarel_weather_desc_haze;
                break;
            // QSCB sits with SCB, ZDSC and SLSC here, but both icon switches group it with LJF,
            // RDFB and JF instead.
            case QSCB:
            case SCB:
            case ZDSC:
            case SLSC:
                id = R.string.obsarel_weather_desc_dust;
                break;
            case LJF:
            case RDFB:
            case JF:
                id = R.string.obsarel_weather_desc_storm;
                break;
            case TDBX:
            case TDBXTODBX:
            case DBX:
            case DBXTOBX:
            case BX:
            case BXTODX:
            case DX:
            case DXTOZX:
                id = R.string.obsarel_weather_desc_big_snow;
                break;
            // ZX and XXTOZX share a separate middle description here, while both icon switches put
            // ZX with the 0xf005 group and XXTOZX with the 0xf004 group.
            case ZX:
            case XXTOZX:
                id = R.string.obsarel_weather_desc_mid_snow;
                break;
            case XX:
            case LXXX:
            case DZX:
            case ZZX:
            case XZX:
            case XXZX:
                id = R.string.obsarel_weather_desc_lit_snow;
                break;
        }

        return id;
    }

    /**
     * 获取当前时间相对应的天气图标
     * @return 天气图标
     */
    public int getWeatherIcon() {
        // Uses the clock-based night test from GeoUtils, not sunrise and sunset hours.
        return getWeatherIcon(true);
    }

    /**
     * 根据当前小时与日出日落时间获取天气图标代码值
     * @param timeOfDay 当前小时
     * @param sunriseTime 日出小时
     * @param sunsetTime 日落小时
     * @return 天气图标代码值
     */
    public int getWeatherIcon(int timeOfDay, int sunriseTime, int sunsetTime) {
        // The starting value is overwritten on every path, because the default case catches
        // whatever the listed cases do not.
        int result = 0xf003;
        switch (this) {
            /**
             * 雾
             */
            case DW:
            case ZW:
            case XW:
                result = 0xf009;
                break;
            /**
             * 冰雹
             */
            case DDYBB:
            case DBB:
            case ZBB:
            case XBB:
            case DLYBB:
            case ZLYBB:
                result = 0xf00c;
                break;
            /**
             * 沙尘暴
             */
            case SCB:
            case ZDSC:
            case SLSC:
                result = 0xf012;
                break;
            /**
             * 飓风
             */
            case QSCB:
            case LJF:
            case RDFB:
            case JF:
                result = 0xf013;
                break;
            /**
             * 雾霾
             */
            case YM:
                result = 0xf00e;
                break;
            /**
             * 阴
             */
            case YT:
            case TBYA:
            case HDY:
                result = 0xf00a;
                break;
            /**
             * 多云
             */
            case DY:
            case SY:
            case YXY:
            case ZY:
                // Daytime means strictly after the sunrise hour and up to and including the sunset
                // hour. With sunrise 6 and sunset 18, hour 6 gets the night code, 7 through 18 the
                // day code, and 19 the night code again. Only this group, the WLWY group, the DZY
                // group and the default use the hours; every other group returns a fixed code.
                if (timeOfDay <= sunsetTime && timeOfDay > sunriseTime) {
                    result = 0xf001;
                } else {
                    result = 0xf011;
                }
                break;
            /**
             * 晴
             */
            case WLWY:
            case YYDDY:
                if (timeOfDay <= sunsetTime && timeOfDay > sunriseTime) {
                    result = 0xf003;
                } else {
                    result = 0xf002;
                }
                break;
            /**
             * 雪
             */
            case TDBX:
            case TDBXTODBX:
            case DBX:
            case DBXTOBX:
            case BX:
            case BXTODX:
            case DX:
            case DXTOZX:
            // ZX is grouped with the heavier snow constants for the icon, unlike the description
            // switch.
            case ZX:
                result = 0xf005;
                break;
            case XX:
            case DZX:
            case ZZX:
            case XZX:
            case XXZX:
            case XXTOZX:
            case LXXX:
                result = 0xf004;
                break;
            /**
             * 阵雨
             */
            case DZY:
            case ZZY:
            case XZY:
                if (timeOfDay <= sunsetTime && timeOfDay > sunriseTime) {
                    result = 0xf008;
                } else {
                    result = 0xf007;
                }
                break;
            /**
             * 雷阵雨
             */
            case TDLY:
            case DLY:
            case ZLY:
            case XLY:
            case XXLY:
            case DLZY:
            case ZLZY:
            case XLZY:
                result = 0xf006;
                break;
            /**
             * 雨
             */
            case TORRENTIAL_RAIN:
            case TORRENTIAL_RAIN_TO_DOWNPOUR:
            case DOWNPOUR:
            case DOWNPOUR_TO_RAINSTORM:
            case RAINSTORM:
            case RAINSTORM_TO_HEAVY_RAIN:
            case DYJX:
            case HEAVY_RAIN:
            case MODERATE_RAIN_TO_HEAVY_RAIN:
            case MODERATE_RAIN:
            case XY_TO_ZY:
            case ZYJX:
                result = 0xf00f;
                break;
            case XY:
            case MMY:
            case XYJX:
                result = 0xf010;
                break;
            /**
             * 冻雨
             */
            case DMMY:
            case ZDY:
            case DDY:
            case DYX:
                result = 0xf00d;
                break;
            // Reached only by NONE, which therefore gets the same day and night codes as WLWY and
            // YYDDY.
            default:
                // 其他类型按昼夜区分
                if (timeOfDay <= sunsetTime && timeOfDay > sunriseTime) {
                    result = 0xf003;
                } else {
                    result = 0xf002;
                }
                break;
        }
        return result;
    }

    /**
     * 根据小时数据与日出日落时间获取天气图标
     * @param hourlyData 小时天气数据
     * @param sunPhaseTimeData 日出日落时间
     * @return 天气图标代码值
     */
    public final int getWeatherIcon(WeatherHourlyData hourlyData, WeatherSunPhaseTimeData sunPhaseTimeData){
        // Both arguments are needed; if either is null the hour-based path is skipped and the
        // clock-based getWeatherIcon() result is returned.
        if (hourlyData != null && sunPhaseTimeData != null){
            String sr = sunPhaseTimeData.getSr();
            String ss = sunPhaseTimeData.getSs();
            // The sunrise and sunset strings become hours through WeatherDisplayUtils.parseHour
            // and are compared with the hourly entry's own hour, not the current clock.
            int sunriseHour = WeatherDisplayUtils.parseHour(sr);
            int sunsetHour = WeatherDisplayUtils.parseHour(ss);
            int curTime = hourlyData.getH();
            return getWeatherIcon(curTime, sunriseHour, sunsetHour);
        } else {
            return this.getWeatherIcon();
        }
    }

    /**
     * @param supportDayNight 是否区分昼夜
     * @return 返回对应KWeatherType的icon图标
     */
    public int getWeatherIcon(boolean supportDayNight) {
        // The starting value is overwritten on every path, as in the hour-based variant; the code
        // pairs per group are the same as there.
        int result = 0xf002;
        switch (this) {
            /**
             * 雾
             */
            case DW:
            case ZW:
            case XW:
                result = 0xf009;
                break;
            /**
             * 冰雹
             */
            case DDYBB:
            case DBB:
            case ZBB:
            case XBB:
            case DLYBB:
            case ZLYBB:
                result = 0xf00c;
                break;
            /**
             * 沙尘暴
             */
            case SCB:
            case ZDSC:
            case SLSC:
                result = 0xf012;
                break;
            /**
             * 飓风
             */
            case QSCB:
            case LJF:
            case RDFB:
            case JF:
                result = 0xf013;
                break;
            /**
             * 雾霾
             */
            case YM:
                result = 0xf00e;
                break;
            /**
             * 阴
             */
            case YT:
            case TBYA:
            case HDY:
                result = 0xf00a;
                break;
            /**
             * 多云
             */
            case DY:
            case SY:
            case YXY:
            case ZY:
                // isNightTime is called only when supportDayNight is true; with false, every
                // day-night group, including the default, returns its day code.
                if (supportDayNight && GeoUtils.isNightTime()) {
                    result = 0xf011;
                } else {
                    result = 0xf001;
                }
                break;
            /**
             * 晴
             */
            case WLWY:
            case YYDDY:
                if (supportDayNight && GeoUtils.isNightTime()) {
                    result = 0xf002;
                } else {
                    result = 0xf003;
                }
                break;
            /**
             * 雪
             */
            case TDBX:
            case TDBXTODBX:
            case DBX:
            case DBXTOBX:
            case BX:
            case BXTODX:
            case DX:
            case DXTOZX:
            // ZX again joins this group, matching the hour-based icon switch rather than the
            // description switch.
            case ZX:
                result = 0xf005;
                break;
            case XX:
            case DZX:
            case ZZX:
            case XZX:
            case XXZX:
            case XXTOZX:
            case LXXX:
                result = 0xf004;
                break;
            /**
             * 阵雨
             */
            case DZY:
            case ZZY:
            case XZY:
                if (supportDayNight && GeoUtils.isNightTime()) {
                    result = 0xf007;
                } else {
                    result = 0xf008;
                }
                break;
            /**
             * 雷阵雨
             */
            case TDLY:
            case DLY:
            case ZLY:
            case XLY:
            case XXLY:
            case DLZY:
            case ZLZY:
            case XLZY:
                result = 0xf006;
                break;
            /**
             * 雨
             */
            case TORRENTIAL_RAIN:
            case TORRENTIAL_RAIN_TO_DOWNPOUR:
            case DOWNPOUR:
            case DOWNPOUR_TO_RAINSTORM:
            case RAINSTORM:
            case RAINSTORM_TO_HEAVY_RAIN:
            case DYJX:
            case HEAVY_RAIN:
            case MODERATE_RAIN_TO_HEAVY_RAIN:
            case MODERATE_RAIN:
            case XY_TO_ZY:
            case ZYJX:
                result = 0xf00f;
                break;
            case XY:
            case MMY:
            case XYJX:
                result = 0xf010;
                break;
            /**
             * 冻雨
             */
            case DMMY:
            case ZDY:
            case DDY:
            case DYX:
                result = 0xf00d;
                break;
            // Reached only by NONE, giving it the same codes as WLWY and YYDDY.
            default:
                // 其他类型按昼夜区分
                if (supportDayNight && GeoUtils.isNightTime()) {
                    result = 0xf002;
                } else {
                    result = 0xf003;
                }
                break;
        }
        return result;
    }
}
