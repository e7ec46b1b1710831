/*
 * Holds one hourly forecast entry made of single ints, int arrays, string arrays and one string,
 * exposed through plain getters and setters and parceled for passing between Android components.
 * writeToParcel and the Parcel constructor move the ten fields in one fixed order, and CREATOR
 * hands unparceling to WeatherHourlyDataCreator.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherHourlyData implements Parcelable {
    private int h;
    private int[] wc;
    private int tm;
    private int tmf;
    private int uvi;
    private int[] wd;
    private int[] ws;
    private String[] mph;
    private String[] kph;
    private String pop;

    public int getH() {
        return h;
    }

    public String[] getKPH() {
        return kph;
    }

    public String[] getMPH() {
        return mph;
    }

    public String getPOP() {
        return pop;
    }

    public int getTM () {
        return tm;
    }

    public int getTMF() {
        return tmf;
    }

    public int getUVI() {
        return uvi;
    }

    /**
     * Array getters return the stored arrays themselves, so a caller that changes an element
     * changes this object too.
     */
    public int[] getWC() {
        return wc;
    }

    public int[] getWD() {
        return wd;
    }

    public int[] getWS() {
        return ws;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setKPH(String[] kph) {
        this.kph = kph;
    }

    public void setMPH(String[] mph) {
        this.mph = mph;
    }

    public void setPOP(String pop) {
        this.pop = pop;
    }

    public void setTM(int tm) {
        this.tm = tm;
    }

    public void setTMF(int tmf) {
        this.tmf = tmf;
    }

    public void setUVI(int uvi) {
        this.uvi = uvi;
    }

    public void setWC(int[] wc) {
        this.wc = wc;
    }

    public void setWD(int[] wd) {
        this.wd = wd;
    }

    public void setWS(int[] ws) {
        this.ws = ws;
    }

    public WeatherHourlyData() {

    }
    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new WeatherHourlyDataCreator();
    /**
     * Order and types must mirror writeToParcel exactly; arrays written as null come back as null
     * from createIntArray and createStringArray.
     */
    public WeatherHourlyData(Parcel parcel) {
        this.h = parcel.readInt();
        this.wc = parcel.createIntArray();
        this.tm = parcel.readInt();
        this.tmf = parcel.readInt();
        this.uvi = parcel.readInt();
        this.wd = parcel.createIntArray();
        this.ws = parcel.createIntArray();
        this.mph = parcel.createStringArray();
        this.kph = parcel.createStringArray();
        this.pop = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)  {
        dest.writeInt(h);
        dest.writeIntArray(wc);
        dest.writeInt(tm);
        dest.writeInt(tmf);
        dest.writeInt(uvi);
        dest.writeIntArray(wd);
        dest.writeIntArray(ws);
        dest.writeStringArray(mph);
        dest.writeStringArray(kph);
        dest.writeString(pop);
    }
}
