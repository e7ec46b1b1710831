package com.cmcm.locker.sdk.notificationhelper.impl.inter;

/**
 * Told by a message provider when a message is added or changed (change type 1 or 0) or removed
 * (change type -1), and when a message's action has run.
 */
public interface KMessageObserver {
   public void onChange(int type, IMessage message);

   /**
    * Kept apart from onChange with type -1, which reports a removed message.
    */
   public void onRemove(IMessage message);
}
