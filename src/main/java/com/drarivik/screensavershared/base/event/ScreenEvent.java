/*
 * Model event for the screen turning on or off, dispatched by ScreenStateReceiver when it receives
 * those broadcasts.
 */
package com.drarivik.screensavershared.base.event;

import client.core.model.ModelEvent;

public final class ScreenEvent
  extends ModelEvent
{
  private boolean screenOn;
  
  public ScreenEvent(boolean paramBoolean)
  {
    this.screenOn = paramBoolean;
  }
  
  public final boolean isScreenOn()
  {
    return this.screenOn;
  }
}
