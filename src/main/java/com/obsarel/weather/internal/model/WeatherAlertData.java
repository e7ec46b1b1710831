/*
 * Carries one weather alert (severity, code, start and end times, headline, description and
 * priority) and lets Android parcel it between components. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR routes unparceling through
 * WeatherAlertDataCreator back into that constructor.
 */
package com.obsarel.weather.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherAlertData implements Parcelable {
    /**
     * Starts at 0 explicitly; the other numeric fields also default to 0 and the strings to null.
     */
    private int severity = 0;
    private int alertCode;
    private long startTime;
    private long endTime;
    private String headline;
    private String description;
    private int priority;

    public int getAlertCode() {
        return alertCode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setAlertCode(int alertCode) {
        this.alertCode = alertCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Android locates this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new WeatherAlertDataCreator();

    public WeatherAlertData() {

    }

    /**
     * Must read in the same order and types as writeToParcel; a Parcel has no field names, so
     * swapping two reads misaligns every later field.
     */
    public WeatherAlertData(Parcel parcel) {
        this.severity = parcel.readInt();
        this.alertCode = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.headline = parcel.readString();
        this.description = parcel.readString();
        this.priority = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(severity);
        dest.writeInt(alertCode);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(headline);
        dest.writeString(description);
        dest.writeInt(priority);
    }
}
