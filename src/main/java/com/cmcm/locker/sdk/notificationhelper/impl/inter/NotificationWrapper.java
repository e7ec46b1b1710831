/*
 * Adapts a bare Notification and its package name to INotificationWrapper. There is no id or tag
 * in this case, so getId always returns 0 and getTag always returns null.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.inter;

public class NotificationWrapper implements INotificationWrapper {
   private android.app.Notification mNotification;
   private String mPkg;
   private long mTime;

   public NotificationWrapper(android.app.Notification notification, String pkg, long time) {
      super();
      this.mNotification = notification;
      this.mPkg = pkg;
      this.mTime = time;
   }

   public int getId() {
      return 0;
   }

   public android.app.Notification getNotification() {
      android.app.Notification notification = this.mNotification;
      return notification;
   }

   public String getPackageName() {
      String packageName;
      // A null package becomes an empty string, so callers can compare package names without a
      // null check.
      if(this.mPkg == null) {
         packageName = "";
      }
      else {
         packageName = this.mPkg;
      }

      return packageName;
   }

   public String getTag() {
      return null;
   }

   public void setNotification(android.app.Notification notification) {
      this.mNotification = notification;
   }
}
