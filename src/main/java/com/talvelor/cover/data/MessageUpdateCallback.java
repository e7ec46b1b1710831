/*
 * Receives each list update as an action code, the affected entry and its index; once set, it
 * replaces the manager's own list edits.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;

public interface MessageUpdateCallback {

    void onMessageUpdate(int type, KMultiMessage message, int index);

}
