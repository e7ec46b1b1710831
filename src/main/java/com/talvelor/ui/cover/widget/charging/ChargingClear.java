/*
 * Draws five concentric translucent white circles near the top of the view and up to six bitmaps
 * placed around them, all driven by float fields that nineoldandroids ValueAnimators change
 * through listener objects given this view. setBitmaps stores the images and starts the staggered
 * intro that grows the circles; startSpin sets spinning and turns a sweep and a radius line
 * through 720 degrees, while burstIcons, fed an angle, starts one shrink animation per icon as
 * each threshold is passed. startFinish sets finishing, after which only a line is drawn over the
 * icons, and playOutro replays the intro from 1 down to 0. onDraw reads the shared fields every
 * frame, and the spinning and finishing flags change both how icons are faded and scaled and what
 * is drawn over them. Outside the constructors those two flags are only ever set to true.
 */
package com.talvelor.ui.cover.widget.charging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.talvelor.adswitch.DisplayUtils;

import java.util.List;

public class ChargingClear extends View {
	
	Context context;

	/**
	 * Stored by setBitmaps together with contentHeight when it receives a non-empty list.
	 */
	int contentWidth;

	int contentHeight;

	private RectF arcBounds;
	private Paint circlePaint;

	/**
	 * Told through onReappear when setBitmaps receives a null or empty list; may be null, which is
	 * checked before the call.
	 */
	ChargingStateListener2 loadListener;
	/**
	 * Radii in pixels, each half of a dp diameter set in initialize; the integer division
	 * truncates, so an odd pixel diameter such as 63 gives 31.
	 */
	private int outerRadius;
	private int secondRadius;
	private int thirdRadius;
	private int fourthRadius;
	private int innerRadius;
	/**
	 * centerX is half the screen width, not the view width; centerY equals outerRadius, so the
	 * outer circle touches the top edge of the view.
	 */
	private int centerX;
	private int centerY;
	/**
	 * Base side length in pixels of an icon's square before the per-icon factor and toScale are
	 * applied.
	 */
	private int iconSize;
	private Paint sweepPaint;
	/**
	 * One paint per icon so each icon's alpha can be set independently within the same frame.
	 */
	private Paint iconPaint1;
	private Paint iconPaint2;
	private Paint iconPaint3;
	private Paint iconPaint4;
	private Paint iconPaint5;
	private Paint iconPaint6;

	/**
	 * Destination rectangles reused on every frame by onDraw instead of being allocated there.
	 */
	private RectF iconRect1;
	private RectF iconRect2;
	private RectF iconRect3;
	private RectF iconRect4;
	private RectF iconRect5;
	private RectF iconRect6;

	private Paint linePaint;
	private SweepGradient sweepShader;
	private Bitmap bitmap1;
	private Bitmap bitmap2;
	private Bitmap bitmap3;
	private Bitmap bitmap4;
	private Bitmap bitmap5;
	private Bitmap bitmap6;
	/**
	 * Gate for onDraw: nothing is drawn until setBitmaps has received a non-empty list, and only
	 * the constructors set it back to false.
	 */
	private boolean hasBitmaps;
	/**
	 * While false, onDraw copies innerScale into every icon progress and toAlpha and toScale use
	 * their intro formulas; while true, the icon progress fields keep their own values.
	 */
	boolean spinning;
	private boolean ready;
	boolean finishing;
	ThrottledRunner stateHandler;
	/**
	 * Degrees added to the rotation of the sweep and line; startSpin animates from 0 to 720.
	 */
	float spinAngle;
	/**
	 * Fraction of outerRadius drawn as the line once finishing is set.
	 */
	float lineProgress;
	/**
	 * Multipliers applied to the five radii in onDraw; the intro animates them from 0 to 1 and the
	 * outro from 1 to 0.
	 */
	float innerScale;
	float fourthScale;
	float thirdScale;
	float secondScale;
	float outerScale;
	/**
	 * Progress per icon, passed to toAlpha and toScale; before spinning, onDraw overwrites all six
	 * from innerScale on each frame.
	 */
	float iconProgress1;
	float iconProgress2;
	float iconProgress3;
	float iconProgress4;
	float iconProgress5;
	float iconProgress6;
	/**
	 * Every intro circle animates for animDuration, and each circle starts staggerDelay later than
	 * the previous one.
	 */
	private long animDuration;
	private long staggerDelay;
	long spinDuration;
	long fadeDuration;
	long iconDuration;
	/**
	 * Each flag records that the burst for one angle threshold has started; only the constructors
	 * clear them, so each burst runs at most once per view instance.
	 */
	boolean burst192Started;
	boolean burst296Started;
	boolean burst156Started;
	boolean burst48Started;
	boolean burst122Started;
	boolean burst268Started;

	/**
	 * All three constructors set the same field values and then call initialize.
	 */
	public ChargingClear(Context context) {
		super(context);
		this.arcBounds = new RectF();
		this.circlePaint = new Paint();
		this.iconRect1 = new RectF();
		this.iconRect2 = new RectF();
		this.iconRect3 = new RectF();
		this.iconRect4 = new RectF();
		this.iconRect5 = new RectF();
		this.iconRect6 = new RectF();
		this.bitmap1 = null;
		this.bitmap2 = null;
		this.bitmap3 = null;
		this.bitmap4 = null;
		this.bitmap5 = null;
		this.bitmap6 = null;
		this.hasBitmaps = false;
		this.spinning = false;
		this.ready = false;
		this.finishing = false;
		this.spinAngle = 0.0F;
		this.lineProgress = 0.0F;
		this.innerScale = 0.0F;
		this.fourthScale = 0.0F;
		this.thirdScale = 0.0F;
		this.secondScale = 0.0F;
		this.outerScale = 0.0F;
		this.iconProgress1 = 0.0F;
		this.iconProgress2 = 0.0F;
		this.iconProgress3 = 0.0F;
		this.iconProgress4 = 0.0F;
		this.iconProgress5 = 0.0F;
		this.iconProgress6 = 0.0F;
		this.animDuration = 1000L;
		this.staggerDelay = 80L;
		this.spinDuration = 900L;
		this.fadeDuration = 100L;
		this.iconDuration = 400L;
		this.burst192Started = false;
		this.burst296Started = false;
		this.burst156Started = false;
		this.burst48Started = false;
		this.burst122Started = false;
		this.burst268Started = false;
		// Must come after the field setup, because initialize writes into arcBounds, which has to
		// exist by then.
		this.initialize(context);
	}

	public ChargingClear(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.arcBounds = new RectF();
		this.circlePaint = new Paint();
		this.iconRect1 = new RectF();
		this.iconRect2 = new RectF();
		this.iconRect3 = new RectF();
		this.iconRect4 = new RectF();
		this.iconRect5 = new RectF();
		this.iconRect6 = new RectF();
		this.bitmap1 = null;
		this.bitmap2 = null;
		this.bitmap3 = null;
		this.bitmap4 = null;
		this.bitmap5 = null;
		this.bitmap6 = null;
		this.hasBitmaps = false;
		this.spinning = false;
		this.ready = false;
		this.finishing = false;
		this.spinAngle = 0.0F;
		this.lineProgress = 0.0F;
		this.innerScale = 0.0F;
		this.fourthScale = 0.0F;
		this.thirdScale = 0.0F;
		this.secondScale = 0.0F;
		this.outerScale = 0.0F;
		this.iconProgress1 = 0.0F;
		this.iconProgress2 = 0.0F;
		this.iconProgress3 = 0.0F;
		this.iconProgress4 = 0.0F;
		this.iconProgress5 = 0.0F;
		this.iconProgress6 = 0.0F;
		this.animDuration = 1000L;
		this.staggerDelay = 80L;
		this.spinDuration = 900L;
		this.fadeDuration = 100L;
		this.iconDuration = 400L;
		this.burst192Started = false;
		this.burst296Started = false;
		this.burst156Started = false;
		this.burst48Started = false;
		this.burst122Started = false;
		this.burst268Started = false;
		this.initialize(context);
	}

	public ChargingClear(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.arcBounds = new RectF();
		this.circlePaint = new Paint();
		this.iconRect1 = new RectF();
		this.iconRect2 = new RectF();
		this.iconRect3 = new RectF();
		this.iconRect4 = new RectF();
		this.iconRect5 = new RectF();
		this.iconRect6 = new RectF();
		this.bitmap1 = null;
		this.bitmap2 = null;
		this.bitmap3 = null;
		this.bitmap4 = null;
		this.bitmap5 = null;
		this.bitmap6 = null;
		this.hasBitmaps = false;
		this.spinning = false;
		this.ready = false;
		this.finishing = false;
		this.spinAngle = 0.0F;
		this.lineProgress = 0.0F;
		this.innerScale = 0.0F;
		this.fourthScale = 0.0F;
		this.thirdScale = 0.0F;
		this.secondScale = 0.0F;
		this.outerScale = 0.0F;
		this.iconProgress1 = 0.0F;
		this.iconProgress2 = 0.0F;
		this.iconProgress3 = 0.0F;
		this.iconProgress4 = 0.0F;
		this.iconProgress5 = 0.0F;
		this.iconProgress6 = 0.0F;
		this.animDuration = 1000L;
		this.staggerDelay = 80L;
		this.spinDuration = 900L;
		this.fadeDuration = 100L;
		this.iconDuration = 400L;
		this.burst192Started = false;
		this.burst296Started = false;
		this.burst156Started = false;
		this.burst48Started = false;
		this.burst122Started = false;
		this.burst268Started = false;
		this.initialize(context);
	}

	/**
	 * Before spinning the alpha runs from 100 to 255, e.g. progress 0.5 gives 77 + 100 = 177 and
	 * 1.02 gives 258, capped at 255; while spinning it is 255 times progress, e.g. 0.5 gives 127,
	 * and any value above 1, such as a burst's starting 1.2, gives 255.
	 */
	private int toAlpha(float progress) {
		return !this.spinning?Math.min(255, (int)(155.0F * progress) + 100):(progress > 1.0F?255:(int)(255.0F * progress));
	}

	/**
	 * Runs five linear animators together, outer circle first and inner circle last, each lasting
	 * animDuration; with the defaults they start at 0, 80, 160, 240 and 320 ms, so the whole set
	 * ends at 1320 ms.
	 */
	final void startIntro(float fromValue, float midValue, float toValue, boolean useMid) {
		ValueAnimator animL = ValueAnimator.ofFloat(fromValue, toValue);
		animL.setDuration(this.animDuration);
		animL.setInterpolator(new LinearInterpolator());
		animL.addUpdateListener(new ClearOuterScaleUpdater(this));

		ValueAnimator animM = ValueAnimator.ofFloat(fromValue, toValue);
		animM.setDuration(this.animDuration);
		animM.setStartDelay(this.staggerDelay);
		animM.setInterpolator(new LinearInterpolator());
		animM.addUpdateListener(new ClearSecondScaleUpdater(this));

		ValueAnimator animN = ValueAnimator.ofFloat(fromValue, toValue);
		animN.setDuration(this.animDuration);
		// Shifting left by 1 doubles the stagger (160 ms) and shifting by 2 quadruples it (320
		// ms).
		animN.setStartDelay(this.staggerDelay << 1);
		animN.setInterpolator(new LinearInterpolator());
		animN.addUpdateListener(new ClearThirdScaleUpdater(this));

		ValueAnimator animO = ValueAnimator.ofFloat(fromValue, toValue);
		animO.setDuration(this.animDuration);
		animO.setStartDelay(this.staggerDelay * 3L);
		animO.setInterpolator(new LinearInterpolator());
		animO.addUpdateListener(new ClearFourthScaleUpdater(this));

		ValueAnimator animP;
		// Only the inner circle uses the middle value, so with useMid it passes that value before
		// settling, e.g. 0 to 1.02 to 1 during the intro.
		if(useMid) {
			animP = ValueAnimator.ofFloat(fromValue, midValue, toValue);
		} else {
			animP = ValueAnimator.ofFloat(fromValue, toValue);
		}

		animP.setDuration(this.animDuration);
		animP.setStartDelay(this.staggerDelay << 2);
		animP.setInterpolator(new LinearInterpolator());
		animP.addUpdateListener(new ClearInnerScaleUpdater(this));
		AnimatorSet animSet = new AnimatorSet();
		// The listener receives useMid, so it can tell the intro call from the outro call, which
		// passes false.
		animSet.addListener(new ClearAnimatorListener(this, useMid));
		animSet.playTogether(animL, animM, animN, animO, animP);
		animSet.start();
	}

	private void initialize(Context context) {
		this.context = context;
		// Diameters in dp are turned into pixels and halved into radii; the inner circle is the
		// smallest and the outer one the largest.
		this.outerRadius = DisplayUtils.dpToPx(188.0F) / 2;
		this.secondRadius = DisplayUtils.dpToPx(144.0F) / 2;
		this.thirdRadius = DisplayUtils.dpToPx(88.0F) / 2;
		this.fourthRadius = DisplayUtils.dpToPx(21.0F) / 2;
		this.innerRadius = DisplayUtils.dpToPx(10.0F) / 2;
		this.iconSize = DisplayUtils.dpToPx(30.0F);
		this.centerX = DisplayUtils.getScreenWidth() / 2;
		this.centerY = this.outerRadius;
		this.iconPaint1 = new Paint();
		this.iconPaint2 = new Paint();
		this.iconPaint3 = new Paint();
		this.iconPaint4 = new Paint();
		this.iconPaint5 = new Paint();
		this.iconPaint6 = new Paint();
		// The stroke of the white radius line drawn while spinning and finishing.
		int strokeWidth = DisplayUtils.dpToPx(1.5F);
		this.linePaint = new Paint();
		this.linePaint.setColor(Color.parseColor("#ffffff"));
		this.linePaint.setStrokeWidth((float)strokeWidth);
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.sweepPaint = new Paint();
		// Horizontal margin that centres a square of side 2 * outerRadius on the screen; if
		// dpToPx(188) is 564 on a 1080 px screen, gap is 516 and arcBounds spans 258 to 822 across
		// and 0 to 564 down.
		int gap = DisplayUtils.getScreenWidth() - (this.outerRadius << 1);
		this.arcBounds.set((float)(gap / 2), 0.0F, (float)(DisplayUtils.getScreenWidth() - gap / 2), (float)(this.outerRadius << 1));
		// Centred on the same point as the circles; with null positions the four colours are
		// spread evenly around the sweep, so opacity rises towards the end of the turn, just
		// before the 0 degree direction the line is drawn along.
		this.sweepShader = new SweepGradient((float)(DisplayUtils.getScreenWidth() / 2), (float)this.outerRadius, new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#11ffffff"), Color.parseColor("#11ffffff"), Color.parseColor("#55ffffff")}, (float[])null);
		this.sweepPaint.setShader(this.sweepShader);
		// Created last, after the paints and geometry it may depend on.
		this.stateHandler = new ClearRefreshThrottle(this);
	}

	// Plays the intro backwards with fixed values; the passed values are not used.
	static void playOutro(ChargingClear clear, float fromValue, float midValue, float toValue, boolean useMid) {
		// With useMid false the 1.04 is never used, so the inner circle goes straight from 1 to 0
		// like the others.
		clear.startIntro(1.0F, 1.04F, 0.0F, false);
	}

	/**
	 * Before spinning the factor shrinks from 2.5 at progress 0 through 1.75 at 0.5 to 1.0 at 1,
	 * and 1.02 gives 0.97; while spinning it is the progress itself, so a burst from 1.2 to 0
	 * shrinks an icon to nothing.
	 */
	private float toScale(float progress) {
		return !this.spinning?1.0F + (1.0F - progress) * 1.5F:progress;
	}

	static void startSpin(ChargingClear clear) {
		// Set before the animator starts so that the first update frame already draws the sweep
		// and uses the spinning formulas.
		clear.spinning = true;
		AnimatorSet animSet = new AnimatorSet();
		// 720 degrees is two full turns in spinDuration, eased in and out.
		ValueAnimator spinAnim = ValueAnimator.ofFloat(0.0F, 720.0F);
		spinAnim.setDuration(clear.spinDuration);
		spinAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		spinAnim.addUpdateListener(new ClearSpinAngleUpdater(clear));
		animSet.addListener(new SpinAnimatorListener(clear));
		animSet.playTogether(spinAnim);
		animSet.start();
	}

	static void startFinish(ChargingClear clear) {
		// Switches onDraw from the sweep to the single line whose length follows lineProgress.
		clear.finishing = true;
		AnimatorSet animSet = new AnimatorSet();
		// A short accelerating fade from 1 to 0 over fadeDuration, with its update and end
		// handling left to the attached listeners.
		ValueAnimator fadeAnim = ValueAnimator.ofFloat(1.0F, 0.0F);
		fadeAnim.setDuration(clear.fadeDuration);
		fadeAnim.setInterpolator(new AccelerateInterpolator());
		fadeAnim.addUpdateListener(new ClearInvalidateListener(clear));
		animSet.addListener(new ClearAnimEndListener(clear));
		animSet.playTogether(fadeAnim);
		animSet.start();
	}

	// Starts each icon's animation once, when the value reaches that icon's threshold.
	static void burstIcons(ChargingClear clear, float angle) {
		// Thresholds are checked in any order on each call, so one large jump in angle can start
		// several bursts at once; in rising order they are 48 (icon 4), 122 (icon 3), 156 (icon
		// 5), 192 (icon 1), 268 (icon 6) and 296 (icon 2), all within the first turn.
		if(!(angle < 192.0F) && !clear.burst192Started) {
			clear.burst192Started = true;
			AnimatorSet animSet = new AnimatorSet();
			// Icon 1 starts from 1.4, so while spinning it is drawn at 1.4 times its base size at
			// full alpha before shrinking; the other icons start from 1.2.
			ValueAnimator burstAnim = ValueAnimator.ofFloat(1.4F, 0.0F);
			burstAnim.setDuration(clear.iconDuration);
			burstAnim.setInterpolator(new LinearInterpolator());
			burstAnim.addUpdateListener(new ClearIconProgress1Updater(clear));
			animSet.playTogether(burstAnim);
			animSet.start();
		}

		if(!(angle < 296.0F) && !clear.burst296Started) {
			clear.burst296Started = true;
			AnimatorSet animSet = new AnimatorSet();
			ValueAnimator burstAnim = ValueAnimator.ofFloat(1.2F, 0.0F);
			burstAnim.setDuration(clear.iconDuration);
			burstAnim.setInterpolator(new LinearInterpolator());
			burstAnim.addUpdateListener(new ClearIconProgress2Updater(clear));
			animSet.playTogether(burstAnim);
			animSet.start();
		}

		if(!(angle < 156.0F) && !clear.burst156Started) {
			clear.burst156Started = true;
			AnimatorSet animSet = new AnimatorSet();
			ValueAnimator burstAnim = ValueAnimator.ofFloat(1.2F, 0.0F);
			burstAnim.setDuration(clear.iconDuration);
			burstAnim.setInterpolator(new LinearInterpolator());
			burstAnim.addUpdateListener(new ClearIconProgress5Updater(clear));
			animSet.playTogether(burstAnim);
			animSet.start();
		}

		if(!(angle < 48.0F) && !clear.burst48Started) {
			clear.burst48Started = true;
			AnimatorSet animSet = new AnimatorSet();
			ValueAnimator burstAnim = ValueAnimator.ofFloat(1.2F, 0.0F);
			burstAnim.setDuration(clear.iconDuration);
			burstAnim.setInterpolator(new LinearInterpolator());
			burstAnim.addUpdateListener(new ClearIconProgress4Updater(clear));
			animSet.playTogether(burstAnim);
			animSet.start();
		}

		if(!(angle < 122.0F) && !clear.burst122Started) {
			clear.burst122Started = true;
			// Started directly rather than through an AnimatorSet; with a single animator it plays
			// the same way.
			ValueAnimator burstAnim = ValueAnimator.ofFloat(1.2F, 0.0F);
			burstAnim.setDuration(clear.iconDuration);
			burstAnim.setInterpolator(new LinearInterpolator());
			burstAnim.addUpdateListener(new ClearIconProgress3Updater(clear));
			burstAnim.start();
		}

		if(!(angle < 268.0F) && !clear.burst268Started) {
			clear.burst268Started = true;
			ValueAnimator burstAnim = ValueAnimator.ofFloat(1.2F, 0.0F);
			burstAnim.setDuration(clear.iconDuration);
			burstAnim.setInterpolator(new LinearInterpolator());
			burstAnim.addUpdateListener(new ClearIconProgress6Updater(clear));
			burstAnim.start();
		}
	}

	/**
	 * Only drops the references; the bitmaps themselves are not recycled here, and onDraw skips
	 * any slot that is null or already recycled.
	 */
	public final void recycleBitmaps() {
		this.bitmap1 = null;
		this.bitmap2 = null;
		this.bitmap3 = null;
		this.bitmap4 = null;
		this.bitmap5 = null;
		this.bitmap6 = null;
	}

	public final void setLoadListener(ChargingStateListener2 listener) {
		this.loadListener = listener;
	}

	/**
	 * Returns true only when the list is non-empty, which also starts the intro; a null or empty
	 * list returns false and notifies the listener instead.
	 */
	public final boolean setBitmaps(List list, int contentWidth, int contentHeight) {
		boolean result = false;
		if(list != null && !list.isEmpty()) {
			// Index 0 fills slot 1 and so on; entries past the sixth are ignored, slots beyond the
			// list's size keep any bitmap from an earlier call, and each entry is cast to Bitmap.
			for(int i = 0; i < list.size(); ++i) {
				switch(i) {
				case 0:
					this.bitmap1 = (Bitmap)list.get(i);
					break;
				case 1:
					this.bitmap2 = (Bitmap)list.get(i);
					break;
				case 2:
					this.bitmap3 = (Bitmap)list.get(i);
					break;
				case 3:
					this.bitmap4 = (Bitmap)list.get(i);
					break;
				case 4:
					this.bitmap5 = (Bitmap)list.get(i);
					break;
				case 5:
					this.bitmap6 = (Bitmap)list.get(i);
				}
			}
		}

		if(list != null && !list.isEmpty()) {
			this.hasBitmaps = true;
			this.contentWidth = contentWidth;
			this.contentHeight = contentHeight;
			// Grows every circle from 0 to 1, with the inner circle passing 1.02 first.
			this.startIntro(0.0F, 1.02F, 1.0F, true);
			result = true;
		} else if(this.loadListener != null) {
			this.loadListener.onReappear();
		}

		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Until setBitmaps succeeds nothing is drawn, not even the circles.
		if(this.hasBitmaps) {
			float progress1;
			// During the intro and outro the icons follow the inner circle, which starts last,
			// e.g. at innerScale 0 every icon is drawn at alpha 100 and 2.5 times its size.
			if(!this.spinning) {
				progress1 = this.innerScale;
				this.iconProgress1 = progress1;
				this.iconProgress2 = progress1;
				this.iconProgress3 = progress1;
				this.iconProgress4 = progress1;
				this.iconProgress5 = progress1;
				this.iconProgress6 = progress1;
			}

			// Circles go from largest and faintest to smallest and opaque, so each smaller circle
			// is painted over the larger ones; circlePaint keeps its default fill style.
			this.circlePaint.setColor(Color.parseColor("#1fffffff"));
			canvas.drawCircle((float)this.centerX, (float)this.centerY, outerRadius * outerScale, this.circlePaint);
			this.circlePaint.setColor(Color.parseColor("#2fffffff"));
			canvas.drawCircle((float)this.centerX, (float)this.centerY, secondRadius * secondScale, this.circlePaint);
			this.circlePaint.setColor(Color.parseColor("#3fffffff"));
			canvas.drawCircle((float)this.centerX, (float)this.centerY, thirdRadius * thirdScale, this.circlePaint);
			this.circlePaint.setColor(Color.parseColor("#66ffffff"));
			canvas.drawCircle((float)this.centerX, (float)this.centerY, fourthRadius * fourthScale, this.circlePaint);
			this.circlePaint.setColor(Color.parseColor("#ffffff"));
			canvas.drawCircle((float)this.centerX, (float)this.centerY, innerRadius * innerScale, this.circlePaint);
			progress1 = this.iconProgress1;
			if(this.bitmap1 != null && !this.bitmap1.isRecycled()) {
				this.iconPaint1.setAlpha(toAlpha(progress1));
				// Icon 1's square is centred one iconSize left of and below the centre; with
				// progress 0 before spinning and iconSize 90 px, its half-side is 2.5 * 45 = 112.5
				// px.
				float cx1 = (float)(this.centerX - this.iconSize);
				float scaled1 = (float)(this.centerY + this.iconSize);
				float iconRadius1 = (float)this.iconSize / 2.0F;
				float scaledRadius1 = toScale(progress1) * iconRadius1;
				this.iconRect1.set(cx1 - scaledRadius1, scaled1 - scaledRadius1, cx1 + scaledRadius1, scaledRadius1 + scaled1);
				canvas.drawBitmap(this.bitmap1, null, this.iconRect1, this.iconPaint1);
			}

			float progress2 = this.iconProgress2;
			if(this.bitmap2 != null && !this.bitmap2.isRecycled()) {
				this.iconPaint2.setAlpha(toAlpha(progress2));
				// Icon 2 sits one iconSize inside the left edge of the third circle and one
				// iconSize above the centre, at 0.8 of the base size.
				float cx = (float)(this.centerX - this.thirdRadius + this.iconSize);
				float cy = (float)(this.centerY - this.iconSize);
				float size = (float)this.iconSize;
				float iconRadius2 = size * 0.8F / 2.0F;
				float scaledRadius2 = toScale(progress2) * iconRadius2;
				this.iconRect2.set(cx - scaledRadius2, cy - scaledRadius2, cx + scaledRadius2, cy + scaledRadius2);
				canvas.drawBitmap(this.bitmap2, null, this.iconRect2, this.iconPaint2);
			}

			progress2 = this.iconProgress3;
			if(this.bitmap3 != null && !this.bitmap3.isRecycled()) {
				this.iconPaint3.setAlpha(toAlpha(progress2));
				// The progress1 variable is reused here as icon 3's x position, a third of an
				// iconSize beyond one iconSize to the right; the icon is 1.3 times the base size.
				progress1 = (float)(this.centerX + this.iconSize) + (float)this.iconSize / 3.0F;
				float scaled1 = (float)(this.centerY + this.iconSize) + (float)this.iconSize / 2.0F;
				float iconRadius3 = (float)this.iconSize * 1.3F / 2.0F;
				float scaledRadius3 = toScale(progress2) * iconRadius3;
				this.iconRect3.set(progress1 - scaledRadius3, scaled1 - scaledRadius3, progress1 + scaledRadius3, scaledRadius3 + scaled1);
				canvas.drawBitmap(this.bitmap3, null, this.iconRect3, this.iconPaint3);
			}

			float progress3 = this.iconProgress4;
			if(this.bitmap4 != null && !this.bitmap4.isRecycled()) {
				this.iconPaint4.setAlpha(toAlpha(progress3));
				// Icon 4 sits one and a half iconSize right and one iconSize above the centre, at
				// 1.2 times the base size.
				float scaled1 = (float)(this.centerX + this.iconSize) + (float)this.iconSize / 2.0F;
				float scaled2 = (float)(this.centerY - this.iconSize);
				float iconRadius4 = (float)this.iconSize * 1.2F / 2.0F;
				float scaledRadius4 = toScale(progress3) * iconRadius4;
				this.iconRect4.set(scaled1 - scaledRadius4, scaled2 - scaledRadius4, scaled1 + scaledRadius4, scaledRadius4 + scaled2);
				canvas.drawBitmap(this.bitmap4, null, this.iconRect4, this.iconPaint4);
			}

			progress3 = this.iconProgress5;
			if(this.bitmap5 != null && !this.bitmap5.isRecycled()) {
				this.iconPaint5.setAlpha(toAlpha(progress3));
				float cx = (float)this.centerX;
				// Icon 5 is centred horizontally, one iconSize below the bottom of the third
				// circle.
				float cy = (float)(this.centerY + this.thirdRadius + this.iconSize);
				float size = (float)this.iconSize;
				float iconRadius5 = size / 2.0F;
				float scaledRadius5 = toScale(progress3) * iconRadius5;
				this.iconRect5.set(cx - scaledRadius5, cy - scaledRadius5, cx + scaledRadius5, cy + scaledRadius5);
				canvas.drawBitmap(this.bitmap5, null, this.iconRect5, this.iconPaint5);
			}

			progress3 = this.iconProgress6;
			if(this.bitmap6 != null && !this.bitmap6.isRecycled()) {
				this.iconPaint6.setAlpha(toAlpha(progress3));
				// Icon 6 sits on the centre line, one iconSize left of the third circle, at 1.1
				// times the base size.
				progress1 = (float)(this.centerX - this.thirdRadius - this.iconSize);
				float scaled1 = (float)this.centerY;
				float iconRadius6 = (float)this.iconSize * 1.1F / 2.0F;
				float scaledRadius6 = toScale(progress3) * iconRadius6;
				this.iconRect6.set(progress1 - scaledRadius6, scaled1 - scaledRadius6, progress1 + scaledRadius6, scaledRadius6 + scaled1);
				canvas.drawBitmap(this.bitmap6, null, this.iconRect6, this.iconPaint6);
			}

			// The spin overlay is drawn after the icons, so it passes over them.
			if(this.spinning) {
				if(!this.finishing) {
					canvas.save();
					// Rotates about the circle centre so the line, drawn along the 0 degree
					// direction, starts at 315 degrees and then follows spinAngle.
					canvas.rotate(315.0F + this.spinAngle, (float)this.centerX, (float)this.centerY);
					// A full 360 degree arc with useCenter true fills the whole disc of arcBounds
					// with the sweep gradient, which turns with the canvas.
					canvas.drawArc(this.arcBounds, 0.0F, 360.0F, true, this.sweepPaint);
					canvas.drawLine((float)this.centerX, (float)this.centerY, (float)(this.centerX + this.outerRadius), (float)this.centerY, this.linePaint);
					canvas.restore();
				} else {
					canvas.save();
					// The line here points along the 90 degree direction, so 225 plus 90 puts it
					// at the same heading as the spinning line; at lineProgress 1 the two
					// coincide, and it shortens towards the centre as lineProgress falls.
					canvas.rotate(225.0F + this.spinAngle, (float)this.centerX, (float)this.centerY);
					canvas.drawLine((float)this.centerX, (float)this.centerY, (float)this.centerX, (float)this.centerY + (float)this.outerRadius * this.lineProgress, this.linePaint);
					canvas.restore();
				}

			}
		}
	}

}
