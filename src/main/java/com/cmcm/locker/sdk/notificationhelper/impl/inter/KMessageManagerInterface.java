package com.cmcm.locker.sdk.notificationhelper.impl.inter;

import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;

/**
 * Entry point to the message manager that the notification listener feeds.
 */
public final class KMessageManagerInterface {
   /**
    * Only a static accessor lives here, so it is never instantiated.
    */
   private KMessageManagerInterface() {
   }

   public static KMessageManager getMessageManager() {
      return KMessageManagerImpl.getInstance();
   }
}
