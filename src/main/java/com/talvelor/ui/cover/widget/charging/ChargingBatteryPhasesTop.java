/*
 * Shows either a remaining charge time (child 0) or a status line with an icon (child 1).
 * updateState reads the battery level. While charging, it makes the view visible and reschedules
 * hideTask to run 500ms later. While not charging, it shows child 1 with a level-based message, or
 * hides the view at 100%. cancelHide, hideNow and onDetachedFromWindow all manage the same pending
 * hideTask.
 */
package com.talvelor.ui.cover.widget.charging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.talvelor.adswitch.TimeUtils;
import com.talvelor.widget.CmViewAnimator;

public class ChargingBatteryPhasesTop extends CmViewAnimator {
	TextView hourText;
	TextView hourUnitText;
	TextView minuteText;
	ImageView iconView;
	TextView descText;
	TextView fullText;
	/**
	 * A single instance, so removeCallbacks can find and cancel any pending post of it.
	 */
	private Runnable hideTask = new PhasesTopRefreshTask(this);
	int batteryLevel;

	public ChargingBatteryPhasesTop(Context context) {
		this(context, null);
	}

	public ChargingBatteryPhasesTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.locker_charging_battery_phases_top, this);

		hourText = (TextView) findViewById(R.id.charging_battery_hour);
		hourUnitText = (TextView) findViewById(R.id.charging_battery_hour_un);
		minuteText = (TextView) findViewById(R.id.charging_battery_minute);
		descText = (TextView) findViewById(R.id.charging_battery_phases_des);
		fullText = (TextView) findViewById(R.id.charging_battery_charged_full_text);
		iconView = (ImageView) findViewById(R.id.charging_battery_icon);
	}

	/**
	 * Switches to child 1 when the time rounds to zero hours and zero minutes; otherwise it fills
	 * child 0 and hides the hour views when hours is 0. Status 3 picks the trickle description.
	 */
	void showTime(float time, int chargingState) {
		setDisplayedChild(0);
		int hours = TimeUtils.toHours(time);
		int minutes = TimeUtils.remainderMinutes(time);
		if (hours == 0 && minutes == 0) {
			setDisplayedChild(1);
		} else {
			setDisplayedChild(0);
			if (hours > 0) {
				hourUnitText.setVisibility(View.VISIBLE);
				hourText.setVisibility(View.VISIBLE);
				hourText.setText("" + hours);
			} else {
				hourUnitText.setVisibility(View.GONE);
				hourText.setVisibility(View.GONE);
			}
			minuteText.setText("" + minutes);
		}
		// state 3: trickle charging
		if (chargingState == 3) {
			descText.setText(R.string.locker_charging_trickle_left);
		} else {
			descText.setText(R.string.charging_battery_top_des);
		}
	}

	/**
	 * Reuses child 1 with the unplug icon and text.
	 */
	void showUnplug() {
		setDisplayedChild(1);
		iconView.setImageResource(R.drawable.locker_unplug_ic);
		fullText.setText(R.string.charging_battery_top_unplug);
	}

	public final void cancelHide() {
		removeCallbacks(hideTask);
	}

	public final void updateState(boolean charging) {
		batteryLevel = BatteryStatusUtil.getBatteryLevel();
		if (charging) {
			this.setVisibility(View.VISIBLE);
			// Removing first leaves at most one pending hideTask, and each charging update pushes
			// it 500ms further out.
			removeCallbacks(hideTask);
			postDelayed(hideTask, 500L);
		} else {
			// At 100% the view is made invisible while still selecting child 1.
			if (batteryLevel == 100){
				this.setVisibility(View.INVISIBLE);
				setDisplayedChild(1);
			} else {
				this.setVisibility(View.VISIBLE);
				setDisplayedChild(1);

				iconView.setImageResource(R.drawable.locker_charge_ic);
				// Levels 0 to 19 get the low1 text and 20 to 99 the low2 text; a negative level
				// leaves fullText unchanged.
				if (batteryLevel >= 0 && batteryLevel < 20) {
					fullText.setText(R.string.charging_battery_disconnect_right_low1);
				} else if (batteryLevel >= 20 && batteryLevel < 50) {
					fullText.setText(R.string.charging_battery_disconnect_right_low2);
				} else if (batteryLevel < 100) {
					fullText.setText(R.string.charging_battery_disconnect_right_low2);
				}
			}
		}
	}
	
	public final void hideNow() {
		removeCallbacks(hideTask);
		// Runs the task on the next message loop pass instead of after the 500ms delay.
		post(hideTask);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels a pending hideTask so it cannot run after the view leaves the window.
		removeCallbacks(hideTask);
	}
}
