/*
 * Shows three charging phases (fast, cycle, trickle), each as a text, ring and icon, and
 * highlights the current one with alpha changes and a slowly rotating background view. setPhase
 * updates the alphas on every call, but only on a change of phase does it record
 * currentPhase/previousPhase, fade in the new text and icon, and hand the phase's background view
 * to startRingAnimation. Tapping a phase shows a PopupWindow tip above its icon, which
 * dismissHandler closes after 5 seconds. showTipsDelayed posts showTipsTask, which shows a tip for
 * the current phase the first time the screen saver is shown. reset clears the phase state, stops
 * the rotation and dismisses any tip.
 */
package com.talvelor.ui.cover.widget.charging;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ChargingThreePhases extends RelativeLayout implements View.OnClickListener {
    /**
     * Paired with the 360000 degree target in startRingAnimation, this gives 1000 turns of 1300 ms
     * each (1300000 / 1000), so the ring turns steadily for a very long time per iteration.
     */
    private static final long ROTATE_DURATION = 1300000L;

    private TextView fastText, cycleText, trickleText;
    private View fastRing, cycleRing, trickleRing;
    private ValueAnimator rotateAnimator;
    private View lastBgView;

	private View anchorView;
	/**
	 * Null when no tip has been shown or after a successful dismissTips; showTips builds a new
	 * popup each time around the shared tipsView.
	 */
	private PopupWindow tipsPopup = null;
    private LinearLayout tipsArrowLayout, tipsTextArrowLayout;
    private TextView tipsText;
	private View tipsView;
	/**
	 * Both sizes are used only to measure tipsView; the width comes from the Activity's display,
	 * the height from the resources' metrics.
	 */
	private int screenHeight;
	private int screenWidth;
    
    /**
     * -1 means no phase yet; setPhase stores 1, 2 or 3 here, and showFirstTips compares it with
     * previousPhase.
     */
    int currentPhase = -1;
    int previousPhase = -1;

	ImageView fastIcon, cycleIcon, trickleIcon;
    
    public ChargingThreePhases(Context context) {
        this(context, null);
    }

    public ChargingThreePhases(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ChargingThreePhases(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.locker_charging_three_phases, this, true);
        
        fastText = (TextView)findViewById(R.id.charging_text_fast);
        findViewById(R.id.three_phases_fast_ll).setOnClickListener(this);
        fastRing = findViewById(R.id.charging_battery_fast_ring);
        fastIcon = (ImageView)findViewById(R.id.charging_icon_fast_alpha);
        
        cycleText = (TextView)findViewById(R.id.charging_text_cycle);
        findViewById(R.id.three_phases_cycle_ll).setOnClickListener(this);
        cycleRing = findViewById(R.id.charging_battery_cycle_ring);
        cycleIcon = (ImageView)findViewById(R.id.charging_icon_cycle_alpha);
        
        trickleText = (TextView)findViewById(R.id.charging_text_trickle);
        findViewById(R.id.three_phases_trickle_ll).setOnClickListener(this);
        trickleRing = findViewById(R.id.charging_battery_trickle_ring);
        trickleIcon = (ImageView)findViewById(R.id.charging_icon_trickle_alpha);
        
        screenHeight = getResources().getDisplayMetrics().heightPixels;

		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        // Inflated once with this view as parent only for layout params (not attached); every
        // popup created in showTips reuses it.
        tipsView = LayoutInflater.from(context.getApplicationContext()).inflate( R.layout.locker_popup_charge_tips, ChargingThreePhases.this, false);
        tipsText = ((TextView)tipsView.findViewById(R.id.text_new));
        tipsTextArrowLayout = ((LinearLayout)tipsView.findViewById(R.id.arrow_layout_pop_text));
	    tipsArrowLayout = ((LinearLayout)tipsView.findViewById(R.id.arrow_layout_new));
    }

    /**
     * The second argument is a start delay, not a duration: alpha jumps to 0.2 at once, then rises
     * to 1 over a fixed 550 ms after that delay.
     */
    private static void fadeInView(View view ,int duration){
        ViewHelper.setAlpha(view, 0.2f);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        ValueAnimator alpha_anima = ObjectAnimator.ofFloat(view, "alpha", 1);
        alpha_anima.setInterpolator(interpolator);
        alpha_anima.setStartDelay(duration);
        alpha_anima.setDuration(550);
        alpha_anima.setRepeatCount(0);
        alpha_anima.start();
	}

	/**
	 * Any current tip is dismissed first, so at most one popup is tracked; nothing is shown for a
	 * null or non-visible anchor. Phases 1 to 3 pick the text and align the arrow left, centered
	 * or right to match the icon's column; any other value keeps the previous text and gravity.
	 */
	final void showTips(ImageView anchor , int phase ,boolean keepShowing){

		dismissTips();
		
		if(anchor != null && anchor.getVisibility() == View.VISIBLE) {

            switch (phase){
                case 1:
                    tipsText.setText(R.string.charging_fast_tips);
	                tipsArrowLayout.setGravity(Gravity.LEFT);
	                tipsTextArrowLayout.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    tipsText.setText(R.string.charging_cycle_tips);
	                tipsArrowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	                tipsTextArrowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
                case 3:
                    tipsText.setText(R.string.charging_trickle_tips);
	                tipsArrowLayout.setGravity(Gravity.RIGHT);
	                tipsTextArrowLayout.setGravity(Gravity.RIGHT);
                    break;
            }

            // Measuring at exactly the screen width makes the popup span the screen, with height
            // capped at the screen height.
            tipsView.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST));

			tipsPopup = new PopupWindow(tipsView);
			final int popW = tipsView.getMeasuredWidth();
			final int popH = tipsView.getMeasuredHeight();
			tipsPopup.setAnimationStyle(R.style.charging_phases_popup_anim_tips);
			tipsPopup.setBackgroundDrawable(new BitmapDrawable());
			tipsPopup.setFocusable(false);
			tipsPopup.setOutsideTouchable(true);
			tipsPopup.setWidth(popW);
			tipsPopup.setHeight(popH);

            try{
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tipsArrowLayout.getLayoutParams();
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);
				// Shifts the arrow so its center lines up with the anchor's center, e.g. anchor at
				// x=300 with width 100 and arrow width 40 gives a left margin of 300 + 50 - 20 =
				// 330.
				params.setMargins(location[0] + anchor.getWidth()/2 - tipsArrowLayout.getMeasuredWidth()/2,params.topMargin, params.rightMargin, params.bottomMargin);
				// y is the anchor's top minus the popup height, so the popup's bottom edge sits on
				// the anchor's top edge.
				tipsPopup.showAtLocation( anchor, Gravity.NO_GRAVITY, 0, location[1] - popH);
			    this.anchorView = anchor;
            }catch(Exception e){
                e.printStackTrace();
			}
			tipsPopup.update();
			// Tips from taps close after 5000 ms; removing the pending message first restarts the
			// timer on repeated taps. First-time tips (keepShowing true) stay until dismissed
			// elsewhere.
			if(!keepShowing){
				dismissHandler.removeMessages(1);
				dismissHandler.sendEmptyMessageDelayed(1, 5000);
			}
        }
	}

	// Shows the tips of a newly entered phase once, the first time the screen saver is shown.
	static void showFirstTips(ChargingThreePhases phases) {
		// saveFirstShowScreenSaver runs only after a tip is shown, so if currentPhase is not 1 to
		// 3 the flag stays unset and a later call can still show it.
		if (!ScreenSaver2Activity.isPrepositive() && CoverConfigManager.getInstance().getConfig().isFirstShowScreenSaver()) {
			if (phases.currentPhase == 3 && phases.previousPhase != phases.currentPhase) {
				phases.showTips(phases.trickleIcon, 3, true);
				CoverConfigManager.getInstance().getConfig().saveFirstShowScreenSaver();
			} else if (phases.currentPhase == 1 && phases.previousPhase != phases.currentPhase) {
				phases.showTips(phases.fastIcon, 1, true);
				CoverConfigManager.getInstance().getConfig().saveFirstShowScreenSaver();
			} else if (phases.currentPhase == 2 && phases.previousPhase != phases.currentPhase) {
				phases.showTips(phases.cycleIcon, 2, true);
				CoverConfigManager.getInstance().getConfig().saveFirstShowScreenSaver();
			}
		}
	}
    
    /**
     * The old rotator is not cancelled: its repeat count is set to 0 so it stops after its current
     * iteration, and only the reference is dropped. The previously highlighted view then fades to
     * alpha 0 over 1500 ms.
     */
    private void startRingAnimation(View ring , int duration) {
		if (rotateAnimator != null) {
			rotateAnimator.setRepeatCount(0);
			rotateAnimator = null;
		}
		if(lastBgView != null){
			ValueAnimator animatorZero = ObjectAnimator.ofFloat(lastBgView, "alpha", 0F);
			animatorZero.setInterpolator(new DecelerateInterpolator());
			animatorZero.setDuration(1500);
			animatorZero.setRepeatCount(0);
			animatorZero.start();
			lastBgView = null;
		}
        // The new view starts invisible and, after the same delay as the rotation, fades to full
        // alpha over 2000 ms while it turns.
        ViewHelper.setAlpha(ring, 0f);
        rotateAnimator = ObjectAnimator.ofFloat(ring, "rotation", 360000f);
        Interpolator interpolator = new LinearInterpolator();
        rotateAnimator.setInterpolator(interpolator);
        rotateAnimator.setDuration(ROTATE_DURATION);
        rotateAnimator.setStartDelay(duration);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.start();

        ValueAnimator alpha_anima = ObjectAnimator.ofFloat(ring, "alpha", 1);
        interpolator = new LinearInterpolator();
        alpha_anima.setInterpolator(interpolator);
        alpha_anima.setDuration(2000);
        alpha_anima.setStartDelay(duration);
        alpha_anima.setRepeatCount(0);
        alpha_anima.start();
        lastBgView = ring;
    }

    /**
     * 500 ms when a previous ring is still rotating (a change between phases), otherwise 100 ms
     * (first phase after construction or reset).
     */
    private int getAnimDuration(){
        int duration = 100;
        if(rotateAnimator != null && rotateAnimator.isRunning()){
            duration = 500;
        }
        return duration;
    }
    
    /**
     * Message 1 is the auto-dismiss sent by showTips; it also cancels a pending showTipsTask so a
     * first-time tip cannot appear after the timeout.
     */
    private Handler dismissHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
			case 1:
				removeCallbacks( showTipsTask);
				dismissTips();
				break;
			}
    	};
    };

    /**
     * Exceptions from dismiss are swallowed, and tipsPopup is cleared only when dismiss succeeds.
     * A pending showTipsTask is removed even when no popup is showing.
     */
    public final void dismissTips(){
        if(tipsPopup != null && tipsPopup.isShowing()) {
			try {
				tipsPopup.setAnimationStyle(R.style.charging_phases_popup_anim_tips);
                tipsPopup.dismiss();
                tipsPopup = null;
            } catch (IllegalArgumentException e) {
			} catch (Exception e) {
			}
		}
        removeCallbacks( showTipsTask);
    }

    /**
     * Phases 1 to 3 dim the phases after the current one to 0.2 and keep the earlier ones at 1;
     * the current ring stays at 0.2 because its background view carries the highlight. Phase 6
     * shows everything at full alpha, and other values change nothing.
     */
    public final void setPhase(int phase) {
        int duration;
        if(phase == 1) {
            ViewHelper.setAlpha(fastText, 1.0f);
            ViewHelper.setAlpha(fastRing, 0.2f);
            ViewHelper.setAlpha(fastIcon, 1.0f);
            ViewHelper.setAlpha(cycleText, 0.2f);
            ViewHelper.setAlpha(cycleRing, 0.2f);
            ViewHelper.setAlpha(cycleIcon, 0.2f);
            ViewHelper.setAlpha(trickleText, 0.2f);
            ViewHelper.setAlpha(trickleRing, 0.2f);
            ViewHelper.setAlpha(trickleIcon, 0.2f);

            if(currentPhase != 1) {
                previousPhase = currentPhase;
                currentPhase = 1;
                duration = getAnimDuration();
                fadeInView(fastText ,  duration);
                fadeInView(fastIcon , duration);
                // The rotation runs on the phase's background view found by id, not on fastRing.
                startRingAnimation(findViewById(R.id.charging_battery_fast_bg_alpha), duration);
            }
        }else if(phase == 2) {
            ViewHelper.setAlpha(fastText, 1.0f);
            ViewHelper.setAlpha(fastRing, 1.0f);
            ViewHelper.setAlpha(fastIcon, 1.0f);
            ViewHelper.setAlpha(cycleText, 1.0f);
            ViewHelper.setAlpha(cycleRing, 0.2f);
            ViewHelper.setAlpha(cycleIcon, 1.0f);
            ViewHelper.setAlpha(trickleText, 0.2f);
            ViewHelper.setAlpha(trickleRing, 0.2f);
            ViewHelper.setAlpha(trickleIcon, 0.2f);

            if(currentPhase != 2) {
                previousPhase = currentPhase;
                currentPhase = 2;
                duration = getAnimDuration();
                fadeInView(cycleText ,  duration);
                fadeInView(cycleIcon , duration);
                startRingAnimation(findViewById(R.id.charging_battery_cycle_bg_alpha), duration);
            }
        }else if(phase == 3) {
            ViewHelper.setAlpha(fastText, 1.0f);
            ViewHelper.setAlpha(fastRing, 1.0f);
            ViewHelper.setAlpha(fastIcon, 1.0f);
            ViewHelper.setAlpha(cycleText, 1.0f);
            ViewHelper.setAlpha(cycleRing, 1.0f);
            ViewHelper.setAlpha(cycleIcon, 1.0f);
            ViewHelper.setAlpha(trickleText, 1.0f);
            ViewHelper.setAlpha(trickleRing, 0.2f);
            ViewHelper.setAlpha(trickleIcon, 1.0f);

            if(currentPhase != 3) {
                previousPhase = currentPhase;
                currentPhase = 3;
                duration = getAnimDuration();
                fadeInView(trickleText ,  duration);
                fadeInView(trickleIcon , duration);
                startRingAnimation(findViewById(R.id.charging_battery_trickle_bg_alpha), duration);
            }
        }
        else if(phase == 6) {
            // reset sets currentPhase to -1, so the next call with 1, 2 or 3 counts as a change
            // and animates again.
            reset();
            ViewHelper.setAlpha(fastText, 1.0f);
            ViewHelper.setAlpha(fastRing, 1.0f);
            ViewHelper.setAlpha(fastIcon, 1.0f);
            ViewHelper.setAlpha(cycleText, 1.0f);
            ViewHelper.setAlpha(cycleRing, 1.0f);
            ViewHelper.setAlpha(cycleIcon, 1.0f);
            ViewHelper.setAlpha(trickleText, 1.0f);
            ViewHelper.setAlpha(trickleRing, 1.0f);
            ViewHelper.setAlpha(trickleIcon, 1.0f);
        }
    }

	public final void updateTipsPosition(){
		
		if(anchorView != null && tipsPopup != null &&tipsPopup.isShowing()){
			// Offsets here are relative to the anchor's bottom-left, so -(anchor height + popup
			// height + 10) puts the popup 10 px above the anchor's top.
			tipsPopup.update(anchorView, 0, -anchorView.getMeasuredHeight() - tipsPopup.getHeight() - 10,	tipsPopup.getWidth(), tipsPopup.getHeight());
		}
	}

	/**
	 * The argument is not read; showFirstTips checks currentPhase when the task runs 500 ms later,
	 * and dismissTips cancels it before then.
	 */
	public final void showTipsDelayed(int phase) {
        postDelayed( showTipsTask, 500);
    }
    
    /**
     * The animator is cancelled but kept, so resumeRotation can start it again; startRingAnimation
     * or reset replaces or drops it.
     */
    public final void pauseRotation() {
        if(rotateAnimator != null) {
            rotateAnimator.setRepeatCount(0);
            rotateAnimator.cancel();
        }
    }

    /**
     * Restarts only a stopped animator, restoring the infinite repeat count that pauseRotation
     * cleared.
     */
    public final void resumeRotation() {
        if(rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.setRepeatCount(-1);
            rotateAnimator.start();
        }
    }
    
    public final void reset() {
        currentPhase = -1;
        previousPhase = -1;
		if(rotateAnimator != null) {
			rotateAnimator.setRepeatCount(0);
			rotateAnimator.cancel();
			rotateAnimator = null;
		}
        dismissTips();
    }
    
    private Runnable showTipsTask = new Runnable() {
		
		@Override
		public void run() {
			showFirstTips(ChargingThreePhases.this);
		}
	};

	@Override
	public void onClick(View v) {
		// Each phase container shows the tip for its own icon; keepShowing false makes the tip
		// close after 5 seconds.
		if(v.getId() == R.id.three_phases_fast_ll){
			showTips(fastIcon , 1 , false);
		}else if(v.getId() == R.id.three_phases_cycle_ll){
			showTips(cycleIcon , 2 , false);
		}else if(v.getId() == R.id.three_phases_trickle_ll){
			showTips(trickleIcon , 3 , false);
		}
	}
    
    @Override
    protected void onDetachedFromWindow() {
    	// Clears the pending auto-dismiss and closes the popup so neither outlives the view's
    	// window.
    	dismissHandler.removeMessages(1);
		dismissTips();
		super.onDetachedFromWindow();
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// When this view's bounds change, the visible tip is moved to follow its anchor.
		if (changed) {
			updateTipsPosition();
		}
	}
}
