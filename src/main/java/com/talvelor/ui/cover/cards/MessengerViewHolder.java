/*
 * Holds the views of a messenger card: avatar, logo, author, count badge, tip and ten sub-line
 * text views. bind hands the message to MessageItemBinder.bindMessage, with a new
 * MessengerClickListener for it.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;
import android.widget.TextView;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.widget.BorderTextView;
import com.talvelor.ui.cover.widget.RoundedImageView;

public final class MessengerViewHolder extends CardHolder {
	public RoundedImageView avatarView;
	public RoundedImageView logoView;
	public TextView authorView;
	public TextView countView;
	public TextView tipsView ;
	private View subLayout ;
	
	public BorderTextView[] subViews;
	
	
	public MessengerViewHolder(View itemView) {
		super(itemView);
		avatarView = (RoundedImageView) container.findViewById(R.id.messenger_avatar);
		logoView = (RoundedImageView)container.findViewById(R.id.messenger_logo);
		authorView = (TextView)container.findViewById(R.id.messenger_author);
		countView = (TextView)container.findViewById(R.id.messenger_count);
		tipsView = (TextView)container.findViewById(R.id.messenger_tips);
		subLayout = container.findViewById(R.id.messenger_sub_layout);
	
		// MessageItemBinder sizes its loops and overflow tip by this array's length.
		subViews = new BorderTextView[10];
		for (int i = 0; i < subViews.length; i++) {
			// This relies on the ten sub-line ids being consecutive integers starting at
			// R.id.messenger_sub0.
			int n = R.id.messenger_sub0 + i ;
			subViews[i] = (BorderTextView) subLayout.findViewById(n);
		}
	}

	@Override
	public void bind(KMultiMessage message) {
		super.bind(message);
		MessageItemBinder.bindMessage(this, message, new MessengerClickListener(this, message));
	}
}
