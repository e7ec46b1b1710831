/*
 * Card click handler. For a type-10 message it runs the action with code 3 and removes the message
 * from CoverMessageManager; any other type shakes the card. Type-10 messages must carry an action.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.talvelor.cover.data.CoverMessageManager;

final class MessengerClickListener implements View.OnClickListener {
	private KMultiMessage message;

	MessengerClickListener(MessengerViewHolder holder, KMultiMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if(message.getType() == 10) {
			message.getAction().onAction(3);
			CoverMessageManager.getInstance().removeMessage(message);
		}else {
			CardHolder.shake(v);
		}
	}
}
