/*
 * ListView adapter for the disconnected cover's usage rows: each row inflates phone_module_item
 * once and keeps its icon, title and value views in a holder stored as the view's tag. When a row
 * is reused, those views are refilled from the BatteryUsageItem at that position.
 */
package com.talvelor.ui.cover.battery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drarivik.screensavernew.R;

import java.util.List;

final class BatteryUsageAdapter extends BaseAdapter {
    private List items;

    private BatteryUsageAdapter(BatteryDisconnectedCover batteryDisconnectedCover, List items) {
        this.items = items;
    }

    BatteryUsageAdapter(BatteryDisconnectedCover batteryDisconnectedCover, List batteryUsageItems,
            byte empty) {
        this(batteryDisconnectedCover, batteryUsageItems);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // The index wraps by list size, so position 15 in a 14-row list returns row 1.
        return (BatteryUsageItem) items.get(position % items.size());
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BatteryUsageViewHolder holder;
        // A recycled row already carries its holder as tag, so the views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_module_item, parent, false);
            holder = new BatteryUsageViewHolder(this, convertView, (byte) 0);
            convertView.setTag(holder);
        } else {
            holder = (BatteryUsageViewHolder) convertView.getTag();
        }
        BatteryUsageItem batteryUsageItem = (BatteryUsageItem) items.get(position);
        holder.iconView.setImageResource(batteryUsageItem.getIconRes());
        holder.nameView.setText(batteryUsageItem.getTitleRes());
        holder.valueView.setText(batteryUsageItem.getUsageText());
        return convertView;
    }
}
