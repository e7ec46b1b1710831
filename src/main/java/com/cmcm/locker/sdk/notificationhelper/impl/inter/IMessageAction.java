/*
 * Callback that receives one of the gesture codes below and returns an int result.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.inter;

public interface IMessageAction {
   public static final int ACTION_CLICK = 3;
   public static final int ACTION_DEFAULT = 0;
   public static final int ACTION_SLIDE_LEFT = 1;
   public static final int ACTION_SLIDE_RIGHT = 2;

   public int onAction(int action);

}
