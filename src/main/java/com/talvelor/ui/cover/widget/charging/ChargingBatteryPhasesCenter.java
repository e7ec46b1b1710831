/*
 * Shows charging text inside an inflated layout whose root CmViewAnimator switches between child
 * indices 0, 1 and 2. update() reads the battery level, battery status and remaining time from
 * shared singletons. While charging, it shows a "charged" line at 100% with status 6, animates the
 * time through PhaseColorListener, or sets it directly through setTime. While not charging, it
 * shows the remaining usage time in bold, red at 20% or below and green otherwise. showKillingApp
 * and showKilledApp reuse child 0 for process-killing messages.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.talvelor.adswitch.TimeUtils;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.widget.CmViewAnimator;

public class ChargingBatteryPhasesCenter extends CmViewAnimator {
	private CmViewAnimator rootAnimator;
	private TextView stateText;
	private TextView timeText;
	private TextView topText;
	private TextView bottomText;
	/**
	 * Set when an animated update starts; while it is true, charging updates below full return at
	 * once.
	 */
	boolean animating = false;

	public ChargingBatteryPhasesCenter(Context context) {
		this(context, null);
	}

	public ChargingBatteryPhasesCenter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.locker_charging_battery_phases_center, this);

		rootAnimator = (CmViewAnimator) findViewById(R.id.charging_battery_root);
		// With no in/out animations, every setDisplayedChild switch is instant.
		rootAnimator.setInAnimation(null);
		rootAnimator.setOutAnimation(null);

		stateText = (TextView) findViewById(R.id.charging_battery_phases_state);
		timeText = (TextView) findViewById(R.id.charging_battery_time);

		topText = (TextView) findViewById(R.id.charging_battery_top);
		bottomText = (TextView) findViewById(R.id.charging_battery_bottom);
	}

	/**
	 * Child 2 is shown when both values are zero, otherwise child 1 with text such as hours 1 and
	 * minutes 5 giving "1H 5M", minutes 30 alone giving "30M" and hours 2 alone giving "2H".
	 */
	final void setTime(int hours, int minutes, int chargingState) {
		String time = "";

		if (hours == 0 && minutes == 0) {
			rootAnimator.setDisplayedChild(2);
		} else {
			rootAnimator.setDisplayedChild(1);
			if (hours > 0) {
				time = formatValue(hours) + "H";
			}

			if (minutes > 0) {
				if (time.length() > 0) {
					time += " ";
				}
				time += formatValue(minutes) + "M";
			}
		}

		timeText.setText(time);
		// state 3: trickle charging
		if (chargingState == 3) {
			topText.setText(R.string.locker_charging_trickle);
			bottomText.setText(R.string.locker_charging_trickle_left);
		} else {
			topText.setText(R.string.charging_battery_charg);
			bottomText.setText(R.string.charging_battery_left);
		}
	}
	
	private static String formatValue(int time) {
		// Plain decimal text with no zero padding.
		return time + "";
	}
	
	/**
	 * Returns the inner animator to child 0 without transition animations.
	 */
	private void reset() {
	    rootAnimator.setInAnimation(null);
	    rootAnimator.setOutAnimation(null);
	    rootAnimator.setDisplayedChild(0);
	}
	
	public final void showKillingApp() {
		reset();
		stateText.setVisibility(View.VISIBLE);
		stateText.setText(R.string.charging_battery_killing_app);
	}

	public final void showKilledApp(int count) {
		reset();
        stateText.setVisibility(View.VISIBLE);
		// The count is formatted into the resource string, and Html.fromHtml renders any markup it
		// contains.
		String text = getResources().getString(R.string.charging_battery_killed_app, count);
		Spanned span = Html.fromHtml(text);
		stateText.setText(span);
	}
	
	ChargingCompleteCallback listener;
	
	public final void setListener(ChargingCompleteCallback listener) {
		this.listener = listener;
	}
	
	public final void update(boolean charging, boolean animate) {
        int level = BatteryStatusUtil.getBatteryLevel();
        int batteryState =  KillProcessManager.getInstance().getBatteryStatus();
        float remainingTime = KillProcessManager.getInstance().getRemainingTime();
        if (charging) {
            // state 6: fully charged
            if(level == 100 && batteryState == 6) {
            	stateText.setVisibility(View.VISIBLE);
            	stateText.setText(R.string.charging_battery_top_charged);
            	rootAnimator.setDisplayedChild(0);
            } else {
                // Drops this call entirely; the time is not refreshed until animating is cleared.
                if(animating) {
                    return;
                }
            	if(animate) {
					animating = true;
					AnimatorSet animatorSet = new AnimatorSet();
					// Counts down from 1.2 times the value to the value itself over 800ms, for
					// example 120 down to 100, with each frame going to PhaseColorListener
					// together with the status.
					ValueAnimator anim = ValueAnimator.ofFloat(remainingTime * 1.2f, remainingTime);
					anim.setDuration(800L);
					anim.setInterpolator(new LinearInterpolator());

					anim.addUpdateListener(new PhaseColorListener(ChargingBatteryPhasesCenter.this, batteryState));

					animatorSet.addListener(new PhasesCenterEndListener(ChargingBatteryPhasesCenter.this));

					animatorSet.playTogether(anim);
					animatorSet.start();
				} else {
					// Splits the remaining time into whole hours and leftover minutes before
					// display.
					setTime(TimeUtils.toHours(remainingTime), TimeUtils.remainderMinutes(remainingTime), batteryState);
				}
            }
        } else {
        	reset();
        	stateText.setVisibility(View.VISIBLE);
        	IPhoneModulesBatteryUsageDepend phoneModulesBatteryUsageDepend = ScreenSaverNewDepend.getPhoneModulesBatteryUsageDepend();
            // If no dependency is available, stateText is made visible but keeps its previous
            // text.
            if(phoneModulesBatteryUsageDepend != null) {
        		phoneModulesBatteryUsageDepend.refresh();
        		
        		String state = getResources().getString(R.string.locker_tag_battery_time_remaining);
        		int color = 0xff8ad90e;

        		// Sets the label plus a space, then appends the styled duration after it.
        		stateText.setText(state + " ");
        		state = TimeUtils.formatDuration(phoneModulesBatteryUsageDepend.getBatteryUsage(), "h ", "m");
        		
        		// At 20% or below the duration is red instead of green.
        		if(level <= 20) {
        			color = 0xffc92121;
        		}

        		SpannableString content = new SpannableString(state);
        		content.setSpan(new ForegroundColorSpan(color),
              			0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        		// Both spans cover the whole duration string, so all of it is colored and bold.
        		content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        		stateText.append(content);
        	}
        }
    }
}
