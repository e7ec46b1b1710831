/*
 * Shows battery usage as hours and minutes and lists per-module usage rows. createView inflates
 * the layout, keeps the title views and list, and wires both buttons to close the cover through
 * its Checkable. setCallback then fills those views, so it must follow createView, as
 * CoverManager.show does. The values come from the depend object that ScreenSaverNewDepend
 * returns, read again on each setCallback.
 */
package com.talvelor.ui.cover.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.talvelor.ui.cover.support.Checkable;
import com.talvelor.adswitch.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class BatteryDisconnectedCover extends AnimatedCover {
    /**
     * Package-visible because each BatteryUsageItem reads it to load label strings; it is null
     * until createView runs.
     */
    Context context;
    private TextView hoursView;
    private TextView hoursNumView;
    private TextView minView;
    private TextView minNumView;
    private ListView moduleList;

    @Override
    public final View createView(ViewGroup parentView) {
        context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.locker_dialog_battery_disconnected_result, parentView,
                false);
        hoursNumView = (TextView) view.findViewById(R.id.save_power_title_hours_num);
        hoursView = (TextView) view.findViewById(R.id.save_power_title_hours);
        minNumView = (TextView) view.findViewById(R.id.save_power_title_min_num);
        minView = (TextView) view.findViewById(R.id.save_power_title_min);
        moduleList = (ListView) view.findViewById(R.id.list_phone_module);
        // Both buttons close the cover the same way, through isReady on the Checkable.
        view.findViewById(R.id.save_power_cancel).setOnClickListener(
                new BatteryDisconnectedCancelListener(this));
        view.findViewById(R.id.save_power_btn_des).setOnClickListener(
                new BatteryDisconnectedConfirmListener(this));
        return view;
    }

    @Override
    public final void setCallback(Checkable instance) {
        super.setCallback(instance);
        int batteryUsage;
        List batteryUsageItems;
        IPhoneModulesBatteryUsageDepend pmd = ScreenSaverNewDepend
                .getPhoneModulesBatteryUsageDepend();
        // With no depend object, the total falls back to 0.
        if (pmd != null) {
            batteryUsage = pmd.getBatteryUsage();
        } else {
            batteryUsage = 0;
        }
        int hours = TimeUtils.toHours(batteryUsage);
        // A zero or negative hour part hides both the number and its label; the minute part below
        // follows the same rule.
        if (hours <= 0) {
            hoursNumView.setVisibility(View.GONE);
            hoursView.setVisibility(View.GONE);
        } else {
            hoursNumView.setText(String.valueOf(hours));
            hoursView.setVisibility(View.VISIBLE);
        }

        int minutes = TimeUtils.remainderMinutes(batteryUsage);
        if (minutes <= 0) {
            minNumView.setVisibility(View.GONE);
            minView.setVisibility(View.GONE);
        } else {
            minNumView.setText(String.valueOf(minutes));
            minView.setVisibility(View.VISIBLE);
        }

        // The depend object is fetched again here; when there is none, the list stays empty and
        // the adapter shows no rows.
        batteryUsageItems = new ArrayList();
        pmd = ScreenSaverNewDepend
                .getPhoneModulesBatteryUsageDepend();
        if (pmd != null) {
            // Each row pairs an icon, a title string and that module's usage, in display order.
            // BatteryUsageItem builds its usage text when constructed, using the context that
            // createView set.
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.call_2g_g,
                    R.string.locker_tag_two_g_call_module, pmd.get2GCallModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.call_3g_g,
                    R.string.locker_tag_three_g_call_module, pmd.get3GCallModuleBatteryUsage()));
            // This row uses the 3G call icon with its own network title.
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.call_3g_g,
                    R.string.locker_tag_three_g_network_module, pmd.get3GInterneModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.wifi_g,
                    R.string.locker_tag_wifi_module, pmd.getWiFiModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.movies_g,
                    R.string.locker_tag_movie_module, pmd.getMoviesModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.play_music_g,
                    R.string.locker_tag_music_module, pmd.getMusicModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.bluetooth_g,
                    R.string.locker_tag_bluetooth_module, pmd.getBluetoothModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.gps_g,
                    R.string.locker_tag_gps_module, pmd.getGPSLocationModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.game_3d_g,
                    R.string.locker_tag_three_d_module, pmd.get3DGamesModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.game_2d_g,
                    R.string.locker_tag_two_d_module, pmd.get2DGamesModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.reading_g,
                    R.string.locker_tag_reading_module, pmd.getReadingModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.internet_movie_g,
                    R.string.locker_tag_online_videos_module,
                    pmd.getOnlineVideosModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.voice_g,
                    R.string.locker_tag_voice_memos_module, pmd.getVoiceMemosModuleBatteryUsage()));
            batteryUsageItems.add(new BatteryUsageItem(this, R.drawable.record_video_g,
                    R.string.locker_tag_record_videos_module,
                    pmd.getRecordVideosModuleBatteryUsage()));
        }
        // The trailing byte only selects the package-visible constructor.
        BatteryUsageAdapter adapter = new BatteryUsageAdapter(this, batteryUsageItems, (byte) 0);
        // Each call sets a new adapter, so the list is rebuilt from the fresh values.
        moduleList.setAdapter(adapter);
    }
}
