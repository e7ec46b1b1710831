/*
 * Static helpers that query Android system services and the package manager for screen and
 * keyguard state, browser and home-launcher packages, the SIM operator, the Android ID and the
 * version code. isLockScreenShowing and logState share a private home check: it collects the
 * package of every HOME-category activity and asks ScreenSaverUtils whether any of them is on top.
 * Several methods catch exceptions and return null, an empty or partial list, an empty string or
 * -1 instead of throwing.
 */
package com.drarivik.screensavershared.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SystemUtils {
  private static final HashSet excludedPackages = new HashSet();

  static {
	  excludedPackages.add("com.jiubang.goscreenlock");
	  excludedPackages.add("com.miui.home");
	  excludedPackages.add("jp.naver.line.android");
  }

  /**
   * Returns null for a null context or package name, or when the package manager lookup throws,
   * for example for a package that is not installed.
   */
  public static PackageInfo getPackageInfo3(final Context context, final String s) {
    PackageInfo packageInfo = null;
    if (context != null && s != null) {
      try {
        packageInfo = context.getPackageManager().getPackageInfo(s, 256);
      }
      catch (Exception ex) {
        return null;
      }
    }
    return packageInfo;
  }

  public static boolean isScreenSaverEnabled2() {
	    return ScreenSaverSharedDepend.getSharedInstance().isScreenSaverEnabled();
  }

  public static boolean isScreenOn2(Context context) {
    return ((PowerManager)context.getSystemService("power")).isScreenOn();
  }
  
  /**
   * Builds one multi-line debug message only when internal logging is open. The alarm-clock entry
   * is negated, so it reads true when neither desk clock package is on top.
   */
  public static void logState(Context context) {
	  KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
	  if(ScreenSaverSharedDepend.getSharedInstance().isInternalLogOpen()){
	      MLog.d("ScreenSaverSharedDepend", new StringBuilder("doCommonShowCheck in process: ").append(Process.myPid()).append("\n").append("isScreenSaverEnabled(): ").append(ScreenSaverSharedDepend.getSharedInstance().isScreenSaverEnabled()).append("\n").append("Utils.isScreenOn(mContext): ").append(isScreenOn2(context)).append("\n").append("!Utils.isTopAppAlarmClock(mContext): ").append(!(ScreenSaverUtils.isAnyAppOnTop(context, new String[] {"com.android.deskclock", "com.google.android.deskclock"}))).append("\n").append("keyguardManager.inKeyguardRestrictedInputMode() || Utils.isHome(mContext) || isTopNullActivity : ").append(keyguardManager.inKeyguardRestrictedInputMode()).append(" || ").append(isOnHomeScreen(context)).append(" || ").append(isTopActivity(context, "com.drarivik.screensaverold.ScreenSaverNullActivity")).toString());
	    }
  }
    
  /**
   * Reads only the most recent running task. If getRunningTasks throws or returns an empty list,
   * the answer is false.
   */
  private static boolean isTopActivity(Context context, String activity)
  {
    boolean result = false;
    ActivityManager activityManager = (ActivityManager)context.getApplicationContext().getSystemService("activity");
    List taskInfo = null;
    try {
      taskInfo = activityManager.getRunningTasks(1);
    }
    catch (Exception e) {
    }

    if (taskInfo != null && taskInfo.size() > 0) {
      ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo)taskInfo.get(0);
      return TextUtils.equals(activity, task.topActivity.getClassName());
    }
    return result;
  }

  /**
   * Always false while the screen is off. With the screen on, it is true if the keyguard restricts
   * input or a home launcher is the top app.
   */
  public static boolean isLockScreenShowing(Context context) {
    KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");

    if (isScreenOn2(context)) {
      return keyguardManager.inKeyguardRestrictedInputMode() || isOnHomeScreen(context);
    }

    return false;
  }
  
  /**
   * Resolves activities for a BROWSABLE VIEW intent on an http URL and returns the packages that
   * rank like the first match.
   */
  public static List getBrowserPackages(Context context){
        List results = new ArrayList();
    	try {
    	  PackageManager pm = context.getPackageManager();
    	  Intent intent = new Intent("android.intent.action.VIEW"); 
    	  intent.addCategory("android.intent.category.BROWSABLE"); 
    	  intent.setData(Uri.parse("http://www.google.com/")); 
    	  List  browsers = pm.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY); 
    	  // The first resolved activity is the reference; with no matches, get(0) throws and the
    	  // catch returns the empty list.
    	  ResolveInfo ri = (ResolveInfo)browsers.get(0);
    	  Iterator browserIterator = browsers.iterator();
    	  ResolveInfo info;
    	  while(browserIterator.hasNext()){
    		  info = (ResolveInfo)browserIterator.next();
    		  // Example: if the reference has priority 0 and isDefault true, another entry with
    		  // priority 0 and isDefault true is added, while one with priority 1 is not.
    		  if((ri.priority==info.priority) && ri.isDefault==info.isDefault){
    			  if(info.activityInfo!=null){
    				  results.add(info.activityInfo.packageName);
    			  }
    			
    		  }else{
    			  browsers.remove(info);
    		  }
    	  }
    	}catch(Exception e){
    		// On any exception, the packages gathered so far are returned.
    		e.printStackTrace();
    	}
      return results;
  }

  /**
   * Example: an operator code of "310260" gives "310". A null context, or an operator string that
   * is null or shorter than three characters, gives null.
   */
  public static String getSimOperatorPrefix(Context context) {
	String result = null;
	
	if(context == null) return result;
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
    String simOperator = telephonyManager.getSimOperator();
    if(simOperator!=null && simOperator.length()>=3){
    	result = simOperator.substring(0, 3);
    }
    return result;
  }
  
  
 /**
  * Reads the android_id key through Settings.System and returns the empty string if the read
  * throws.
  */
 public static String getAndroidId(Context context) {
	    String Android_Id = "";
	    try {
	        Android_Id = Settings.System.getString(context.getContentResolver(), "android_id");
	    } catch (Exception e) {
	    }
	    return Android_Id;
	}

  /**
   * The component is built from the context itself, so the lookup targets the context's own
   * package; -1 means the lookup failed.
   */
  public static int getVersionCode(Context context) {
	    ComponentName comp = new ComponentName(context, context.getClass());
	    try {
	        PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
	        return pinfo.versionCode;
	    } catch (Exception e) {
	    }
	    return -1;
	}

  /**
   * True when ScreenSaverUtils.isTopApp finds one of the home-launcher packages on top.
   */
  private static boolean isOnHomeScreen(Context context)
  {
    return ScreenSaverUtils.isTopApp(context, getHomePackages(context));
  }

  /**
   * Collects the package of every activity that resolves MAIN with the HOME category; on an
   * exception, the list built so far is returned.
   */
  private static List getHomePackages(Context context) {
    List homeList = new ArrayList();
    try {
      PackageManager packageManager = context.getPackageManager();
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.HOME");
      List resolveInfo = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);

      Iterator iterator = resolveInfo.iterator();
      while (iterator.hasNext()) {
        ResolveInfo ri = (ResolveInfo)iterator.next();
        homeList.add(ri.activityInfo.packageName);
      }
    }
    catch (Exception e) {
      return homeList;
    }
    return homeList;
  }
}
