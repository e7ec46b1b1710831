package com.talvelor.adswitch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Screen and text helpers of the cover that DisplayUtils does not hold.
 */
public final class ScreenUtil {

	/**
	 * Height of the system status bar in px, 0 when the system does not name one.
	 */
	public static int getStatusBarHeight(Context context) {
		// Looked up by name in the platform's resources; an id of 0 means the name is absent.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * The launcher icon of an installed package, or null when it is not installed.
	 */
	public static Drawable getAppIcon(Context context, String packageName) {
		try {
			return context.getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Colours the characters from start to end of text.
	 */
	public static Spannable applyColorSpan(String text, int color, int start, int end) {
		SpannableString spannable = new SpannableString(text);
		// start and end must lie within text, or setSpan throws. Text inserted at either edge
		// later stays uncoloured.
		spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}
}
