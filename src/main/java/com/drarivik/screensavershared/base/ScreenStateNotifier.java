/*
 * Observable singleton that reports the screen turning on and off to observers as STATE_ON or
 * STATE_OFF. The screen receiver is registered when an observer is added and unregistered when the
 * last one is removed. ScreenStateReceiver drives the notifications by calling setChanged and then
 * notifyObservers on this instance.
 */
package com.drarivik.screensavershared.base;

import android.content.Context;
import android.os.PowerManager;

import java.util.Observable;
import java.util.Observer;

public final class ScreenStateNotifier
  extends Observable
{
  public static final Integer STATE_OFF = Integer.valueOf(2);
  public static final Integer STATE_ON = Integer.valueOf(1);
  private static ScreenStateNotifier instance = null;
  private Context context;
  private ScreenStateReceiver screenReceiver;
  
  private ScreenStateNotifier(Context paramContext)
  {
    this.screenReceiver = new ScreenStateReceiver(this);
    // The singleton keeps the application context rather than whatever context the first caller
    // passed.
    this.context = paramContext.getApplicationContext();
  }
  
  public static synchronized ScreenStateNotifier getInstance(Context paramContext)
  {
    synchronized (ScreenStateNotifier.class)
    {
      if (instance == null) {
        instance = new ScreenStateNotifier(paramContext);
      }
      ScreenStateNotifier localScreenStateNotifier = instance;
      return localScreenStateNotifier;
    }
  }
  
  // makes setChanged() reachable for the receiver in this package
  @Override
  protected final synchronized void setChanged()
  {
    super.setChanged();
  }
  
  public final void addObserver(Observer paramObserver)
  {
    super.addObserver(paramObserver);
    // After any add, the count is above zero, so the receiver is registered on the first add and
    // skipped afterwards while it stays registered.
    if ((countObservers() > 0) && (!this.screenReceiver.isRegistered())) {
      this.screenReceiver.register(this.context);
    }
    PowerManager localPowerManager = (PowerManager)this.context.getSystemService("power");
    try
    {
      Integer localInteger = STATE_OFF;
      if (localPowerManager.isScreenOn()) {
        localInteger = STATE_ON;
      }
      // Only the new observer gets the current screen state right away, instead of waiting for the
      // next broadcast.
      paramObserver.update(this, localInteger);
      return;
    }
    catch (NullPointerException localNullPointerException)
    {
      localNullPointerException.printStackTrace();
    }
  }
  
  public final synchronized void deleteObserver(Observer paramObserver)
  {
    super.deleteObserver(paramObserver);
    // The flag is cleared here so that a later addObserver registers the receiver again.
    if ((countObservers() == 0) && (this.screenReceiver.isRegistered()) && (this.context != null))
    {
      this.context.unregisterReceiver(this.screenReceiver);
      this.screenReceiver.registered = false;
    }
  }
}
