/*
 * Looks up installed apps through PackageManager: labels, icons, launch intents and an installed
 * check. Icons pass through drawableToBitmap, so drawables that are not bitmaps are rendered into
 * one. The getPackageIcon that takes a context reads and fills IConCache, while getAppLabel and
 * the one-argument getPackageIcon use Commons.getBaseContext and skip the cache. A missing package
 * yields null or false rather than an exception.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.List;

public class PackageUtil {

	public static String getAppLabel(String packageName) {
		if (!TextUtils.isEmpty(packageName)) {
			// The context comes from Commons.getBaseContext, chosen by API level, not from the
			// caller.
			Context context = Commons.getBaseContext();
			PackageInfo pi = null;
			try {
				pi = context.getPackageManager().getPackageInfo(packageName, 0);
				if (pi != null) {
					return pi.applicationInfo.loadLabel(
							context.getPackageManager()).toString();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	public static Bitmap getPackageIcon(Context context, String packagename) {
		Bitmap bitmap = null;
		Drawable icon = null;
		if (TextUtils.isEmpty(packagename)) {
			return null;
		} else {
			// A cache hit returns the stored thumbnail directly without querying PackageManager.
			bitmap = IConCache.getInstance(context).getBitmapByCache(
					packagename);
		}
		if (bitmap == null) {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = null;
			try {
				info = pm.getApplicationInfo(packagename,
						PackageManager.GET_META_DATA);
				if (info != null) {
					icon = info.loadIcon(pm);
					if (icon != null) {
						// Non-bitmap icons (vector or adaptive) are drawn onto a new bitmap.
						bitmap = drawableToBitmap(icon);
						// The cache stores a shrunken copy, but this first call returns the
						// full-size bitmap, so later calls for the same package get the smaller
						// thumbnail.
						IConCache.getInstance(context).addToBitmapCache(
								packagename, bitmap);
						return bitmap;
					}
				}

			} catch (PackageManager.NameNotFoundException e) {
			}
			return null;
		}

		return bitmap;

	}

	/**
	 * Builds an explicit launch intent for the first launcher activity of the package. It returns
	 * null if the package is not installed or has no launcher activity.
	 */
	public static Intent getAppIntentWithPackageName(Context context,
			String packageName) {
		PackageManager packageManager = context.getPackageManager();

		PackageInfo foregroundAppPackageInfo = null;
		try {
			foregroundAppPackageInfo = packageManager.getPackageInfo(
					packageName, 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (foregroundAppPackageInfo == null)
			return null;

		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(foregroundAppPackageInfo.packageName);
		List<ResolveInfo> resolveinfoList = null;
		try {
			resolveinfoList = packageManager.queryIntentActivities(
					resolveIntent, 0);
		} catch (Exception e) {
			e.printStackTrace();

		}
		ResolveInfo resolveinfo = null;
		if (resolveinfoList != null && !resolveinfoList.isEmpty()) {
			// When several launcher activities exist, only the first one returned by the query is
			// used.
			resolveinfo = resolveinfoList.get(0);
		}
		if (resolveinfo == null)
			return null;

		String pkgName = resolveinfo.activityInfo.packageName;
		String className = resolveinfo.activityInfo.name;
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName cn = new ComponentName(pkgName, className);
		intent.setComponent(cn);
		return intent;
	}

	public static Bitmap getPackageIcon(String packageName) {
		Drawable icon = null;
		// Only null is rejected here. An empty name reaches getApplicationInfo, throws
		// NameNotFoundException, and ends as null.
		if (packageName == null) {
			return null;
		} else {
			ApplicationInfo info = null;
			try {
				PackageManager pm = Commons.getBaseContext().getPackageManager();
				info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
				if (info != null) {
					icon = info.loadIcon(pm);
					if (icon != null) {
						return drawableToBitmap(icon);
					}
				}
			} catch (NameNotFoundException e) {
			}
		}

		return null;

	}

	public static boolean queryAppInfo(Context context, String packageName) {
		boolean isInstalled = false;
		if (TextUtils.isEmpty(packageName) || context == null) {
			return isInstalled;
		} else {
			try {
				// Installed means getApplicationInfo succeeded; a NameNotFoundException leaves the
				// result false.
				ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(packageName,
						0);
				if (appinfo != null) {
					isInstalled = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return isInstalled;
	}

	private static Bitmap drawableToBitmap(Drawable icon) {
		if (icon instanceof BitmapDrawable) {
			// A BitmapDrawable hands back its own bitmap rather than a newly drawn one.
			return ((BitmapDrawable) icon).getBitmap();
		}
		// getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a natural size,
		// and createBitmap rejects values of zero or less, so both are clamped to at least 1.
		int w = Math.max(1, icon.getIntrinsicWidth());
		int h = Math.max(1, icon.getIntrinsicHeight());
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		icon.setBounds(0, 0, w, h);
		icon.draw(canvas);
		return bmp;
	}

}
