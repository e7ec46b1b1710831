/*
 * Holds several messages under one entry. addMessage inserts at index 0, so the most recently
 * added message comes first; changeMessage replaces the whole list with a single message, and
 * removeMessage deletes by equals. Each change first updates the list and then calls a subclass
 * hook; onMessageChange defaults to onMessageAdd. getList returns a read-only view of the same
 * list.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class KAbstractMultiMessage extends KAbstractMessage implements KMultiMessage {
   private List mMessages;
   private List mMessagesReadOnly;

   protected KAbstractMultiMessage() {
      super();
      List messages = new ArrayList();
      this.mMessages = messages;
      // The view wraps the live list, so readers see later changes but cannot modify the list
      // through it.
      List readOnly = Collections.unmodifiableList(this.mMessages);
      this.mMessagesReadOnly = readOnly;
   }

   protected KAbstractMultiMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      super();
      List messages = new ArrayList();
      this.mMessages = messages;
      List readOnly = Collections.unmodifiableList(this.mMessages);
      this.mMessagesReadOnly = readOnly;
      // This runs the subclass hook from the constructor, before subclass field initialisers have
      // run.
      this.changeMessage(message);
   }

   public final void addMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      this.mMessages.add(0, message);
      this.onMessageAdd(message);
   }

   public final void changeMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      this.mMessages.clear();
      this.mMessages.add(message);
      this.onMessageChange(message);
   }

   public final int getCount() {
      return this.mMessages.size();
   }

   public final List getList() {
      return this.mMessagesReadOnly;
   }

   public abstract boolean isSameMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message);

   public boolean isSupportExpand() {
      return true;
   }

   protected abstract void onMessageAdd(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message);

   protected void onMessageChange(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      this.onMessageAdd(message);
   }

   protected abstract void onMessageRemove(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message);

   public void removeMessage(com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage message) {
      // List.remove matches by equals, which for KAbstractMessage also requires the same time, id
      // and tag; the hook runs even when nothing was removed.
      this.mMessages.remove(message);
      this.onMessageRemove(message);
   }
}
