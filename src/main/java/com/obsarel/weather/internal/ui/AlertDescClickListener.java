/*
 * Click handler for an alert description that sets the text view's line limit to three or lifts
 * it.
 */
package com.obsarel.weather.internal.ui;

import android.view.View;
import android.widget.TextView;

class AlertDescClickListener implements View.OnClickListener {

    final WeatherAlertCard card;
    final TextView textView;

    AlertDescClickListener(WeatherAlertCard weatherAlertCard, TextView viewAlertDesc) {
        this.card = weatherAlertCard;
        this.textView = viewAlertDesc;
    }

    @Override
    public void onClick(View view) {
        int lineCount = this.textView.getLineCount();
        // With more than three laid-out lines, such as five, the limit becomes three; with three
        // or fewer it becomes Integer.MAX_VALUE.
        int maxLines = lineCount > 3 ? 3 : Integer.MAX_VALUE;
        this.textView.setMaxLines(maxLines);
    }
}
