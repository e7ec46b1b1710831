/*
 * Message class for this package's notifications, fixed to message type 1023.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KImoMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.imo.android.imoim";

   public KImoMessage() {
      super(1023);
   }
}
