/*
 * Turns telephony call-state callbacks into CallStateEvents: idle (0) dispatches false, ringing
 * (1) or off-hook (2) dispatches true, and other values dispatch nothing.
 */
package com.drarivik.screensavershared.base;

import android.telephony.PhoneStateListener;

import com.drarivik.screensavernew.util.EventDispatcher;
import com.drarivik.screensavershared.base.event.CallStateEvent;

final class CallStateListener
  extends PhoneStateListener
{
  public final void onCallStateChanged(int paramInt, String paramString)
  {
    switch (paramInt)
    {
    case 0:
      EventDispatcher.dispatchEvent(new CallStateEvent(false));
      return;
    case 1:
    case 2:
      EventDispatcher.dispatchEvent(new CallStateEvent(true));
      return;
    default:
      return;
    }
  }
}
