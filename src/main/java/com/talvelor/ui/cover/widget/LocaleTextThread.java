/*
 * Parses alarm text off the UI thread and returns the result through the layout's handler. Each
 * system locale is tried in turn, and the first non-empty parse is posted as a SetTextTask. An
 * AssertionError posts SetFallbackTextTask with the raw text instead. HideEmptyTask is posted
 * after either update, so it checks whichever text ended up set.
 */
package com.talvelor.ui.cover.widget;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

final class LocaleTextThread extends Thread {
	
	final AlarmWidgetLayout layout;
	String text;

	public LocaleTextThread(AlarmWidgetLayout layout, String text) {
		super();
		this.layout = layout;
		this.text = text;
	}

	@Override
	public final void run() {
		CharSequence str = null;
		try {
			// Try each system locale until the text can be parsed
			String[] locales = Resources.getSystem().getAssets().getLocales();
			String[] shortWeekdays = layout.getAlarmFormats();
			for (String local : locales) {
				str = AlarmWidgetLayout.parseAlarmTime(text, new Locale(local), shortWeekdays);
				if (!TextUtils.isEmpty(str)) {
					break;
				}
			}
			// No result is posted once the thread is interrupted, or when the layout has no
			// handler.
			if (str != null && layout.getHandler() != null && !this.isInterrupted()) {
				layout.getHandler().post(new SetTextTask(this, str));
			}
		} catch (final AssertionError e) {
			if (layout.getHandler() != null) {
				layout.getHandler().post(new SetFallbackTextTask(this));
			}
		}

		if (layout.getHandler() != null)
			layout.getHandler().post(new HideEmptyTask(this));
	}
}
