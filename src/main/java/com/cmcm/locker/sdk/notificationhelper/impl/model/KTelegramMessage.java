/*
 * Message class for this package's notifications; it only sets message type 1020.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTelegramMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "org.telegram.messenger";

   public KTelegramMessage() {
      super(1020);
   }
}
