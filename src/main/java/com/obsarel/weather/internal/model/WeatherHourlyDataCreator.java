/*
 * Recreates WeatherHourlyData objects and arrays for Android's Parcelable system; createFromParcel
 * and newArray forward to helpers that call the Parcel constructor or allocate an array of nulls.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherHourlyDataCreator implements Parcelable.Creator<WeatherHourlyData> {
    public WeatherHourlyData readHourlyData(Parcel in) {
        return new WeatherHourlyData(in);
    }

    public WeatherHourlyData[] newHourlyDataArray(int size) {
        return new WeatherHourlyData[size];
    }

    @Override
    public WeatherHourlyData createFromParcel(Parcel parcel) {
        return readHourlyData(parcel);
    }

    @Override
    public WeatherHourlyData[] newArray(int size) {
        return newHourlyDataArray(size);
    }

}
