/*
 * Card holder for the gesture-guide message card. bind fills the avatar, title and content from a
 * KMultiMessage. When the guide is due, bind starts the gesture animation and records in the
 * shared preferences that it was shown. hideGesture stops and hides that animation, and clicking
 * the card shakes it.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;
import android.widget.TextView;

import com.dorvonix.swipedismiss.SwipeItemLayout;
import com.alterel.bitloader.BitmapLoader;
import com.alterel.bitloader.BitmapLoader.TaskType;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.cover.GestureLayout;
import com.talvelor.ui.cover.support.CoverPreferences;
import com.talvelor.ui.cover.widget.RoundedImageView;

public final class GestureViewHolder extends CardHolder {
	
	// gesture guide
	private CoverPreferences settings = CoverConfigManager.getInstance().getConfig();
	private RoundedImageView avatarView;
	private TextView authorView;
	private GestureLayout gestureLayout;
	private TextView contentView;

	public GestureViewHolder(View itemView) {
		super(itemView);
		
		avatarView = (RoundedImageView) container.findViewById(R.id.messenger_avatar);
		authorView = (TextView)container.findViewById(R.id.messenger_author);
		contentView = (TextView) container.findViewById(R.id.messenger_sub0);
		gestureLayout = (GestureLayout) itemView.findViewById(R.id.lay_gesture);
	}

	@Override
	public void bind(KMultiMessage message) {
		super.bind(message);
		
		// itemView must be a SwipeItemLayout, or this cast throws ClassCastException.
		if (itemView != null) {
			((SwipeItemLayout)itemView).reset();
		}
		
		// With a null message only the swipe state is reset, and the views keep whatever an
		// earlier bind set.
		if(null != message) {
			container.setBackgroundResource(R.drawable.locker_message_item_bg);
			avatarView.setVisibility(View.VISIBLE);
			avatarView.setCircleMode(false);
			BitmapLoader.getInstance().loadDrawable(avatarView,
					message.getPackageName(), TaskType.INSTALLED_APK);
			authorView.setText(message.getTitle());
			
			contentView.setText(message.getContent());
			// The guide starts at most once, because the flag is set as soon as it starts; it is
			// skipped once the shown count reaches 3.
			if (!settings.hadShowNotifyGuideGesture()) {
				if (settings.getMessageGuideShowedCount() < 3) {
					gestureLayout.start();
					settings.setShowNotifyGuideGesture(true);
				}
			}
			
			container.setOnClickListener(new GestureClickListener(this));
		}
		
		
	}
	
	public void hideGesture()
	{
		// gestureLayout is looked up from itemView rather than container, so it is null when the
		// layout lacks that view.
		if (gestureLayout != null) {
			gestureLayout.stop();
			gestureLayout.setVisibility(View.GONE);
		}
	}
}
