/*
 * Binds the battery card. It resets the swipe layout, picks a title from the current battery
 * level, and builds a subtitle with the minutes figure coloured green. A click only shakes the
 * card.
 */
package com.talvelor.ui.cover.cards;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dorvonix.swipedismiss.SwipeItemLayout;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavershared.base.BatteryStatusUtil;

public final class BatteryCardHolder extends CardHolder {
    private TextView titleView;
    private TextView subtitleView;

    public BatteryCardHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.card_battery_title);
        subtitleView = (TextView) itemView.findViewById(R.id.card_battery_subtitle);
    }

    @Override
    public final void bind(KMultiMessage msg) {
        super.bind(msg);
        SwipeItemLayout v = (SwipeItemLayout) itemView;
        v.reset();
        container.setBackgroundResource(R.drawable.locker_message_item_bg);
        container.setOnClickListener(new BatteryCardClickListener(this));
        int batteryLevel = BatteryStatusUtil.getBatteryLevel();
        // The tiers are above 50, 21 to 50, and 1 to 20. A level of 0 or below sets no title, so
        // the text from an earlier bind stays.
        if (batteryLevel > 50) {
            titleView.setText(container.getContext().getString(R.string.charging_battery_disconnect_low3));
        } else if (batteryLevel > 20) {
            titleView.setText(container.getContext().getString(R.string.charging_battery_disconnect_low2));
        } else if (batteryLevel > 0) {
            titleView.setText(container.getContext().getString(R.string.charging_battery_disconnect_low1));
        }

        // Minutes is 101 minus the level, capped at 10. Level 95 gives 6; level 40 gives 61, which
        // is capped to 10.
        int min = Math.min(100 - batteryLevel + 1, 10);

        String strMin = String.valueOf(min);
        String text = container.getResources().getString(R.string.locker_tag_battery_reduce_charging_time, min);
        // The search runs from the end, so if the same digits appear more than once in the text,
        // the last match is the one coloured.
        int start = text.lastIndexOf(strMin);
        int end = start + strMin.length();
        // start is -1 when the formatted text lacks the digits; the subtitle is then not set at
        // all.
        if (start >= 0 && end >= 0) {
            try {
                Spannable spaText = new SpannableString(text);
                spaText.setSpan(new ForegroundColorSpan(0xff8AD90E), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                subtitleView.setText(spaText);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }

}
