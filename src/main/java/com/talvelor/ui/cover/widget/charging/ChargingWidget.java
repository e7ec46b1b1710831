/*
 * Shows the charging screen's battery widget and moves it among three layouts: a large centred
 * battery with phase displays, a middle layout in which the top strip slides up by 40dp, and a
 * small layout in which the battery is scaled down and shifted left and up. Callers drive it
 * through the switchTo methods, the lifecycle hooks onShow, onHide, onScreenChanged and onDestroy,
 * and the battery connect and disconnect callbacks. These hooks set the mode, connected and
 * animating fields, which the other methods read. updateBattery reads level and status from
 * BatteryStatusUtil and KillProcessManager and rewrites the top and centre texts, the battery
 * drawing and the phase views. updateBattery and the switch animations are skipped until findViews
 * has set initialized, and end or per-frame work is handed to small listener objects bound to this
 * widget.
 */
package com.talvelor.ui.cover.widget.charging;

import android.content.Context;
import android.graphics.PointF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.dorvonix.swipedismiss.VerticalSwipeCallback;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavershared.base.BatteryStatusUtil;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.cover.recommend.RecommendMessageProvider;
import com.talvelor.ui.cover.animationlist.DynamicListView;
import com.talvelor.ui.cover.widget.WidgetDimensions;

import java.util.List;

public class ChargingWidget extends RelativeLayout {
    Context mContext;

    /**
     * Starts as BIG; each switchTo method overwrites it as its last step, whether or not an
     * animation was started.
     */
    private ChargingWidgetMode mode = ChargingWidgetMode.BIG;

    // layout布局
    private View rootView = null;
    View topLayout;
    private View topWidgetLayout;
    View centerCharging;

    // View
    private TextView topBatteryPercent;
    private ChargingBatteryPhasesTop topBatteryPhases;
    private TextView topBatteryDes;
    ChargingThreePhases chargingPhases;
    ChargingBatteryBig centerBattery;
    TextView centerBatteryPercent;
    ChargingBatteryPhasesCenter centerBatteryPhases;
    private ChargingClear chargingClear;


    /**
     * Defaults to true, but findViews replaces it with BatteryStatusUtil.isPlugged(). After that,
     * onBatteryConnected and onBatteryDisconnected set it, and it selects the charging or
     * unplugged texts and whether the phases show.
     */
    boolean connected = true;
    /**
     * When true, updateBattery skips updateChargingPhases and leaves the three-phase view as it
     * is.
     */
    boolean phasesSkipped = false;

    ChargingStateListener stateListener;
    /**
     * setCleanResult stores it only when chargingClear accepts the bitmaps; refresh sends its
     * size, or 0 when null, with the memory message.
     */
    List cleanResultList;

    /**
     * Position of the last ACTION_DOWN, used as the origin for the upward-swipe test in
     * dispatchTouchEvent.
     */
    private PointF touchDown = new PointF();
    private int touchSlop;
    /**
     * While null, dispatchTouchEvent ignores swipes.
     */
    private DynamicListView listView;
    private VerticalSwipeCallback swipeDismisser;

    // 记录初始化状态，防止没初始化就进行动画操作产生异常
    private boolean initialized = false;

    // 顶部控件上移距离
    private int slideDistance;

    // 顶部控件高度
    private int topWidgetHeight;
    /**
     * Set true when a transition starts and by markAnimating; onToBigFinish clears it and
     * isAnimating exposes it.
     */
    boolean animating = false;

    /**
     * Kept so that a return from SMALL, or onDestroy, can cancel the delayed top fade-in that
     * animateToSmall started.
     */
    ViewPropertyAnimator topAnimator;
    /**
     * Phase fade-ins from animateBatteryToBig, kept so cancelPhasesAnimators can stop them before
     * the widget shrinks or is destroyed.
     */
    ValueAnimator centerAlphaAnimator;
    ValueAnimator phasesAlphaAnimator;

    public ChargingWidget(Context context) {
        super(context);
        initView(context);
    }

    public ChargingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChargingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this method. It reads the platform touch slop, converts the
     * 40dp top slide to pixels (120 px at density 3) and then finds the views.
     */
    private void initView(Context context) {
        this.mContext = context;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        // 顶部控件上移距离
        slideDistance = DisplayUtils.dpToPx(40);

        findViews();
    }

    // 对外接口
    public final void setListAndSwipe(DynamicListView listView, VerticalSwipeCallback callback) {
        this.listView = listView;
        swipeDismisser = callback;
    }

    public final void setStateListener(ChargingStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Hands the cleaned items and the memory and trash figures to chargingClear. Only when
     * setBitmaps reports success is the list kept for refresh and the clean-result guide flag in
     * the shared config reset to false. Nothing happens if chargingClear was not found.
     */
    public final void setCleanResult(List list, int memory, int trash) {
        boolean success;
        if (chargingClear != null) {
            success = chargingClear.setBitmaps(list, memory, trash);
            if (success) {
                cleanResultList = list;
                CoverConfigManager.getInstance().getConfig().sethadShowCleanResultMsgGuide(false);
            }
        }
    }

    public final void markAnimating(boolean value) {
        animating = true;
    }

    // 电池移动并缩放到小图位置
    void animateToSmall(float scale, float translateX, float translateY) {
        // Fades the top layout in after a 200 ms delay while the battery runs its own 200 ms move
        // and scale. The ViewPropertyAnimator is kept in topAnimator so a later switch can cancel
        // it.
        topAnimator = ViewPropertyAnimator.animate(topLayout).alpha(1.0F).setStartDelay(200L).setDuration(200L);
        // The offsets are negated, so the positive translateX and translateY computed in
        // switchToSmall move the battery left and up; scale is the 44dp/90dp ratio, about 0.49.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(centerBattery, "translationX", new float[]{-translateX});
        moveX.setInterpolator(new DecelerateInterpolator());
        moveX.setDuration(200L);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(centerBattery, "translationY", new float[]{-translateY});
        moveY.setInterpolator(new DecelerateInterpolator());
        moveY.setDuration(200L);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(centerBattery, "scaleX", new float[]{scale});
        scaleX.setInterpolator(new DecelerateInterpolator());
        scaleX.setDuration(200L);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(centerBattery, "scaleY", new float[]{scale});
        scaleY.setInterpolator(new DecelerateInterpolator());
        scaleY.setDuration(200L);
        AnimatorSet as = new AnimatorSet();
        as.addListener(new WidgetVisibilityAnimListener(this));
        as.playTogether(moveX, moveY, scaleX, scaleY);
        as.start();
    }

    /**
     * When asked, notifies onToBigStart first, then clears animating before onToBigFinish, so a
     * listener that checks isAnimating inside onToBigFinish already sees false.
     */
    void onToBigFinish(boolean notifyStart) {
        if (notifyStart && stateListener != null) {
            stateListener.onToBigStart();
        }
        StringBuilder b = new StringBuilder("onToBigFinish : ");
        b.append(notifyStart);
        animating = false;
        if (stateListener != null) {
            stateListener.onToBigFinish();
        }
    }

    // 更新状态
    final void refresh(boolean is_refresh) {
        // A plain update (is_refresh false) first turns off the battery's charging animation
        // state; a refresh keeps it.
        if (centerBattery != null && !is_refresh) {
            centerBattery.setChargingState(false);
        }

        // The prepare callback fires on every call, before the texts and phases are rewritten
        // below.
        if (stateListener != null) {
            stateListener.onToBigPrepare();
        }

        // Visibility is forced to VISIBLE only when the label's alpha is above 0; at alpha 0 its
        // visibility is left as it was.
        if (centerBatteryPercent != null) {
            if (ViewHelper.getAlpha(centerBatteryPercent) > 0) {
                centerBatteryPercent.setVisibility(VISIBLE);
            }
        }

        // Only a refresh posts the memory message, with the number of cleaned items (0 if no clean
        // result was stored) and an action bound to this widget.
        if (is_refresh) {
            int size = 0;
            if (cleanResultList != null) {
                size = cleanResultList.size();
            }
            RecommendMessageProvider.getInstance().postMemoryMessage(getContext(), size, new WidgetMessageAction(this));
        }

        updateBattery(is_refresh);
    }

    // 阶段显示渐入，电池恢复原位置和大小
    void animateBatteryToBig() {
        // The centre phases fade to full alpha after a 300 ms delay over 200 ms, so they finish at
        // 500 ms, while the battery's 300 ms return below ends at 300 ms.
        centerAlphaAnimator = ObjectAnimator.ofFloat(centerBatteryPhases, "alpha", new float[]{1.0F});
        centerAlphaAnimator.setStartDelay(300L);
        centerAlphaAnimator.setDuration(200L);
        centerAlphaAnimator.addListener(new WidgetRevealAnimListener(this));
        centerAlphaAnimator.start();
        // The three-phase view is shown and faded in only while plugged in; when unplugged it
        // keeps its current visibility and alpha.
        if (connected) {
            chargingPhases.setVisibility(View.VISIBLE);
            phasesAlphaAnimator = ObjectAnimator.ofFloat(chargingPhases, "alpha", new float[]{1.0F});
            phasesAlphaAnimator.setStartDelay(300L);
            phasesAlphaAnimator.setDuration(200L);
            phasesAlphaAnimator.start();
        }
        // Returns the battery to zero translation and unit scale, undoing animateToSmall. The set
        // carries two end listeners bound to this widget.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(centerBattery, "translationX", new float[]{0.0F});
        moveX.setInterpolator(new DecelerateInterpolator());
        moveX.setDuration(300L);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(centerBattery, "translationY", new float[]{0.0F});
        moveY.setInterpolator(new DecelerateInterpolator());
        moveY.setDuration(300L);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(centerBattery, "scaleX", new float[]{1.0F});
        scaleX.setInterpolator(new DecelerateInterpolator());
        scaleX.setDuration(300L);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(centerBattery, "scaleY", new float[]{1.0F});
        scaleY.setInterpolator(new DecelerateInterpolator());
        scaleY.setDuration(300L);
        AnimatorSet as = new AnimatorSet();
        as.addListener(new WidgetAnimEndListener(this));
        as.addListener(new WidgetShowEndListener(this));
        as.playTogether(moveX, moveY, scaleX, scaleY);
        as.start();
    }

    // 更新电量显示
    private void updateBattery(boolean is_refresh) {
        // Returns before anything is read until findViews has set initialized, because every view
        // used below comes from it.
        if (!initialized) return;

        KillProcessManager.getInstance();

        int state = KillProcessManager.getBatteryStatus();

        int p = BatteryStatusUtil.getBatteryLevel();

        KillProcessManager.getInstance();
        float lastTime = KillProcessManager.getRemainingTime();

        // The top label gets the bare number, for example 85.
        topBatteryPercent.setText(p + "");

        // 中间的电池百分比处理
        String percent = p + "%";
        SpannableString sp = new SpannableString(percent);
        // Only the last character, the percent sign, is shrunk. For p = 85 the text is "85%" and
        // the span covers index 2 to 3, so "%" is drawn at about 61.5% of the digit size.
        sp.setSpan(new RelativeSizeSpan(0.615384f),
                percent.length() - 1,
                percent.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        centerBatteryPercent.setText(sp);
        // The third argument is the inverse of connected, so it is true when unplugged.
        centerBattery.setLevel(p, state, !connected);

        StringBuilder b = new StringBuilder("updateBattery ");
        b.append("---");
        b.append(">  ");
        b.append("state : ");
        b.append(state);
        b.append("  ");
        b.append("p : ");
        b.append(p);
        b.append("  ");
        b.append("lastTime : ");
        b.append(lastTime);

        // The top description uses a fresh read of level and status, not the p and state read
        // above.
        if (topBatteryPhases != null) {
            topBatteryPhases.updateState(connected);
            int p2 = BatteryStatusUtil.getBatteryLevel();
            KillProcessManager.getInstance();
            int stateN = KillProcessManager.getBatteryStatus();
            // When plugged in, level 100 with status 6 shows the full text. Otherwise status 3
            // selects the third-step text, and any other status selects the charging text.
            if (connected) {
                // 充电中
                if (p2 != 100 || stateN != 6) {
                    if (3 == stateN) {
                        topBatteryDes.setText(R.string.locker_text_three_step_3);
                    } else {
                        topBatteryDes.setText(R.string.charging_battery_top_charging);
                    }
                } else {
                    topBatteryDes.setText(R.string.charging_battery_top_full);
                }
            } else {
                // 未充电
                if (p2 >= 0 && p2 < 20) {
                    topBatteryDes.setText(R.string.charging_battery_disconnect_left_low1);
                } else if (p2 >= 20 && p2 < 50) {
                    topBatteryDes.setText(R.string.charging_battery_disconnect_left_low2);
                } else if (p2 >= 50 && p2 < 100) {
                    topBatteryDes.setText(R.string.charging_battery_disconnect_left_low3);
                } else {
                    topBatteryDes.setText(R.string.charging_battery_top_full);
                }
            }
        }

        if (centerBatteryPhases != null) {
            // is_refresh is passed through, and a refresh also attaches a finish callback bound to
            // this widget.
            centerBatteryPhases.update(connected, is_refresh);

            if (is_refresh) {
                centerBatteryPhases.setListener(new WidgetFinishCallback(this));
            }

            // Alpha follows the mode: hidden in SMALL, fully shown in BIG, and left unchanged in
            // MIDDLE.
            if (ChargingWidgetMode.SMALL == mode) {
                ViewHelper.setAlpha(centerBatteryPhases, 0.f);
            }

            if (ChargingWidgetMode.BIG == mode) {
                ViewHelper.setAlpha(centerBatteryPhases, 1.f);
            }
        }

        if (!phasesSkipped) {
            updateChargingPhases();
        }
    }

    // 中间充电区域弹出
    void popInCenterCharging() {
        // Both axes overshoot before settling, 0 to 1.1 to 1 horizontally and 0 to 1.04 to 1
        // vertically, while alpha rises from 0 to 1, all over 500 ms with acceleration.
        AnimatorSet as = new AnimatorSet();
        as.playTogether(ObjectAnimator.ofFloat(centerCharging, "scaleX", new float[]{0.0F, 1.1F, 1.0F}),
                ObjectAnimator.ofFloat(centerCharging, "scaleY", new float[]{0.0F, 1.04F, 1.0F}),
                ObjectAnimator.ofFloat(centerCharging, "alpha", new float[]{0.0F, 1.0F}));
        as.setDuration(500L);
        as.setInterpolator(new AccelerateInterpolator());
        as.addListener(new WidgetChargingPopListener(this));
        as.start();
        // The view is made visible right after the set starts; the set's listener is bound to this
        // widget.
        centerCharging.setVisibility(View.VISIBLE);
    }

    /**
     * Schedules WidgetDataSaveTask for 3 s later only when the activity was not started from the
     * setting page, the cloud guide-type value is not 1, and shouldShowAuthDialog2(false) returns
     * true. The && chain stops at the first failing check.
     */
    void showNotifyGuideDelayed() {
        if (!ScreenSaver2Activity.isStartFromSettingPage() && ScreenSaverSharedDepend.getSharedInstance()
                .getCloudCfgIntValue("screen_saver_notify_id_key", "screen_saver_notify_guide_type", 1) != 1) {
            KillProcessManager.getInstance();
            if (KillProcessManager.shouldShowAuthDialog2(false)) {
                postDelayed(new WidgetDataSaveTask(this), 3000L);
            }
        }
    }

    /**
     * Shows the centre area, then runs a plain refresh, which also switches the battery's charging
     * state off.
     */
    void showCenterCharging() {
        centerCharging.setVisibility(View.VISIBLE);
        refresh(false);
    }

    /**
     * Attaches a dismiss callback bound to this widget, then turns the battery's charging state
     * on. Does nothing if the battery view was not found.
     */
    void startBatteryAnimation() {
        if (centerBattery != null) {
            centerBattery.setListener(new WidgetDismissCallback(this));
            centerBattery.setChargingState(true);
        }
    }

    private void findViews() {
        // connected is taken from the current plug state before the layout is inflated into this
        // widget as its child.
        connected = BatteryStatusUtil.isPlugged();

        rootView = inflate(getContext(), R.layout.locker_widget_charging, this);

        topWidgetLayout = rootView.findViewById(R.id.top_widget_layout);

        topLayout = this.findViewById(R.id.top_layout);
        // 顶部Top初始化透明
        ViewHelper.setAlpha(topLayout, 0);

        // Kept VISIBLE at alpha 0 so the later fade in animateToSmall only has to raise alpha.
        topLayout.setVisibility(View.VISIBLE);
        topBatteryPercent = (TextView) this.findViewById(R.id.top_battery_percent);
        topBatteryPhases = (ChargingBatteryPhasesTop) this.findViewById(R.id.top_battery_charging_phases);
        topBatteryDes = (TextView) this.findViewById(R.id.top_battery_des);
        centerCharging = this.findViewById(R.id.center_charging);

        // charging modules
        chargingPhases = (ChargingThreePhases) this.findViewById(R.id.charging_phases);

        // 设置chargingPhases的alpha为0
        ViewHelper.setAlpha(chargingPhases, 0);
        // Starts both transparent and INVISIBLE; updateChargingPhases or animateBatteryToBig
        // reveals it.
        chargingPhases.setVisibility(View.INVISIBLE);

        centerBattery = (ChargingBatteryBig) this.findViewById(R.id.center_battery);

        // 设置初始值
        centerBatteryPercent = (TextView) this.findViewById(R.id.center_battery_percent);
        centerBatteryPhases = (ChargingBatteryPhasesCenter) this.findViewById(R.id.center_battery_phases);
        centerBatteryPhases.setVisibility(VISIBLE);

        // clear
        chargingClear = (ChargingClear) this.findViewById(R.id.charging_clear);
        // clearListener is declared further down but is already assigned here, because field
        // initializers run after the superclass constructor and before initView.
        chargingClear.setLoadListener(clearListener);

        // Set only after every view has been found; updateBattery and the switch methods check it
        // before touching those views.
        initialized = true;
    }

    /**
     * Returns true only when the three-phase view is shown, which happens in BIG or MIDDLE while
     * plugged in. When unplugged it is hidden and reset. When plugged in during SMALL it is also
     * reset at level 100 with status 6, and otherwise only hidden. Returns false without any work
     * if the view is missing.
     */
    final boolean updateChargingPhases() {
        boolean showing = false;

        if (chargingPhases != null) {
            int p = BatteryStatusUtil.getBatteryLevel();
            KillProcessManager.getInstance();
            int state = KillProcessManager.getBatteryStatus();

            if ((mode == ChargingWidgetMode.BIG || mode == ChargingWidgetMode.MIDDLE) && connected) {
                //显示
                ViewHelper.setAlpha(chargingPhases, 1);
                chargingPhases.setPhase(state);
                chargingPhases.setVisibility(View.VISIBLE);
                showing = true;
            } else if (!connected) {
                // 拔出
                ViewHelper.setAlpha(chargingPhases, 0);
                chargingPhases.setVisibility(View.INVISIBLE);
                chargingPhases.reset();
            } else if (p == 100 && state == 6) {
                // 充满
                ViewHelper.setAlpha(chargingPhases, 0);
                chargingPhases.setVisibility(View.INVISIBLE);
                chargingPhases.reset();
            } else {
                //隐藏
                ViewHelper.setAlpha(chargingPhases, 0);
                chargingPhases.setVisibility(View.INVISIBLE);
            }
        }
        return showing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getHeight reflects the last layout pass and is 0 before any layout. The height is
        // therefore captured on the first pass where it is non-zero and is not changed after that.
        if (topWidgetLayout != null && topWidgetHeight == 0) {
            topWidgetHeight = topWidgetLayout.getHeight();
        }
    }

    public final boolean isSmall() {
        return mode == ChargingWidgetMode.SMALL;
    }

    /**
     * Re-finds the views only if rootView is still null. It then resumes the phase rotation and
     * battery animation that onHide paused, and hides the collapsed top phases at once.
     */
    public final void onShow() {
        if (rootView == null) {
            findViews();
        }

        if (chargingPhases != null) {
            chargingPhases.resumeRotation();
        }

        if (centerBattery != null) {
            centerBattery.resumeAnimation();
        }

        // 隐藏上面Top部分收起的接口
        if (topBatteryPhases != null) {
            topBatteryPhases.hideNow();
        }
    }

    /**
     * With the screen off, rereads the battery and calls stopBatteryPulse, which acts only while
     * plugged in. With the screen on, refreshes phase visibility, calls startBatteryPulse and
     * dismisses the phase tips.
     */
    public final void onScreenChanged(boolean screenOff) {
        StringBuilder b = new StringBuilder("onHandle_SCREEN_LOCKER_SCREEN_CHANGED ---> ");
        b.append(screenOff);

        if (screenOff) {
            updateBattery(false);
            stopBatteryPulse();
        } else {
            updateChargingPhases();
            startBatteryPulse();

            if (chargingPhases != null) {
                chargingPhases.dismissTips();
            }
        }
    }

    /**
     * Counterpart of onShow: pauses the rotation and the battery animation, and cancels the
     * pending hide of the top phases.
     */
    public final void onHide() {
        if (chargingPhases != null) {
            chargingPhases.pauseRotation();
        }

        if (centerBattery != null) {
            centerBattery.suspendAnimation();
        }

        if (topBatteryPhases != null) {
            topBatteryPhases.cancelHide();
        }
    }

    /**
     * Returns a fresh animator on each call so that several transitions can each place one in
     * their own set. It moves the top strip up by slideDistance over 300 ms, for example to
     * translationY -120 at density 3.
     */
    private ValueAnimator createHideAnimator() {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(topWidgetLayout, "translationY", new float[]{-slideDistance});
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(300);
        return valueAnimator;
    }

    /**
     * Returns the top strip to translationY 0 in 150 ms, half the hide time.
     */
    private ValueAnimator createShowAnimator() {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(topWidgetLayout, "translationY", new float[]{0});
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(150);
        return valueAnimator;
    }

    /**
     * Copies the battery's current top, bottom, right and left into the WidgetDimensions cache
     * through the setters shown. A coordinate of 0, as before the first layout, is skipped so the
     * previously cached value survives.
     */
    private void applyBatteryBounds() {
        float l = centerBattery.getTop();
        float t = centerBattery.getBottom();
        float r = centerBattery.getRight();
        float b = centerBattery.getLeft();

        if (l != 0) {
            WidgetDimensions.setCachedSidePadding(l);
        }

        if (t != 0) {
            WidgetDimensions.setCachedTopPadding(t);
        }

        if (b != 0) {
            WidgetDimensions.setCachedTextSize(b);
        }

        if (r != 0) {
            WidgetDimensions.setCachedBottomY(r);
        }
    }

    /**
     * Cancelling and then nulling the reference turns a repeated call into a no-op.
     */
    private void cancelTopAnimator() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator = null;
        }
    }

    /**
     * Stops the phase fade-ins from animateBatteryToBig so they cannot raise alpha again after a
     * shrink has hidden the phases.
     */
    private void cancelPhasesAnimators() {
        if (centerAlphaAnimator != null) {
            centerAlphaAnimator.cancel();
            centerAlphaAnimator = null;
        }

        if (phasesAlphaAnimator != null) {
            phasesAlphaAnimator.cancel();
            phasesAlphaAnimator = null;
        }
    }

    public final boolean isAnimating() {
        return animating;
    }

    /**
     * Cancels the running animators first, then releases the clear bitmaps and the battery's
     * resources and resets the phases. Each step is skipped for a view that was not found.
     */
    public final void onDestroy() {
        cancelTopAnimator();
        cancelPhasesAnimators();

        if (chargingClear != null) {
            chargingClear.recycleBitmaps();
        }

        if (centerBattery != null) {
            centerBattery.recycle();
        }

        if (chargingPhases != null) {
            chargingPhases.reset();
        }
    }

    /**
     * Assigned during field initialization, before initView runs, so findViews can pass it to
     * chargingClear.
     */
    private ChargingStateListener2 clearListener = new WidgetStateCallbacks(this);

    /**
     * Calls setConnected(true) regardless of the plug state; onBatteryDisconnected and the
     * screen-on path both call it.
     */
    private void startBatteryPulse() {
        if (centerBattery != null) {
            centerBattery.setConnected(true);
        }
    }

    /**
     * Calls setConnected(false) only while connected is true, so when unplugged it changes
     * nothing.
     */
    private void stopBatteryPulse() {
        if (connected && centerBattery != null) {
            centerBattery.setConnected(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ChargingWidgetMode.MIDDLE && listView != null && !listView.hasPendingDismiss()) {
                    float delta = event.getX() - touchDown.x;
                    float deltaY = event.getY() - touchDown.y;
                    if (Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(delta) * 2.0f && deltaY < 0) {
                        // 上滑
                        listView.setSwipeDismissPaused(true);
                        swipeDismisser.onSwipeDown(listView);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * From MIDDLE or BIG it starts a fade and passes the computed scale and offsets to a listener
     * bound to this widget. From SMALL, or before findViews has run, nothing is animated, yet the
     * top strip stops being clickable and mode still becomes SMALL.
     */
    public final void switchToSmall() {
        StringBuilder toSmall = new StringBuilder("电池状态 ");
        toSmall.append("toSmall");
        toSmall.append(" : ");
        toSmall.append(mode);

        topWidgetLayout.setClickable(false);

        if (mode == ChargingWidgetMode.MIDDLE) {
            if (!initialized || mContext == null) {
                StringBuilder sb = new StringBuilder("处理view未初始化的情况");
                sb.append(" ");
                sb.append("centerBatteryPhases");
                sb.append("  ");
                sb.append(centerBatteryPhases == null);
                sb.append("  ");
                sb.append("centerCharging");
                sb.append(" : ");
                sb.append(centerCharging == null);
                sb.append("  ");
                sb.append("mContext");
                sb.append(" : ");
                sb.append(mContext == null);
            } else {
                ChargingWidgetMode start = ChargingWidgetMode.MIDDLE;
                ChargingWidgetMode end = ChargingWidgetMode.SMALL;

                // animating is raised before anything moves, so isAnimating reports the transition
                // at once.
                animating = true;

                // The bounds are cached before the pivot lines below read WidgetDimensions.
                applyBatteryBounds();

                // Scale is 44dp over 90dp; at density 3 that is 132 / 270 = 0.489. With a 1080 px
                // screen and a text spacing of 30 px, translateX = 540 - (30 + 66) = 444.
                float size1 = DisplayUtils.dpToPx(90);
                float size2 = DisplayUtils.dpToPx(44);
                float scale = size2 / size1;

                float screenWidth = DisplayUtils.getScreenWidth();
                float scaledSize = size2 / 2.0F;

                // 获取局部变量
                float textSpacing = WidgetDimensions.getTextSpacing();
                float iconSpacing = WidgetDimensions.getIconSpacing();

                // 计算偏移值
                float translateX = screenWidth / 2.0F - (textSpacing + scaledSize);
                // The first term is (90dp - 44dp) / 2 = 23dp, which is 69 px at density 3, before
                // the side padding is added and the icon spacing subtracted.
                float translateY = (size1 - size2) / 2.0F + WidgetDimensions.getSidePadding() - iconSpacing;

                // 设置锚点
                ViewHelper.setPivotX(centerBattery, (WidgetDimensions.getBottomY() - WidgetDimensions.getTextSize()) / 2.0F);
                ViewHelper.setPivotY(centerBattery, (WidgetDimensions.getTopPadding() - WidgetDimensions.getSidePadding()) / 2.0F);

                // Running phase fade-ins are cancelled before the phases are hidden so they cannot
                // bring them back.
                if (chargingPhases != null) {
                    cancelPhasesAnimators();
                    chargingPhases.dismissTips();
                    chargingPhases.setVisibility(View.INVISIBLE);
                    ViewHelper.setAlpha(chargingPhases, 0);
                }

                // A 200 ms value from 1 to 0 drives per-frame alpha through the updater, and the
                // slide listener receives the scale and offsets computed above.
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
                alphaAnimator.setDuration(200);
                alphaAnimator.setInterpolator(new AccelerateInterpolator());
                alphaAnimator.addUpdateListener(new WidgetIconAlphaUpdater(this));
                alphaAnimator.addListener(new WidgetSlideAnimListener(this, scale, translateX, translateY));
                alphaAnimator.start();
            }
        } else if (mode == ChargingWidgetMode.BIG) {
            if (!initialized || mContext == null) {
                StringBuilder sb = new StringBuilder("处理view未初始化的情况");
                sb.append(" ");
                sb.append("centerBatteryPhases");
                sb.append("  ");
                sb.append(centerBatteryPhases == null);
                sb.append("  ");
                sb.append("centerCharging");
                sb.append(" : ");
                sb.append(centerCharging == null);
                sb.append("  ");
                sb.append("mContext");
                sb.append(" : ");
                sb.append(mContext == null);
            } else {
                ChargingWidgetMode start = ChargingWidgetMode.BIG;
                ChargingWidgetMode end = ChargingWidgetMode.SMALL;

                animating = true;

                applyBatteryBounds();

                float size1 = DisplayUtils.dpToPx(90);
                float size2 = DisplayUtils.dpToPx(44);
                float scale = size2 / size1;

                float screenWidth = DisplayUtils.getScreenWidth();
                float scaledSize = size2 / 2.0F;

                float textSpacing = WidgetDimensions.getTextSpacing();
                float iconSpacing = WidgetDimensions.getIconSpacing();

                float translateX = screenWidth / 2.0F - (textSpacing + scaledSize);
                float translateY = (size1 - size2) / 2.0F + WidgetDimensions.getSidePadding() - iconSpacing;

                ViewHelper.setPivotX(centerBattery, (WidgetDimensions.getBottomY() - WidgetDimensions.getTextSize()) / 2.0F);
                ViewHelper.setPivotY(centerBattery, (WidgetDimensions.getTopPadding() - WidgetDimensions.getSidePadding()) / 2.0F);
                if (chargingPhases != null) {
                    cancelPhasesAnimators();
                    chargingPhases.dismissTips();
                    chargingPhases.setVisibility(View.INVISIBLE);
                    ViewHelper.setAlpha(chargingPhases, 0);
                }

                // Unlike the MIDDLE path, this set also slides the top strip up. With the 300 ms
                // hide and the 200 ms fade played together, the set ends at 300 ms, and its
                // listener gets the computed scale and offsets.
                AnimatorSet as = new AnimatorSet();
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new WidgetPairAlphaUpdater(this));
                as.addListener(new WidgetMoveAnimListener(this, scale, translateX, translateY));
                as.playTogether(createHideAnimator(), animator);
                as.start();
            }
        }

        // Reached on every path, including the SMALL and uninitialized ones.
        mode = ChargingWidgetMode.SMALL;
    }

    /**
     * From MIDDLE the top strip slides back down in 150 ms. From SMALL the bounds are recached and
     * the pivots reset, then the slide down and a 200 ms fade run together and end at 200 ms. From
     * BIG nothing is animated.
     */
    public final void switchToBig() {
        topWidgetLayout.setClickable(false);

        if (mode == ChargingWidgetMode.MIDDLE) {
            if (initialized && mContext != null) {
                ChargingWidgetMode start = ChargingWidgetMode.MIDDLE;
                ChargingWidgetMode end = ChargingWidgetMode.BIG;
                animating = true;

                if (chargingPhases != null) {
                    chargingPhases.setVisibility(View.VISIBLE);
                }

                ValueAnimator heightAnimator = createShowAnimator();
                heightAnimator.addListener(new WidgetVisibilityAnimListener(this));
                heightAnimator.start();
            }
        } else if (mode == ChargingWidgetMode.SMALL) {
            if (!initialized || mContext == null) {
                StringBuilder b = new StringBuilder("处理view未初始化的情况");
                b.append(" ");
                b.append("centerBatteryPhases");
                b.append("  ");
                b.append(centerBatteryPhases == null);
                b.append("  ");
                b.append("centerCharging");
                b.append(" : ");
                b.append(centerCharging == null);
                b.append("  ");
                b.append("mContext");
                b.append(" : ");
                b.append(mContext == null);
            } else {
                ChargingWidgetMode start = ChargingWidgetMode.SMALL;
                ChargingWidgetMode end = ChargingWidgetMode.BIG;
                animating = true;

                // Stops animateToSmall's delayed top fade-in, which could otherwise raise the top
                // layout's alpha during this return.
                cancelTopAnimator();

                applyBatteryBounds();

                ViewHelper.setPivotX(centerBattery, (WidgetDimensions.getBottomY() - WidgetDimensions.getTextSize()) / 2.0F);
                ViewHelper.setPivotY(centerBattery, (WidgetDimensions.getTopPadding() - WidgetDimensions.getSidePadding()) / 2.0F);

                if (chargingPhases != null) {
                    chargingPhases.dismissTips();
                }

                AnimatorSet as = new AnimatorSet();
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new WidgetTopAlphaUpdater(this));
                as.addListener(new WidgetEnterAnimListener(this));
                as.playTogether(createShowAnimator(), animator);
                as.start();
            }
        }

        // 本方法最后执行, animating 会暂时为 TRUE
        mode = ChargingWidgetMode.BIG;
    }

    public final void switchToMiddle() {
        // Within this class, only this mode makes the top strip clickable. From BIG the strip
        // slides up over 300 ms. From SMALL the delayed top fade is cancelled, and the slide up
        // runs with a 200 ms fade, ending at 300 ms.
        topWidgetLayout.setClickable(true);

        if (mode == ChargingWidgetMode.BIG) {
            if (initialized && mContext != null) {
                animating = true;
                ChargingWidgetMode start = ChargingWidgetMode.BIG;
                ChargingWidgetMode end = ChargingWidgetMode.MIDDLE;

                if (chargingPhases != null) {
                    chargingPhases.setVisibility(View.VISIBLE);
                }

                // 设置大图隐藏
                ValueAnimator heightAnimator = createHideAnimator();
                heightAnimator.addListener(new WidgetExitAnimListener(this));
                heightAnimator.start();
            }
        } else if (mode == ChargingWidgetMode.SMALL) {
            if (!initialized || mContext == null) {
                StringBuilder b = new StringBuilder("处理view未初始化的情况");
                b.append(" ");
                b.append("centerBatteryPhases");
                b.append("  ");
                b.append(centerBatteryPhases == null);
                b.append("  ");
                b.append("centerCharging");
                b.append(" : ");
                b.append(centerCharging == null);
                b.append("  ");
                b.append("mContext");
                b.append(" : ");
                b.append(mContext == null);
            } else {
                ChargingWidgetMode start = ChargingWidgetMode.SMALL;
                ChargingWidgetMode end = ChargingWidgetMode.MIDDLE;
                animating = true;

                cancelTopAnimator();

                applyBatteryBounds();

                ViewHelper.setPivotX(centerBattery, (WidgetDimensions.getBottomY() - WidgetDimensions.getTextSize()) / 2.0F);
                ViewHelper.setPivotY(centerBattery, (WidgetDimensions.getTopPadding() - WidgetDimensions.getSidePadding()) / 2.0F);

                if (chargingPhases != null) {
                    chargingPhases.dismissTips();
                }

                AnimatorSet as = new AnimatorSet();
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new WidgetCenterAlphaUpdater(this));
                as.addListener(new WidgetShowAnimListener(this));
                as.playTogether(createHideAnimator(), animator);
                as.start();
            }
        }

        mode = ChargingWidgetMode.MIDDLE;
    }

    /**
     * Stays 0 until onMeasure has seen a laid-out top strip.
     */
    public final int getTopWidgetHeight() {
        return topWidgetHeight;
    }

    /**
     * Rereads the battery values in plain mode, without posting the memory message or reattaching
     * the finish callback.
     */
    public final void onLockerDataUpdated() {
        Log.i("wrw", "handle locker data");
        updateBattery(false);
    }

    /**
     * connected is cleared before updateBattery so the texts and phases take the unplugged branch.
     * The battery then receives setConnected(true) through startBatteryPulse.
     */
    public final void onBatteryDisconnected() {
        connected = false;
        startBatteryPulse();

        Log.i("wrw", "battery disconnect");
        updateBattery(false);
    }

    /**
     * connected is set before updateBattery and before stopBatteryPulse, which acts only when
     * connected is true, so the battery ends with setConnected(false).
     */
    public final void onBatteryConnected() {
        connected = true;
        updateBattery(false);

        Log.i("wrw", "battery connect");
        stopBatteryPulse();
    }
}
