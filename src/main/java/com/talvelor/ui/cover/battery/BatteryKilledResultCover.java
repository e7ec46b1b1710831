/*
 * Reports battery time and the icons of apps that were killed. create stores the numbers and the
 * list before any view exists, so bindData does no view work at that point. createView inflates
 * the layout and keeps its views. setCallback, which CoverManager calls after createView, then
 * binds the stored data into those views.
 */
package com.talvelor.ui.cover.battery;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.support.Checkable;
import com.talvelor.adswitch.TimeUtils;

import java.util.List;

public final class BatteryKilledResultCover extends AnimatedCover {
    /**
     * Kept so setCallback can bind the data once the views exist.
     */
    private int batteryUsage;
    /**
     * Items are handed to KilledAppIconAdapter, which casts each one to Bitmap.
     */
    private List killedApps;
    Context context;
    private TextView hoursView;
    private TextView hoursNumView;
    private TextView minView;
    private TextView minNumView;
    private TextView killedResultText;
    /**
     * Package-visible so KilledAppIconAdapter can size its cells from this grid's measured width.
     */
    GridView moduleGrid;

    private BatteryKilledResultCover() {
        // This constructor is intentionally empty.
    }

    public static BatteryKilledResultCover create(int batteryUsage, List killedApps) {
        BatteryKilledResultCover cover = new BatteryKilledResultCover();
        cover.bindData(batteryUsage, killedApps);
        return cover;
    }

    private void bindData(int batteryUsage, List killedApps) {
        this.batteryUsage = batteryUsage;
        this.killedApps = killedApps;
        // hoursNumView stands in for all the views: before createView it is null, and only the
        // fields are stored.
        if (hoursNumView != null) {
            int hours = TimeUtils.toHours(batteryUsage);
            // Both number and label are set visible here, so binding new data can show parts that
            // an earlier bind hid.
            if (hours > 0) {
                hoursNumView.setVisibility(View.VISIBLE);
                hoursNumView.setText(String.valueOf(hours));
                hoursView.setVisibility(View.VISIBLE);
            } else {
                hoursNumView.setVisibility(View.GONE);
                hoursView.setVisibility(View.GONE);
            }
            int minutes = TimeUtils.remainderMinutes(batteryUsage);
            if (minutes > 0) {
                minNumView.setVisibility(View.VISIBLE);
                minView.setVisibility(View.VISIBLE);
                minNumView.setText(String.valueOf(minutes));
            } else {
                minNumView.setVisibility(View.GONE);
                minView.setVisibility(View.GONE);
            }
            // A null list leaves the result text and grid as the layout left them; an empty list
            // shows a count of 0 and an empty grid.
            if (killedApps != null) {
                // The count fills the format argument, and the result is parsed as HTML so markup
                // in the string resource shows as styling.
                String text = context.getString(R.string.locker_tag_killed_draining_app_result,
                        Integer.valueOf(killedApps.size()));
                killedResultText.setText(Html.fromHtml(text));
                moduleGrid.setAdapter(new KilledAppIconAdapter(this, killedApps));
            }
        }
    }

    @Override
    public final View createView(ViewGroup parentView) {
        context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.locker_dialog_battery_killed_result, parentView,
                false);
        hoursNumView = (TextView) view.findViewById(R.id.save_power_title_hours_num);
        hoursView = (TextView) view.findViewById(R.id.save_power_title_hours);
        minNumView = (TextView) view.findViewById(R.id.save_power_title_min_num);
        minView = (TextView) view.findViewById(R.id.save_power_title_min);
        killedResultText = (TextView) view.findViewById(R.id.killed_app_result_text);
        moduleGrid = (GridView) view.findViewById(R.id.list_phone_module);
        view.findViewById(R.id.save_power_cancel).setOnClickListener(new KilledResultCancelListener(this));
        view.findViewById(R.id.save_power_btn_des).setOnClickListener(new KilledResultConfirmListener(this));
        return view;
    }

    @Override
    public final void setCallback(Checkable instance) {
        super.setCallback(instance);
        bindData(batteryUsage, killedApps);
    }
}
