/*
 * Parses alarm text into a display string off the main thread, then shows or hides the layout.
 * doInBackground reads the layout's alarm formats, parses the text under the default locale and
 * keeps a non-empty result in resultText. An empty result instead hands the work to a fresh
 * LocaleTextThread and returns false. onPostExecute uses that flag to show timeView with the
 * string or to hide the whole layout.
 */
package com.talvelor.ui.cover.widget;

import android.text.TextUtils;
import android.view.View;

import com.talvelor.cmcm.ConcurrentTask;

import java.util.Locale;

final class AlarmTextTask extends ConcurrentTask {

    private AlarmWidgetLayout layout;
    private String text;
    private String resultText;

    AlarmTextTask(final AlarmWidgetLayout layout, final String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        String[] shortDays = layout.getAlarmFormats();
        CharSequence amPmPattern = AlarmWidgetLayout.parseAlarmTime(text, Locale.getDefault(), shortDays);
        if (TextUtils.isEmpty(amPmPattern)) {
            // This interrupts the old thread before its reference
            // is replaced.
            if (layout.refreshThread != null && !layout.refreshThread.isInterrupted()) {
                layout.refreshThread.interrupt();
            }
            // Each failed parse replaces the field, so the layout only ever points at the most
            // recent thread.
            layout.refreshThread = new LocaleTextThread(layout, text);
            layout.refreshThread.start();
            return false;
        }
        // Kept in a field because onPostExecute, not this method, puts the text on screen.
        resultText = amPmPattern.toString();
        return true;
    }

    @Override
    protected void onPostExecute(final Object result) {
        super.onPostExecute((Boolean) result);
        if ((Boolean) result) {
            layout.timeView.setVisibility(View.VISIBLE);
            layout.timeView.setText(resultText);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
