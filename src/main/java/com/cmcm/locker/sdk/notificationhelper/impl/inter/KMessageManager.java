/*
 * Declares the contract that KMessageManagerInterface hands out: observers register with a Context
 * and are removed by the observer alone.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.inter;

import android.content.Context;

/**
 * A message provider that observers register with.
 */
public interface KMessageManager {
   public void clear();

   public void registerObserver(Context context, KMessageObserver observer);

   public void unRegisterObserver(KMessageObserver observer);

   public void notifiObserver(IMessage message);
}
