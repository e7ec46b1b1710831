/*
 * Builds WeatherAlertData instances and arrays for Android's Parcelable machinery; the two
 * interface methods forward to helpers that call the Parcel constructor or allocate an array.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherAlertDataCreator implements Parcelable.Creator<WeatherAlertData> {

    public WeatherAlertData readAlertData(Parcel in) {
        return new WeatherAlertData(in);
    }

    public WeatherAlertData[] newAlertDataArray(int size) {
        return new WeatherAlertData[size];
    }

    @Override
    public WeatherAlertData createFromParcel(Parcel parcel) {
        return readAlertData(parcel);
    }

    @Override
    public WeatherAlertData[] newArray(int size) {
        return newAlertDataArray(size);
    }
}
