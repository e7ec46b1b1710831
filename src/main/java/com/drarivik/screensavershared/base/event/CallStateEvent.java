/*
 * Model event carrying whether a phone call is ringing or active, as dispatched by
 * CallStateListener and CallStateMonitor.
 */
package com.drarivik.screensavershared.base.event;

import client.core.model.ModelEvent;

public final class CallStateEvent
  extends ModelEvent
{
  private boolean callActive;
  
  public CallStateEvent(boolean paramBoolean)
  {
    this.callActive = paramBoolean;
  }
  
  public final boolean isCallActive()
  {
    return this.callActive;
  }
}
