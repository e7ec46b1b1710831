/*
 * Message of type 1030 for its package; rebuild handles notifications whose title is just the
 * fixed name compared below.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KAzarMessage extends KNotificationMessageClassBase {
   public static final String PACKAGE_NAME = "com.azarlive.android";

   public KAzarMessage() {
      super(1030);
   }

   protected final void rebuild(List list) {
      String title = this.getTitle();
      // The title is compared in lower case, so any capitalisation of the name matches; the
      // cleared fields become empty strings through the setters.
      if(title != null && title.toLowerCase().equals("azar")) {
         this.setTitle(null);
         this.setContent(null);
         this.setRuleMatched(true);
      }
   }
}
