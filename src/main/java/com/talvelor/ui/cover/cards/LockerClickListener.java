/*
 * Click handler that runs the AdViewMessage's action with code 3 and then removes the message from
 * CoverMessageManager. A message without an action is left untouched.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.cover.data.AdViewMessage;
import com.talvelor.cover.data.CoverMessageManager;

final class LockerClickListener implements View.OnClickListener {
	private AdViewMessage message;

	LockerClickListener(LockerViewHolder holder, AdViewMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
			IMessageAction action = message.getAction();
			if(action != null) {
				action.onAction(3);
				CoverMessageManager.getInstance().removeMessage(message);
				
			}
		}
}
