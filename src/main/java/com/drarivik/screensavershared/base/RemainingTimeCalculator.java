/*
 * Estimates the remaining charge time from the stored charge stage, the current level and the
 * charger type, then saves the estimate through setRemainLength. The base time stays in static
 * fields between calls.
 */
package com.drarivik.screensavershared.base;

import android.content.Context;
import android.util.Log;

import com.drarivik.screensavershared.dependence.InternalLogHelper;

public final class RemainingTimeCalculator
{
  private static float baseTime = 0.0F;
  private static volatile boolean ready = false;
  private static float remainTime = 0.0F;
  private static float stageLimit = 0.0F;
  
  public static float getRemainingTime(Context paramContext)
  {
    float f = 0.0F;
    BatteryConfigManager localBatteryConfigManager = BatteryConfigManager.getInstance(paramContext);
    int i = localBatteryConfigManager.getBatteryStatus(0);
    int j = BatteryStatusUtil.getBatteryLevel();
    int k = BatteryStatusUtil.getPluggedState();
    // default estimate per charger type (1 = AC, 2 = USB), replaced by the stored one when plausible
    if (k == 1)
    {
      baseTime = 130.0F;
      stageLimit = localBatteryConfigManager.getAcEstimate(0);
    }
    else if (k == 2)
    {
      baseTime = 150.0F;
      stageLimit = localBatteryConfigManager.getUsbEstimate(0);
    }
    // With a plug state other than 1 or 2, baseTime and stageLimit keep their values from the
    // previous call.
    if ((0.0F < stageLimit) && (stageLimit < 260.0F)) {
      baseTime = stageLimit;
    }
    switch (i)
    {
    case 1:
    case 2:
      // Scales the base time by the missing percentage, with a minimum of 1: level 40 on AC with
      // no stored estimate gives 0.6 × 130 = 78.
      f = Math.max((100.0F - j) / 100.0F * baseTime, 1.0F);
      break;
    case 3:
      f = Math.max(10.0F - localBatteryConfigManager.getAfterFullTime(0L), 0.0F);
      break;
    // Stage 6 stores 0, while stages not listed return 0 without storing anything.
    case 6:
      break;
    default:
      return f;
    }
    localBatteryConfigManager.setRemainLength(f);
    if (InternalLogHelper.isLogOpen()) {
      Log.d("", "Toast remain put = " + f + " stage =" + i);
    }
    return f;
  }
}
