/*
 * Holds two strings, both null until set, and parcels them for passing between Android components.
 * writeToParcel writes sr then ss and the Parcel constructor reads them back in that order, with
 * null surviving the round trip; CREATOR points unparceling at WeatherSunPhaseTimeDataCreator.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherSunPhaseTimeData implements Parcelable {
    private String sr = null;
    private String ss = null;

    public String getSr() {
        return sr;
    }

    public String getSs() {
        return ss;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public WeatherSunPhaseTimeData() {

    }

    public static final Parcelable.Creator CREATOR = new WeatherSunPhaseTimeDataCreator();
    public WeatherSunPhaseTimeData(Parcel parcel) {
        this.sr = parcel.readString();
        this.ss = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sr);
        dest.writeString(ss);
    }
}
