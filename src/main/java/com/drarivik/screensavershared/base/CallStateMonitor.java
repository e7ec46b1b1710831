/*
 * Lazily created singleton that subscribes a CallStateListener to the telephony service and
 * answers whether a call is ringing or active. Construction also dispatches one CallStateEvent
 * with the current state, so subscribers get a starting value before any change callback arrives.
 */
package com.drarivik.screensavershared.base;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.event.CallStateEvent;

public class CallStateMonitor
{
  private static CallStateMonitor instance = null;
  private CallStateListener callStateListener;
  private TelephonyManager telephonyManager = null;
  
  private CallStateMonitor(Context paramContext)
  {
    this.telephonyManager = ((TelephonyManager)paramContext.getSystemService("phone"));
    this.callStateListener = new CallStateListener();
    try
    {
      // 32 is the platform's call-state listen flag; if subscribing fails, only the initial event
      // is sent.
      this.telephonyManager.listen(this.callStateListener, 32);
    }
    catch (Exception localException) {}
    EventDispatcher.dispatchEvent(new CallStateEvent(isInCall()));
  }
  
  public final boolean isInCall()
  {
    try
    {
      int i = this.telephonyManager.getCallState();
      if (i != 0) {
        return true;
      }
    }
    catch (Exception localException) {}
    return false;
  }
  
  /**
   * Only the first caller's context is used; later contexts are ignored.
   */
  public static synchronized CallStateMonitor getInstance(Context paramContext)
  {
    synchronized (CallStateMonitor.class)
    {
      if (instance == null) {
        instance = new CallStateMonitor(paramContext);
      }
      CallStateMonitor localCallStateMonitor = instance;
      return localCallStateMonitor;
    }
  }
}
