/*
 * Broadcast receiver that turns screen on and off broadcasts into ScreenEvents and observer
 * notifications on its owning ScreenStateNotifier. The owner calls register and resets the
 * registered flag after unregistering.
 */
package com.drarivik.screensavershared.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.event.ScreenEvent;
import com.talvelor.chargereport.SharedIntHolder;

final class ScreenStateReceiver
  extends BroadcastReceiver
{
  /**
   * Package-visible so that ScreenStateNotifier can clear it after unregistering.
   */
  boolean registered = false;
  private ScreenStateNotifier owner;
  
  ScreenStateReceiver(ScreenStateNotifier paramScreenStateNotifier)
  {
    this.owner = paramScreenStateNotifier;
  }
  
  public final boolean isRegistered()
  {
    return this.registered;
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Observable.notifyObservers does nothing unless the changed flag is set, so the flag is set
    // before either notification.
    this.owner.setChanged();
    String str = paramIntent.getAction();
    if ("android.intent.action.SCREEN_ON".equals(str))
    {
      EventDispatcher.dispatchEvent(new ScreenEvent(true));
      this.owner.notifyObservers(ScreenStateNotifier.STATE_ON);
    }
    else if ("android.intent.action.SCREEN_OFF".equals(str))
    {
      EventDispatcher.dispatchEvent(new ScreenEvent(false));
      this.owner.notifyObservers(ScreenStateNotifier.STATE_OFF);
      SharedIntHolder.setState(3);
    }
  }
  
  public final void register(Context paramContext)
  {
    // With a null context the flag stays false, so the next addObserver tries to register again.
    if (paramContext != null)
    {
      IntentFilter localIntentFilter = new IntentFilter();
      localIntentFilter.addAction("android.intent.action.SCREEN_ON");
      localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
      localIntentFilter.setPriority(999);
      paramContext.registerReceiver(this, localIntentFilter);
      this.registered = true;
    }
  }
}
