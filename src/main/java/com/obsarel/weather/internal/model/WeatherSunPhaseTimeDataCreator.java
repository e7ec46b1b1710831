/*
 * Recreates WeatherSunPhaseTimeData objects and arrays for Android's Parcelable system.
 * createFromParcel forwards to a helper that calls the Parcel constructor, and newArray to one
 * that allocates an array whose slots start as null.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherSunPhaseTimeDataCreator implements Parcelable.Creator<WeatherSunPhaseTimeData> {

    public WeatherSunPhaseTimeData readSunPhaseTimeData(Parcel in) {
        return new WeatherSunPhaseTimeData(in);
    }

    public WeatherSunPhaseTimeData[] newSunPhaseTimeDataArray(int size) {
        return new WeatherSunPhaseTimeData[size];
    }

    @Override
    public WeatherSunPhaseTimeData createFromParcel(Parcel parcel) {
        return readSunPhaseTimeData(parcel);
    }

    @Override
    public WeatherSunPhaseTimeData[] newArray(int size) {
        return newSunPhaseTimeDataArray(size);
    }
}
