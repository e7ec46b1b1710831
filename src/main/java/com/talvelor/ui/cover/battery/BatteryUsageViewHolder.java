/*
 * Holds the icon, title and value views of one usage row so BatteryUsageAdapter can refill a
 * recycled row without searching its views again; the RecyclerView holder type serves only as a
 * container, stored as the row's view tag.
 */
package com.talvelor.ui.cover.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;
import com.drarivik.screensavernew.R;

final class BatteryUsageViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView valueView;

    private BatteryUsageViewHolder(BatteryUsageAdapter batteryUsageAdapter, View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.img_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_msg_name);
        valueView = (TextView) itemView.findViewById(R.id.tv_msg_value);
    }

    BatteryUsageViewHolder(BatteryUsageAdapter batteryUsageAdapter, View itemView, byte empty) {
        this(batteryUsageAdapter, itemView);
    }
}
