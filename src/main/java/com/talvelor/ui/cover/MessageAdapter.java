/*
 * Recycler adapter for the cover message list. getItemViewType sorts each KMultiMessage by its
 * class, or its type code, into a view type number. onCreateViewHolder inflates the card layout
 * matching that number and wraps it in a holder, and onBindViewHolder hands the message to any
 * CardHolder. Every inflated item passes through decorateItem so swipeable rows get entry and
 * delete action buttons, and messenger holders are reset when recycled so a reused row does not
 * carry old content.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonix.BaseListAdapter;
import com.dorvonix.swipedismiss.SwipeItemLayout;
import android.support.v7.widget.RecyclerView;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.drarivik.screensavernew.R;
import com.talvelor.cover.data.AdMessage;
import com.talvelor.cover.data.BigAdMessage;
import com.talvelor.cover.data.BigAdMessage2;
import com.talvelor.cover.data.ContentMessage;
import com.talvelor.cover.data.GuideDefaultMessage;
import com.talvelor.cover.data.MessageWithoutExpand;
import com.talvelor.cover.data.PositionedMessage;
import com.talvelor.ui.cover.cards.BatteryCardHolder;
import com.talvelor.ui.cover.cards.BatteryUsageCardHolder;
import com.talvelor.ui.cover.cards.BigAdHolder;
import com.talvelor.ui.cover.cards.CardHolder;
import com.talvelor.ui.cover.cards.GestureViewHolder;
import com.talvelor.ui.cover.cards.LockerViewHolder;
import com.talvelor.ui.cover.cards.MessageItemBinder;
import com.talvelor.ui.cover.cards.MessengerViewHolder;
import com.talvelor.ui.cover.cards.NativeAdHolder;
import com.talvelor.ui.cover.cards.ScreenAdHolder;
import com.talvelor.ui.cover.cards.SpeedUpCardHolder;

import java.util.List;

public final class MessageAdapter extends BaseListAdapter {
	private Context context;

	public MessageAdapter(Context context, List data) {
		super(data);
		this.context = context;
	}

	/**
	 * Loads the two action labels and converts 5 dp (margin) and 15 dp (width) to pixels for the
	 * current density; a view that is not a SwipeItemLayout is left unchanged, though the labels
	 * and sizes are still computed.
	 */
	private void decorateItem(View itemView) {
		String entryText = context.getResources().getString(
				R.string.notification_entry);
		String deleteText = context.getResources().getString(
				R.string.notification_delete);
		int margin = Commons.dip2px(context, 5.0F);
		int width = Commons.dip2px(context, 15.0F);
		if (itemView instanceof SwipeItemLayout) {
			((SwipeItemLayout) itemView).setActionButtons(entryText, deleteText, margin, width);
		}
	}

	@Override
	public int getItemCount() {

		return size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder result = null;
		Context ctx = this.context;
		// Each branch pairs one number from getItemViewType with a layout and holder; any number
		// not listed, including 0, falls to the final branch and gets the plain messenger item.
		if (viewType == 2) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_message_ad_small_item, parent, false);
			decorateItem(view);
			result = new NativeAdHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_message_big_ad_item, parent, false);
			decorateItem(view);
			result = new BigAdHolder(view);
		} else if (viewType == 4) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.recommend_locker_message, parent, false);
			decorateItem(view);
			result = new LockerViewHolder(view);
		} else if (viewType == 3) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_messagecard_item, parent, false);
			decorateItem(view);
			result = new ScreenAdHolder(view);
		} else if (viewType == 5) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_messagecard_battery_usage_item, parent,
					false);
			decorateItem(view);
			result = new BatteryUsageCardHolder(view);
		} else if (viewType == 6) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_messagecard_battery_speed_up_item, parent,
					false);
			decorateItem(view);
			result = new SpeedUpCardHolder(view);
		} else if (viewType == 7) {
			Log.e("BatteryChargeHolder", "BaseCard.CARD_TYPE_BATTERY_CHARGE");
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_messagecard_battery_charge_item, parent,
					false);
			decorateItem(view);
			result = new BatteryCardHolder(view);
		} else if (viewType == 8) {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_notify_guide_msg_item, parent, false);
			decorateItem(view);
			result = new GestureViewHolder(view);
		} else {
			View view = LayoutInflater.from(ctx).inflate(
					R.layout.locker_message_item, parent, false);
			decorateItem(view);
			result = new MessengerViewHolder(view);
		}
		return result;
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		// Only messenger rows are cleared through MessageItemBinder; every other holder type is
		// recycled without a reset.
		if (holder != null && holder instanceof MessengerViewHolder) {
			MessengerViewHolder messageItemHolder = (MessengerViewHolder) holder;
			MessageItemBinder.resetItem(messageItemHolder);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Every item is cast to KMultiMessage, so the list must hold only such messages; a holder
		// that is not a CardHolder is left unbound.
		KMultiMessage message = (KMultiMessage) getItem(position);
		if (holder instanceof CardHolder) {
			((CardHolder) holder).bind(message);
		}
	}

	// The returned types select the layouts in onCreateViewHolder
	@Override
	public int getItemViewType(int position) {
		// Checks run top to bottom and the first match wins. If a message class extends one tested
		// earlier, the earlier result applies. The type code 3009 is tested only for items
		// matching none of the classes above it, and before GuideDefaultMessage, so a
		// GuideDefaultMessage whose type were 3009 would get 4, not 7.
		KMultiMessage item = (KMultiMessage) getItem(position);
		if (item instanceof BigAdMessage) {
			return 1;
		} else if (item instanceof BigAdMessage2) {
			return 3;
		}
		if (item instanceof AdMessage) {
			return 3;
		} else if (item instanceof ContentMessage) {
			return 5;
		} else if (item instanceof MessageWithoutExpand) {
			return 8;
		} else if (item instanceof PositionedMessage) {
			return 6;
		} else if (item.getType() == 3009) {
			return 4;
		} else if (item instanceof GuideDefaultMessage) {
			Log.e("BatteryChargeHolder", "item instanceof KBatteryChargeMessage");
			return 7;
		}

		// Unmatched items get 0, which onCreateViewHolder renders with the default messenger
		// layout.
		return 0;
	}
}
