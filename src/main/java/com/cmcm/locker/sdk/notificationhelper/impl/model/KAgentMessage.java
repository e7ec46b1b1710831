/*
 * Message of type 1035 for its package; rebuild marks it through setIsAppNotificationMessage when
 * the content contains "new messages".
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KAgentMessage extends KNotificationMessageHavingAppNotificationsClassBase {
   public static final String PACKAGE_NAME = "ru.mail";

   public KAgentMessage() {
      super(1035);
   }

   protected final void rebuild(List list) {
      if(this.getContent().contains("new messages")) {
         this.setIsAppNotificationMessage();
      }
   }
}
