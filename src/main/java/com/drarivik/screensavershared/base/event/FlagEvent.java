/*
 * Model event that carries a single boolean, set at construction and read through isEnabled.
 */
package com.drarivik.screensavershared.base.event;

import client.core.model.ModelEvent;

public final class FlagEvent
  extends ModelEvent
{
  private boolean enabled;
  
  public FlagEvent(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }
  
  public final boolean isEnabled()
  {
    return this.enabled;
  }
}
