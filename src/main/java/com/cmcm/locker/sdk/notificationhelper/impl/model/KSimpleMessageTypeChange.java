package com.cmcm.locker.sdk.notificationhelper.impl.model;

/**
 * A simple message that reports change type 0, so a new notification changes the message already
 * shown instead of adding another.
 */
public class KSimpleMessageTypeChange extends KNotificationMessageClassBase {
   /**
    * Protected, so each subclass passes its own type.
    */
   protected KSimpleMessageTypeChange(final int type) {
      super(type);
   }

   @Override
   public final int getChangeType() {
      // Fixed for every instance, whatever the notification holds.
      return 0;
   }
}
