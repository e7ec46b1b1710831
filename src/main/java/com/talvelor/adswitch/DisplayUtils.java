/*
 * Converts between pixel, dp and sp sizes and reports the screen size and a density level, all
 * from one DisplayMetrics read from the shared app context when the class loads. The public
 * converters go through convertUnit, which either hands dp and sp to TypedValue.applyDimension or
 * divides by the metrics' density factors.
 */
package com.talvelor.adswitch;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

public final class DisplayUtils {
	public static DisplayMetrics displayMetrics;
	
	static {
		displayMetrics = ScreenSaverSharedDepend.getSharedInstance().getAppContext().getResources().getDisplayMetrics();
	}

	public static int getScreenWidth() {
		return displayMetrics.widthPixels;
	}
	
	public static int getScreenHeight() {
		return displayMetrics.heightPixels;
	}

	/**
	 * This goes through case 7 of convertUnit, which divides by scaledDensity. For example, 30 px
	 * at scaledDensity 1.5 gives 20, and the int cast drops any fraction.
	 */
	public static int pxToSp(float value) {
		return (int) convertUnit(7, value, displayMetrics);
	}
	
	public static int dpToPx(float value) {
		return (int) convertUnit(TypedValue.COMPLEX_UNIT_DIP, value,displayMetrics);
	}

	/**
	 * Maps densityDpi to a level as follows: up to 120 is 1, up to 160 is 2, up to 240 is 3, up to
	 * 320 is 4 and up to 480 is 5. From 481 to 640 it is 0, above 640 it keeps 6, and zero or
	 * below gives 7.
	 */
	public static int getDensityLevel() {
		int density = 6;
		if (displayMetrics.densityDpi > 240
				&& displayMetrics.densityDpi <= 320) {
			density = 4;
		} else if (displayMetrics.densityDpi > 320 && displayMetrics.densityDpi <= 480) {
			density = 5;
		} else {
			if (displayMetrics.densityDpi > 160
					&& displayMetrics.densityDpi <= 240) {
				density = 3;
			} else if (displayMetrics.densityDpi > 120
					&& displayMetrics.densityDpi <= 160) {
				density = 2;
			} else if (displayMetrics.densityDpi <= 120 && displayMetrics.densityDpi > 0) {
				density = 1;
			} else if (displayMetrics.densityDpi <= 640) {
				density = displayMetrics.densityDpi <= 0 ? 7 : 0;
			}
		}
		return density;
	}

	// 固定返回 12sp 对应的像素值, 参数未使用
	public static int getSmallTextPx(float value) {
		return (int) convertUnit(TypedValue.COMPLEX_UNIT_SP, 12,displayMetrics);
	}

	private static Float sScrHppi;

	// 6: px 转 dp, 7: px 转 sp, 8: 按屏幕高度相对 1280 缩放后的 dp 转 px
	private static float convertUnit(int fromUnit, float value,
			DisplayMetrics metrics) {
		switch (fromUnit) {
		case TypedValue.COMPLEX_UNIT_DIP:
		case TypedValue.COMPLEX_UNIT_SP:
			return TypedValue.applyDimension(
					fromUnit, value, metrics);
		case 6:
			return value / metrics.density;
		case 7:
			return value / metrics.scaledDensity;
		case 8:
			if (sScrHppi == null) {
				// Computed once from the class-level metrics and cached. It equals the screen
				// height in dp divided by 640, so 1920 px at density 3 (640 dp) gives 1.0.
				sScrHppi = (2f * displayMetrics.heightPixels)
						/ (displayMetrics.density * 1280f);
			}
			return TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, value * sScrHppi,
					metrics);
		}
		return 0;
	}
}
