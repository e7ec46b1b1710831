/*
 * Card holder for an ad-style locker card. bind takes an AdViewMessage and sets its title and
 * content. It shows the used memory percentage when the battery-usage dependency is available. The
 * message's ImageBinder fills the two icons, using slots chosen by the message id, and the down
 * icon triggers LockerClickListener.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.talvelor.cover.data.AdViewMessage;
import com.talvelor.cover.data.ImageBinder;
import com.talvelor.ui.cover.widget.RoundedImageView;

public final class LockerViewHolder extends CardHolder{
	
	private RoundedImageView topIcon;
	private ImageView lockerIcon;
	private TextView topTitle;
	private TextView contentView;
	private TextView downIcon;
	private TextView summaryView;
	public LockerViewHolder(View itemView) {
		super(itemView);
		topIcon = (RoundedImageView) container.findViewById(R.id.top_icon);
		topIcon.setVisibility(View.VISIBLE);
		topIcon.setCircleMode(true);
		lockerIcon = (ImageView) container.findViewById(R.id.locker_icon);
		topTitle = (TextView) container.findViewById(R.id.top_title);
		contentView = (TextView) container.findViewById(R.id.locker_content);
		downIcon = (TextView) container.findViewById(R.id.down_icon);
		summaryView = (TextView) container.findViewById(R.id.locker_summary);
	}

	@Override
	public void bind(KMultiMessage message) {
		super.bind(message);
		
		// The cast throws ClassCastException for any other KMultiMessage type, so only
		// AdViewMessage instances may be bound here.
		AdViewMessage adMessage = (AdViewMessage) message;
		
		topTitle.setText(message.getTitle());
		contentView.setText(message.getContent());
		IPhoneModulesBatteryUsageDepend depend = ScreenSaverNewDepend.getPhoneModulesBatteryUsageDepend();
		if (depend != null) {
			int mUsedMemory = depend.getUsedMemoryPercentage();
			// For example, 62 becomes "62%"; when the dependency is null, the text from an earlier
			// bind stays.
			summaryView.setText(mUsedMemory + "%");
		}
		ImageBinder binder = adMessage.getAdBinder();
		// Id 2 binds slots 4 and 3 and hides the summary; every other id binds slots 2 and 1 and
		// shows it.
		if (adMessage.getId() == 2) {
			binder.bind(topIcon, 4);
			binder.bind(lockerIcon, 3);
			summaryView.setVisibility(View.GONE);
		}else {
			summaryView.setVisibility(View.VISIBLE);
			binder.bind(topIcon, 2);
			binder.bind(lockerIcon, 1);
		}
		
		downIcon.setOnClickListener(new LockerClickListener(this, adMessage));
		
	}
	
}
