/*
 * Colours the underline beneath the city input blue while the input has focus and gray when it
 * loses focus. KCitySelectLayout installs it in initViews.
 */
package com.obsarel.weather.internal.ui.setting;

import android.view.View;

import com.obsarel.weather.R;

class FocusLineListener implements View.OnFocusChangeListener {

  final KCitySelectLayout layout;

  FocusLineListener(KCitySelectLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      layout.line.setBackgroundColor(layout.getResources().getColor(
          R.color.obsarel_weather_color_feedback_line_blue));
    } else {
      layout.line.setBackgroundColor(layout.getResources().getColor(
          R.color.obsarel_weather_color_feedback_line_gray));
    }
  }
};
