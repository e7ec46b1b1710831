package com.cmcm.locker.sdk.notificationhelper.impl.inter;

/**
 * A posted notification with the identity it was posted under (package, id and tag), whether it
 * came from a StatusBarNotification or a bare Notification.
 */
public interface INotificationWrapper {
   /**
    * Together with the package and tag, this identifies the notification for later updates or
    * removal.
    */
   public int getId();

   public android.app.Notification getNotification();

   public String getPackageName();

   public String getTag();
}
