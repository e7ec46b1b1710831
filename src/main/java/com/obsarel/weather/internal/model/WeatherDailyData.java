/*
 * Holds one day's weather: date labels, current and daily weather codes, temperatures, wind speed
 * strings and several optional readings, parceled for passing between Android components. Weather
 * codes are kept as arrays, and only the first element of each is turned into a KWeatherType; the
 * daily type falls back to the current one. writeToParcel and the Parcel constructor handle all
 * sixteen fields in one fixed order, and CREATOR sends unparceling to WeatherDailyDataCreator.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsarel.weather.internal.logic.KWeatherType;

public class WeatherDailyData implements Parcelable {
    private String date;
    private String day;
    /**
     * Only index 0 is consulted by the type getters; further codes are stored and parceled but not
     * interpreted here.
     */
    private int[] weatherCodesNow;
    private int[] weatherCodesToday;
    private int temperatureLow;
    private int temperatureHigh;
    private int temperatureNow;
    /**
     * These readings start at -1 rather than 0; a parcel round trip keeps -1 when no setter ran,
     * so -1 and a real zero stay distinguishable.
     */
    private int pm25 = -1;
    private String kph;
    private String mph;
    private int apparentTemperature;
    private int relativeHumidity = -1;
    private float vkm = -1;
    private int wd = -1;
    private float p_mb = -1;
    private long up = -1;

    public int getApparentTemperature() {
        return apparentTemperature;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getKph() {
        return kph;
    }

    public String getMph() {
        return mph;
    }

    public float getP_mb() {
        return p_mb;
    }

    public int getPm25() {
        return pm25;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public int getTemperatureHigh() {
        return temperatureHigh;
    }

    public int getTemperatureLow() {
        return temperatureLow;
    }

    public int getTemperatureNow() {
        return temperatureNow;
    }

    public final long getUp() {
        return up;
    }

    public float getVkm() {
        return vkm;
    }

    public int getWd() {
        return wd;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes this object
     * too.
     */
    public int[] getWeatherCodesNow() {
        return weatherCodesNow;
    }

    public final int[] getWeatherCodesToday() {
        return weatherCodesToday;
    }

    /**
     * Converts the first current code with KWeatherType.getWeatherType; a null or empty array
     * yields KWeatherType.NONE instead of throwing.
     */
    public KWeatherType getWeatherTypeNow() {
        return (weatherCodesNow != null && weatherCodesNow.length > 0)
                ? KWeatherType.getWeatherType(weatherCodesNow[0] )
                : KWeatherType.NONE;
    }

    /**
     * Same result as getWeatherTypeNow.
     */
    public KWeatherType getWeatherType() {
        return getWeatherTypeNow();
    }

    /**
     * Uses the first daily code when there is one, otherwise falls back to getWeatherTypeNow: with
     * today null and now {7} it returns the type for code 7, and with both missing it returns
     * NONE.
     */
    public KWeatherType getWeatherTypeToday() {
        return (weatherCodesToday != null && weatherCodesToday.length > 0)
                ? KWeatherType.getWeatherType(weatherCodesToday[0] )
                : getWeatherTypeNow();
    }

    public void setApparentTemperature(int apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setKph(String kph) {
        this.kph = kph;
    }

    public void setMph(String mph) {
        this.mph = mph;
    }

    public void setP_mb(float p_mb) {
        this.p_mb = p_mb;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public void setTemperatureHigh(int temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public void setTemperatureLow(int temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public void setTemperatureNow(int temperatureNow) {
        this.temperatureNow = temperatureNow;
    }

    public final void setUp(long up) {
        this.up = up;
    }

    public void setVkm(float vkm) {
        this.vkm = vkm;
    }

    public void setWd(int wd) {
        this.wd = wd;
    }

    public void setWeatherCodesNow(int[] weatherCodesNow) {
        this.weatherCodesNow = weatherCodesNow;
    }

    public final void setWeatherCodesToday(int[] weatherCodesToday) {
        this.weatherCodesToday = weatherCodesToday;
    }

    public WeatherDailyData() {

    }
    /**
     * Android finds this by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new WeatherDailyDataCreator();
    /**
     * Reads in writeToParcel's exact order and types; createIntArray returns null for an array
     * written as null, so unset code arrays survive the round trip as null rather than empty.
     */
    public WeatherDailyData(Parcel parcel) {
        this.date = parcel.readString();
        this.day = parcel.readString();
        this.weatherCodesNow = parcel.createIntArray();
        this.weatherCodesToday = parcel.createIntArray();
        this.temperatureLow = parcel.readInt();
        this.temperatureHigh = parcel.readInt();
        this.temperatureNow = parcel.readInt();
        this.pm25 = parcel.readInt();
        this.kph = parcel.readString();
        this.mph = parcel.readString();
        this.apparentTemperature = parcel.readInt();
        this.relativeHumidity = parcel.readInt();
        this.vkm = parcel.readFloat();
        this.wd = parcel.readInt();
        this.p_mb = parcel.readFloat();
        this.up = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(day);
        dest.writeIntArray(weatherCodesNow);
        dest.writeIntArray(weatherCodesToday);
        dest.writeInt(temperatureLow);
        dest.writeInt(temperatureHigh);
        dest.writeInt(temperatureNow);
        dest.writeInt(pm25);
        dest.writeString(kph);
        dest.writeString(mph);
        dest.writeInt(apparentTemperature);
        dest.writeInt(relativeHumidity);
        dest.writeFloat(vkm);
        dest.writeInt(wd);
        dest.writeFloat(p_mb);
        dest.writeLong(up);
    }
}
