/*
 * Parcels a process's pid and name so a list of them can cross a binder call.
 */
package com.alterel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One process of the list that the ICMApi binder hands across processes.
 */
public class ProcessInfo implements Parcelable {
    public int pid;
    public String processName;

    public static final Parcelable.Creator<ProcessInfo> CREATOR = new Parcelable.Creator<ProcessInfo>() {
        @Override
        public ProcessInfo createFromParcel(Parcel in) {
            ProcessInfo info = new ProcessInfo();
            // Fields are read in the order writeToParcel writes them, pid first; both sides must
            // change together or the values shift.
            info.pid = in.readInt();
            info.processName = in.readString();
            return info;
        }

        @Override
        public ProcessInfo[] newArray(int size) {
            return new ProcessInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(processName);
    }
}
