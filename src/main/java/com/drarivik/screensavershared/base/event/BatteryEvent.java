/*
 * Model event type for battery changes, constructed either from three integers or from a battery
 * broadcast intent.
 */
package com.drarivik.screensavershared.base.event;

import android.content.Intent;

import client.core.model.ModelEvent;

public final class BatteryEvent
  extends ModelEvent
{
  public BatteryEvent(int paramInt1, int paramInt2, int paramInt3) {}
  
  public BatteryEvent(Intent paramIntent)
  {
    paramIntent.getIntExtra("level", 0);
    paramIntent.getIntExtra("plugged", 0);
    paramIntent.getIntExtra("status", 1);
  }
}
