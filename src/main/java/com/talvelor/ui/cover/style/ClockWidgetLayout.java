/*
 * Base RelativeLayout for a lock-cover clock widget. After inflation it looks up its weather,
 * date, hour, minute and alarm children by id, fills the date and time text through
 * DateTextFormatter, and gives every direct child the click listener stored by
 * setOnClickListener2. hide() rewrites that date and time, show() asks the weather widget to
 * refresh, isShown() reports the weather widget's visibility, and any intent makes the alarm child
 * reload its next alarm.
 */
package com.talvelor.ui.cover.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.widget.AlarmWidgetLayout;
import com.talvelor.ui.cover.widget.CoverWidget;
import com.talvelor.ui.cover.widget.WeatherWidget;

/**
 * CoverWidget的基类， 实现了基本的不变信息填充逻辑
 */
public abstract class ClockWidgetLayout extends RelativeLayout implements CoverWidget {
	/**
	 * Cleared the first time a layout pass reports a width above 2 pixels.
	 */
	private boolean firstLayout = true;
	private boolean relayoutNeeded;
	protected WeatherWidget weatherWidget;
	private TextView dateView;
	private TextView hourView;
	private TextView minuteView;
	private AlarmWidgetLayout alarmLayout;
	private OnClickListener clickListener;
	/**
	 * Set once a resetScroll request meets a height above 2 pixels; after that, later resetScroll
	 * calls only clear relayoutNeeded.
	 */
	private boolean relayoutPending = false;

	public ClockWidgetLayout(Context context) {
		this(context, null);
	}

	public ClockWidgetLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClockWidgetLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onStateChanged(int state) {
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onIntent(Intent intent) {
		if (alarmLayout != null) {
			alarmLayout.updateNextAlarm();
		}
	}

	/**
	 * Depends on onFinishInflate having found the weather child; INVISIBLE and GONE both count as
	 * not shown.
	 */
	@Override
	public final boolean isShown() {
		return (weatherWidget.getVisibility() == View.VISIBLE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void show() {
		weatherWidget.refresh();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SimpleDateFormat")
	@Override
	public final void hide() {
		if (dateView != null) {
			dateView.setText(DateTextFormatter.getInstance().getWeekdayDate(0));
		}
		boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
		String timeFormat = is24HourFormat ? "HH:mm" : "hh:mm";
		String time = DateTextFormatter.getInstance().formatTime(0, timeFormat);
		// Either pattern yields two fields, so a time such as 09:05 splits into 09 for the hour
		// view and 05 for the minute view; the hh form carries no AM/PM marker.
		String[] parts = time.split(":");
		if (parts != null && parts.length == 2) {
			if (hourView != null) {
				hourView.setText(parts[0]);
			}
			if (minuteView != null) {
				minuteView.setText(parts[1]);
			}
		}
	}

	@Override
	public final void resetScroll() {
		relayoutNeeded = true;
		requestLayout();
	}

	@Override
	public final View getView() {
		return this;
	}

	@Override
	public final void setOnClickListener2(OnClickListener clickListener) {
		// The listener is kept so onFinishInflate can apply it; if children already exist it goes
		// onto each of them at once.
		this.clickListener = clickListener;
		if (getChildCount() > 0) {
			applyClickListeners();
		}
	}

	private void applyClickListeners() {
		if (clickListener != null) {
			for (int i = 0, count = getChildCount(); i < count; i++) {
				View child = getChildAt(i);
				child.setOnClickListener(clickListener);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		weatherWidget = (WeatherWidget) findViewById(R.id.widget_weather);
		dateView = (TextView) findViewById(R.id.widget_date);
		hourView = (TextView) findViewById(R.id.widget_time_hour);
		minuteView = (TextView) findViewById(R.id.widget_time_minute);
		alarmLayout = (AlarmWidgetLayout) findViewById(R.id.widget_alarm);
		// Runs after the lookups so hide() writes into the found views, then attaches any listener
		// set before inflation finished.
		hide();
		applyClickListeners();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (firstLayout) {
			if (right - left > 2) {
				firstLayout = false;
			}
		}
		// A resetScroll request is handled once: with a height above 2 pixels it marks the
		// relayout pending; with a height of 2 or less it keeps relayoutNeeded true so the next
		// layout pass tries again.
		if (relayoutNeeded) {
			relayoutNeeded = false;
			if (!relayoutPending) {
				relayoutPending = true;
				if (getHeight() > 2) {
					relayoutNeeded = false;
				} else {
					relayoutNeeded = true;
					relayoutPending = false;
				}
			}
		}
	}
}
