/*
 * Grid adapter that shows each killed app's bitmap in a square cell; getCount treats a null list
 * as empty.
 */
package com.talvelor.ui.cover.battery;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.DisplayUtils;

import java.util.List;

final class KilledAppIconAdapter extends BaseAdapter {
    private List bitmaps;
    private BatteryKilledResultCover owner;

    public KilledAppIconAdapter(BatteryKilledResultCover batteryKilledResultCover, List list) {
        owner = batteryKilledResultCover;
        bitmaps = list;
    }

    private Bitmap getBitmap(int position) {
        return (Bitmap) bitmaps.get(position);
    }

    @Override
    public final int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public final Object getItem(int position) {
        return getBitmap(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout's own root params are dropped; the square
            // params below replace them when the grid exists.
            convertView = LayoutInflater.from(owner.context).inflate(R.layout.locker_dialog_battery_killed_result_item, null);
        }

        if (owner.moduleGrid != null) {
            // Cells are sized as if four fit across with five 15dp gaps: a 1080 px grid where
            // dpToPx(15) gives 45 yields (1080 - 225) / 4 = 213 px, by integer division.
            int width = (owner.moduleGrid.getMeasuredWidth()
                    - DisplayUtils.dpToPx(15.0f) * 5) / 4;
            // Width and height are the same, which keeps each cell square.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.locker_dialog_kill_result_icon);
        if (imageView != null) {
            imageView.setImageBitmap(getBitmap(position));
            // CENTER_INSIDE shrinks large icons to fit and neither enlarges nor crops them.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        return convertView;
    }
}
