/*
 * A single hourly cell. The constructor inflates the hour-item layout into this LinearLayout and
 * caches its three text views. bindItem then copies an item's date, icon and temperature text into
 * them.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsarel.weather.R;

public class HourlyItemView extends LinearLayout {
  private Context context;
  private TextView dateView;
  private TextView iconView;
  private TextView tempView;

  public HourlyItemView(Context context) {
    super(context);
    this.context = context;
    bindViews();
  }

  private void bindViews() {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.obsarel_weather_card_weather_hour_item, this);
    dateView = (TextView) findViewById(R.id.week_weather_hour_date);
    iconView = (TextView) findViewById(R.id.week_weather_hour_icon);
    tempView = (TextView) findViewById(R.id.week_weather_hour_temp);
  }

  /**
   * Only the date and temperature paints are bolded; the icon keeps its normal paint. This relies
   * on bindViews having run, which the constructor does.
   */
  public void setBoldText() {
    dateView.getPaint().setFakeBoldText(true);
    tempView.getPaint().setFakeBoldText(true);
  }

  public void bindItem(HourlyItem item) {
    // A null item leaves the previously bound text in place instead of clearing it.
    if (item == null) {
      return;
    }
    dateView.setText(item.getDateText());
    iconView.setText(item.getIconText());
    tempView.setText(item.getTemperatureText());
  }
}
