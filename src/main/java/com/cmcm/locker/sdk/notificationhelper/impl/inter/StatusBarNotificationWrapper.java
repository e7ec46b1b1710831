/*
 * Adapts a StatusBarNotification to INotificationWrapper by forwarding id, package, tag and
 * notification to it. Each getter except getNotification tolerates a null wrapped object by
 * returning 0 or an empty string. The wrapped object can be swapped later through the setter.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.inter;

public class StatusBarNotificationWrapper implements INotificationWrapper {
   private android.service.notification.StatusBarNotification mStatusBarNotification;

   public StatusBarNotificationWrapper(android.service.notification.StatusBarNotification statusBarNotification) {
      super();
      this.mStatusBarNotification = statusBarNotification;
   }

   /**
    * StatusBarNotification accessors need API 18; the annotation only silences lint, so callers
    * must check the platform level themselves.
    */
   @android.annotation.TargetApi(18) 
   public int getId() {
      int id;
      if(this.mStatusBarNotification != null) {
         id = this.mStatusBarNotification.getId();
      }
      else {
         id = 0;
      }

      return id;
   }

   @android.annotation.TargetApi(18) 
   public android.app.Notification getNotification() {
      // Unlike the other getters, this one reads the wrapped object without a null check, so a
      // notification must be set first.
      android.app.Notification notification = this.mStatusBarNotification.getNotification();
      return notification;
   }

   @android.annotation.TargetApi(18) 
   public String getPackageName() {
      String packageName;
      if(this.mStatusBarNotification != null) {
         packageName = this.mStatusBarNotification.getPackageName();
      }
      else {
         packageName = "";
      }

      return packageName;
   }

   public android.service.notification.StatusBarNotification getStatusBarNotification() {
      android.service.notification.StatusBarNotification statusBarNotification = this.mStatusBarNotification;
      return statusBarNotification;
   }

   @android.annotation.TargetApi(18) 
   public String getTag() {
      String tag;
      if(this.mStatusBarNotification != null) {
         tag = this.mStatusBarNotification.getTag();
      }
      else {
         // With nothing wrapped the tag is an empty string, whereas NotificationWrapper returns
         // null; KAbstractMessage.equals treats a null tag and an empty one as different.
         tag = "";
      }

      return tag;
   }

   public void setStatusBarNotification(android.service.notification.StatusBarNotification statusBarNotification) {
      this.mStatusBarNotification = statusBarNotification;
   }
}
