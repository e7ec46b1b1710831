/*
 * Reads the battery level and charger state from the sticky battery broadcast, and corrects levels
 * that some device models report out of range. getBatteryLevel takes the raw level, asks
 * getPluggedState for the charger type and passes both to normalizeLevel. On Motorola devices
 * normalizeLevel may also read sysfs files through readFile. saveLastStatus keeps the last known
 * level and plug state in static fields, and both getters fall back to them when the broadcast
 * can't be read.
 */
package com.drarivik.screensavershared.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.drarivik.screensavershared.dependence.InternalLogHelper;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class BatteryStatusUtil
{
  private static boolean forceCharging = false;
  /**
   * -1 means nothing has been saved yet, and the getters use these fields only when they hold
   * another value.
   */
  private static int lastLevel = -1;
  private static int lastPlugged = -1;
  
  /**
   * Copies the first paramInt chars and drops line breaks, so a sysfs value ending in a newline
   * still parses as a plain number.
   */
  private static void appendFiltered(int paramInt, char[] paramArrayOfChar, StringBuilder paramStringBuilder)
  {
    for (int i = 0; i < paramInt; i++) {
      if ((paramArrayOfChar[i] != '\n') && (paramArrayOfChar[i] != '\r')) {
        paramStringBuilder.append(paramArrayOfChar[i]);
      }
    }
  }
  
  /**
   * Passing a null receiver to registerReceiver registers nothing and only returns the current
   * sticky battery intent, or null if none exists; a missing context or any exception also yields
   * null.
   */
  public static Intent getBatteryIntent()
  {
    Context localContext = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
    Intent localIntent = null;
    if (localContext != null) {
      try
      {
        IntentFilter localIntentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        localIntent = localContext.registerReceiver(null, localIntentFilter);
        return localIntent;
      }
      catch (Exception localException)
      {
        if (InternalLogHelper.isLogOpen()) {
          localException.printStackTrace();
        }
      }
    }
    return null;
  }
  
  public static int getBatteryLevel()
  {
    Context localContext = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
    // Without a saved level, a failed lookup returns 50; a null context makes registerReceiver
    // throw, which ends in the same fallback.
    int i = 50;
    try
    {
      Intent localIntent = localContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int j = localIntent.getIntExtra("level", 50);
      int k = getPluggedState();
      i = normalizeLevel(j, k);
      return i;
    }
    catch (Exception localException)
    {
      if (InternalLogHelper.isLogOpen()) {
        localException.printStackTrace();
      }
      if (lastLevel != -1) {
        i = lastLevel;
      }
    }
    return i;
  }
  
  public static int getPluggedState()
  {
    // 0 means unplugged, which isPlugged relies on; it is also the result when neither a broadcast
    // nor a saved state is available.
    int i = 0;
    Context localContext = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
    if (localContext != null)
    {
      try
      {
        Intent localIntent = localContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (localIntent != null) {
          return localIntent.getIntExtra("plugged", 0);
        }
      }
      catch (Exception localException) {}
    }
    else
    {
      try
      {
        if (InternalLogHelper.isLogOpen()) {
          Log.e("BatteryStatusUtil", "context == null !");
        }
      }
      catch (Exception localException1) {}
    }
    // fall back to the last state saved from a battery broadcast
    if (lastPlugged != -1) {
      i = lastPlugged;
    }
    return i;
  }
  
  public static boolean isPlugged()
  {
    return getPluggedState() != 0;
  }
  
  public static synchronized boolean isForceCharging()
  {
    return forceCharging;
  }
  
  /**
   * Returns the file's text in the default charset without line breaks; after a read error it
   * returns whatever was read so far, possibly nothing.
   */
  private static String readFile(File paramFile)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    FileInputStream localFileInputStream = null;
    char[] arrayOfChar = new char['Ѐ'];
    try
    {
      localFileInputStream = new FileInputStream(paramFile);
      InputStreamReader localInputStreamReader = new InputStreamReader(localFileInputStream);
      for (;;)
      {
        int i = localInputStreamReader.read(arrayOfChar);
        if (i < 0) {
          break;
        }
        appendFiltered(i, arrayOfChar, localStringBuilder);
      }
    }
    catch (IOException localIOException)
    {
      // whatever was read before the error is returned
    }
    finally
    {
      if (localFileInputStream != null) {
        try
        {
          localFileInputStream.close();
        }
        catch (IOException localIOException2) {}
      }
    }
    return localStringBuilder.toString();
  }
  
  public static void resetLastLevel(int paramInt)
  {
    lastLevel = 100;
  }
  
  /**
   * Stores the values that getBatteryLevel and getPluggedState return when the broadcast lookup
   * fails; the third value only appears in the log.
   */
  public static void saveLastStatus(int paramInt1, int paramInt2, int paramInt3)
  {
    lastLevel = paramInt1;
    lastPlugged = paramInt2;
    if (InternalLogHelper.isLogOpen()) {
      Log.d("BatteryStatusUtil", "lastLevel=" + paramInt1 + "&lastPlugged=" + paramInt2 + "&lastStatus=" + paramInt3);
    }
  }
  
  /**
   * Divides only on an exact, case-sensitive model match with a value over 100, so 1000 becomes
   * 100; any other input comes back unchanged.
   */
  public static int scaleLevel(int paramInt)
  {
    if ((Build.MODEL.equals("SCH-i909")) && (paramInt > 100)) {
      return paramInt / 10;
    }
    return paramInt;
  }
  
  public static synchronized boolean setForceCharging(boolean paramBoolean)
  {
    synchronized (BatteryStatusUtil.class)
    {
      forceCharging = paramBoolean;
      return paramBoolean;
    }
  }
  
  /**
   * paramInt1 is the raw broadcast level and paramInt2 the plug state; each branch picks a
   * candidate level, and the tail brings anything over 100 back into range.
   */
  public static int normalizeLevel(int paramInt1, int paramInt2)
  {
    int i = 0;
    String str = Build.MODEL;
    if ((str.equalsIgnoreCase("SCH-i909")) || (str.equalsIgnoreCase("SCH-I535")) || (str.equalsIgnoreCase("SCH-W899")))
    {
      // these models may report the level multiplied by ten
      i = paramInt1 > 100 ? paramInt1 / 10 : paramInt1;
    }
    else if (str.trim().toUpperCase().contains("XT702"))
    {
      i = paramInt1;
    }
    else if (str.trim().toUpperCase().contains("XT907"))
    {
      i = paramInt1;
    }
    else if (str.trim().toUpperCase().contains("XT1058"))
    {
      i = paramInt1;
    }
    else if (str.trim().toUpperCase().contains("XT1080"))
    {
      i = paramInt1;
    }
    else if (Build.MANUFACTURER.equalsIgnoreCase("motorola"))
    {
      // The sysfs counter is used only when it lies in 1..100 and the broadcast level is a
      // multiple of ten: broadcast 60 with file 57 gives 57, while broadcast 63 keeps 63. A
      // non-numeric file makes parseInt throw, and getBatteryLevel catches that.
      File localFile1 = new File("/sys/class/power_supply/battery/charge_counter");
      if (localFile1.exists()) {
        i = Integer.parseInt(readFile(localFile1));
      }
      if (i <= 0)
      {
        File localFile2 = new File("/sys/class/power_supply/battery/capacity");
        if (localFile2.exists()) {
          Integer.parseInt(readFile(localFile2));
        }
      }
      if ((i > 100) || (i <= 0)) {
        i = paramInt1;
      } else if (paramInt1 % 10 != 0) {
        i = paramInt1;
      }
    }
    else
    {
      i = paramInt1;
    }
    // while charging, readings just above 100 are clamped; larger ones are scaled down
    if (i > 100) {
      // Worked cases: 105 while plugged gives 100; 105 unplugged gives 10; 2345 gives 234, then
      // 23.
      if ((paramInt2 != 0) && (i < 110)) {
        i = 100;
      } else {
        do
        {
          i /= 10;
        } while (i > 100);
      }
    }
    return i;
  }
}
