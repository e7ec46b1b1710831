/*
 * Message class for this package's notifications; it only sets message type 1025.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTangoMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.sgiggle.production";

   public KTangoMessage() {
      super(1025);
   }
}
