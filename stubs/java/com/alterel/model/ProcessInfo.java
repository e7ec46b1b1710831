package com.alterel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the process entry of the outside service that ICMApi binds to: a process id and
 * name as it crosses the binder in ICMApiStub/ICMApiProxy.
 */
public class ProcessInfo implements Parcelable {
	public int pid;
	public String processName;

	public static final Creator<ProcessInfo> CREATOR = new Creator<ProcessInfo>() {
		@Override
		public ProcessInfo createFromParcel(Parcel in) {
			ProcessInfo info = new ProcessInfo();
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
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pid);
		dest.writeString(processName);
	}
}
