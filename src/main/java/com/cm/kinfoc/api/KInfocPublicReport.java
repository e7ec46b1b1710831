package com.cm.kinfoc.api;

import android.content.Context;
import android.provider.Settings;

import com.cm.kinfoc.Logger2;
import com.cmcm.common.agent.DeviceInfo;

import java.util.Locale;

/**
 * The public table: its values are the public data sent in front of every report.
 */
public class KInfocPublicReport extends Logger2 {

	public KInfocPublicReport(String tableName) {
		super(tableName);
	}

	/**
	 * The android id, left-padded with zeros to 32 characters.
	 */
	protected String getXaid(Context context) {
		String id = null;
		try {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}
		// %32s pads on the left with spaces, which become zeros. An id longer than 32 characters
		// is kept whole. For example, "abcd" becomes 28 zeros then "abcd".
		return String.format("%1$32s", id != null ? id : "").replace(' ', '0');
	}

	protected String getMcc(Context context) {
		try {
			// Any failure, including an empty result, gives an empty code.
			return DeviceInfo.getMccMnc(context)[0];
		} catch (Exception e) {
			return "";
		}
	}

	protected String getCl() {
		// The language only, for example "en", without the country.
		return Locale.getDefault().getLanguage();
	}

	/**
	 * The version code of the package, 0 when it can't be read.
	 */
	protected int getPackageVersion(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}
}
