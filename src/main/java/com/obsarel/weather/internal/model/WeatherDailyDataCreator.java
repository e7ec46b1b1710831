/*
 * Recreates WeatherDailyData objects and arrays for Android's Parcelable system; createFromParcel
 * and newArray delegate to helpers that call the Parcel constructor or allocate an array of nulls.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherDailyDataCreator implements Parcelable.Creator<WeatherDailyData> {

    public WeatherDailyData readDailyData(Parcel in) {
        return new WeatherDailyData(in);
    }

    public WeatherDailyData[] newDailyDataArray(int size) {
        return new WeatherDailyData[size];
    }

    @Override
    public WeatherDailyData createFromParcel(Parcel parcel) {
        return readDailyData(parcel);
    }

    @Override
    public WeatherDailyData[] newArray(int size) {
        return newDailyDataArray(size);
    }
}
