/*
 * Message class for this package's notifications; it only sets message type 1021.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTapatalkMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.quoord.tapatalkpro.activity";

   public KTapatalkMessage() {
      super(1021);
   }
}
