/*
 * Binds the speed-up card. The title shows a saved figure derived from KillProcessManager's
 * remaining time, the text shows the message's position, and a click shakes the card.
 */
package com.talvelor.ui.cover.cards;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorvonix.swipedismiss.SwipeItemLayout;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.talvelor.cover.data.PositionedMessage;
import com.talvelor.cover.recommend.KillProcessManager;

/**
 * Card that shows the speed-up suggestion.
 */
public final class SpeedUpCardHolder extends CardHolder {
    private TextView titleView;
    private TextView speedTextView;

    public SpeedUpCardHolder(View itemView) {
        super(itemView);
        // The title uses the same view id as the battery card's title.
        titleView = (TextView) itemView.findViewById(R.id.card_battery_title);
        speedTextView = (TextView) itemView.findViewById(R.id.card_battery_speedUp_item);
    }

    @Override
    public final void bind(KMultiMessage msg) {
        super.bind(msg);

        SwipeItemLayout v = (SwipeItemLayout) itemView;
        v.reset();

        container.setBackgroundResource(R.drawable.locker_message_item_bg);

        PositionedMessage mMessage = (PositionedMessage) msg;

        double remainingTime = KillProcessManager.getInstance().getRemainingTime();

        // Saved amount is a fifth of the remaining time, truncated, with a floor of 1. For example
        // 37.5 gives 7 and 3 gives 1.
        int reduce = Math.max(1, (int) (remainingTime * 0.2));
        String title = container.getResources().getString(R.string.locker_tag_card_speed_up_title_saved, reduce);
        // The title resource is parsed as HTML after the number is substituted, so any markup in
        // it is rendered.
        titleView.setText(Html.fromHtml(title));

        // The message must be a PositionedMessage; otherwise the cast above throws
        // ClassCastException.
        String text = container.getContext().getString(R.string.locker_tag_card_speed_up_text_saved, ((PositionedMessage) mMessage).getPosition());

        speedTextView.setText(text);

        // A new listener is set on each bind, and a click only shakes the card.
        container.setOnClickListener(new SpeedUpClickListener(this));
    }
}
