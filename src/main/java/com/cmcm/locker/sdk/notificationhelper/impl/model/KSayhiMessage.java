/*
 * Message class for this package's notifications, fixed to message type 1043.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KSayhiMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.unearby.sayhi";

   public KSayhiMessage() {
      super(1043);
   }
}
