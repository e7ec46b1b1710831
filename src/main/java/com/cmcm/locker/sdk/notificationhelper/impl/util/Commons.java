/*
 * Static helpers for the notification code. The guide show count and guide time are stored as
 * longs in one private SharedPreferences file, and any read that finds nothing or fails returns 0.
 * The class also converts between dp and px, and launches activities in a guarded way that returns
 * false instead of throwing. getBaseContext and getNotificationServiceSettingIntent both switch at
 * API 18 (JELLY_BEAN_MR2).
 */
package com.cmcm.locker.sdk.notificationhelper.impl.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.provider.Settings;

import com.drarivik.notificationlib.notificationhelper.NotificationAccessListener;
import com.drarivik.notificationlib.notificationhelper.NotificationListener;

public final class Commons {
    /**
     * Keys inside the preferences file named by ss_guide_editor.
     */
    public static final String ss_guide_count="ss_guide_count";
    public static final String ss_guide_time="ss_guide_time";
	/**
	 * Name of the private preferences file that holds both guide keys, not an Editor.
	 */
	public static final String ss_guide_editor="ss_guide_editor";
	public static long getGuideShowCount(Context context){
		return getGuideSpByKey(context, ss_guide_editor, ss_guide_count);
	}
	public static void setGuideShowCount(Context context,long count){
		setGudieSpByKey(context,ss_guide_editor,ss_guide_count,count);
	}
	public static long getGuideTime(Context context){
		return getGuideSpByKey(context, ss_guide_editor, ss_guide_time);
	}
	public static void setGuideTime(Context context,long time){
		setGudieSpByKey(context,ss_guide_editor,ss_guide_time,time);
	}
	/**
	 * The int is written with putLong so getGuideSpByKey, which reads with getLong, can read it
	 * back under the same key.
	 */
	public static void setIntValue(Context context,String key ,int value) {
		try {
			Editor editor = context.getSharedPreferences(ss_guide_editor,
					Context.MODE_PRIVATE).edit();
			editor.putLong(key, value);
			// commit writes synchronously and its boolean result is ignored, so a failed write is
			// silent.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The parameter named editor is the preferences file name, and key is the entry inside it.
	 */
	public static void setGudieSpByKey(Context context,String editor,String key,long value){
		try {
			Editor e = context.getSharedPreferences(editor,
					Context.MODE_PRIVATE).edit();
			e.putLong(key, value);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static long getGuideSpByKey(Context context,String editor,String key){
		// Stays 0 when the key is absent or the read throws, so callers cannot tell those cases
		// from a stored 0.
		long value=0;
		try {
			SharedPreferences sp=context.getSharedPreferences(editor,
				Context.MODE_PRIVATE);
			value=sp.getLong(key, 0);
		}catch (Exception e){
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * True whenever the guide time reads as 0, which covers never stored, explicitly stored 0, and
	 * a failed read.
	 */
	public static boolean isFirstIntall(Context context){
		long time=getGuideTime(context);
		if (time==0){
			return true;
		}else{
			return false;
		}
	}
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input. For
        // example, 12dp at density 1.5 gives 18.5, which becomes 18.
        return (int) (dipValue * scale + 0.5f);
    }

    public int px2dip(Context context,float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding. For example, 36px at density 3 gives 12.5,
        // which becomes 12. It is an instance method, so it needs a Commons object.
        return (int) (pxValue / scale + 0.5f);
    }

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        Intent intent = null;
        if (context != null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        return intent;
    }

    /**
     * Returns false for a null context or intent, or when no activity matches. An
     * IllegalArgumentException is printed and the method still returns true.
     */
    public static boolean startActivity(Context context, Intent intent) {
        boolean result = true;
        if (context == null || intent == null) {
            result = false;
        } else {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            	e.printStackTrace();
                result = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean startActivityForResult(Activity activity, Intent intent,
            int requstCode) {
        boolean result = true;
        if (activity == null || intent == null) {
            result = false;
        } else {
            try {

                // Any exception from the launch, not only ActivityNotFoundException, makes this
                // return false.
                activity.startActivityForResult(intent, requstCode);
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    public static Intent getNotificationServiceSettingIntent() {
        Intent intent;
        // From API 18 this opens the notification listener settings screen, and below it the
        // accessibility settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Context getBaseContext() {
        // Up to API 17 this returns the sSelf of NotificationAccessListener, otherwise the sSelf
        // of NotificationListener.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 ? NotificationAccessListener.sSelf : NotificationListener.sSelf;
    }

    public static void openApp(Context context, String packageName) {
        Intent i = getLaunchIntentForPackage(context, packageName);
        if (i != null) {
            // setFlags replaces any flags already on the launch intent rather than adding to them.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(context, i);
        }
    }

}
