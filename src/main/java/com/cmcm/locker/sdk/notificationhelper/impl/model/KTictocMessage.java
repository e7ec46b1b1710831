/*
 * Message class for this package's notifications; it only sets message type 1032.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

public final class KTictocMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "kr.co.tictocplus";

   public KTictocMessage() {
      super(1032);
   }
}
