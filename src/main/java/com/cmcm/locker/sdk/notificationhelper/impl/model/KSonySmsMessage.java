/*
 * Message class for this package, sharing message type 2 with KSamsungSmsMessage.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KSonySmsMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.sonyericsson.conversations";

   public KSonySmsMessage() {
      super(2);
   }
}
