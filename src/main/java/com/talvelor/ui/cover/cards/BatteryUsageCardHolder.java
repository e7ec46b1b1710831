/*
 * Binds the battery-usage card. It fills three text views with the wifi, call and movies texts
 * carried by a ContentMessage, and makes a click shake the card.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;
import android.widget.TextView;

import com.dorvonix.swipedismiss.SwipeItemLayout;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.talvelor.cover.data.ContentMessage;
import com.talvelor.cover.data.usage.BatteryUsageTexts;

public final class BatteryUsageCardHolder extends CardHolder {
    private TextView wifiUsageView;
    private TextView callUsageView;
    private TextView moviesUsageView;

    public BatteryUsageCardHolder(View itemView) {
        super(itemView);

        // These views are looked up inside container, so the layout must nest them under the view
        // that CardHolder resolves.
        wifiUsageView = (TextView) container.findViewById(R.id.tv_msg_wifi_battery_usage);
        callUsageView = (TextView) container.findViewById(R.id.tv_msg_call_battery_usage);
        moviesUsageView = (TextView) container.findViewById(R.id.tv_msg_movies_battery_usage);

    }

    @Override
    public final void bind(KMultiMessage msg) {
        super.bind(msg);

        if (itemView != null) {
            SwipeItemLayout v = (SwipeItemLayout) itemView;
            v.reset();
        }
        // A null message, or one without texts, returns after the swipe reset. The background,
        // texts and click listener from any earlier bind then stay in place.
        if (null == msg) {
            return;
        }

        // The cast requires a ContentMessage; any other message type throws ClassCastException.
        BatteryUsageTexts batteryUsageTexts =
                ((ContentMessage) msg).getContent2();
        if (batteryUsageTexts == null) {
            return;
        }

        container.setBackgroundResource(R.drawable.locker_message_item_bg);

        wifiUsageView.setText(batteryUsageTexts.getWifiText());
        callUsageView.setText(batteryUsageTexts.getCallText());
        moviesUsageView.setText(batteryUsageTexts.getMoviesText());

        container.setOnClickListener(new BatteryUsageClickListener(this));
    }

}
