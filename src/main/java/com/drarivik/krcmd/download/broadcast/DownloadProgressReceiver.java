/*
 * Receives download broadcasts, unpacks their progress extras and forwards each one to every
 * ProgressListener in a static list that all receiver instances share. Listeners join and leave
 * through addListener and removeListener, which skip duplicates and absent entries.
 */
package com.drarivik.krcmd.download.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DownloadProgressReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = DownloadProgressReceiver.class
			.getSimpleName();

	/**
	 * Wrapped with Collections.synchronizedList so that single add, remove and contains calls are
	 * serialized.
	 */
	private static List receivers = Collections
			.synchronizedList(new ArrayList());// 监听者

	public static void addListener(ProgressListener l) {
		if (!receivers.contains(l)) {
			receivers.add(l);
		}
	}

	public static void removeListener(ProgressListener l) {
		if (receivers.contains(l)) {
			receivers.remove(l);
		}
	}

	private void notifyProgress(int progress, String pkName, int appid,
			int status) {
		Iterator iter = receivers.iterator();
		while (iter.hasNext()) {
			((ProgressListener) iter.next()).onProgress(progress, pkName, appid,
					status);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			int progress = extras.getInt("progress");
			// A missing "id" falls back to -1 and a missing "pkname" to null, while progress and
			// status read as 0 when absent, which is the getInt default of Bundle.
			int appid = -1;
			if (extras.containsKey("id")) {
				appid = extras.getInt("id");
			}

			String packagename = null;
			if (extras.containsKey("pkname")) {
				packagename = extras.getString("pkname");
			}
			int status = extras.getInt("download_status");
			notifyProgress(progress, packagename, appid, status);
		}
	}
}
