/*
 * Middle page of the lock screen cover that passes lifecycle calls on to the style widget from
 * StyleViewFactory and to the WidgetMainLayout, and drives the slide unlock shine. Calls must come
 * in order: onFinishInflate finds the child views, setWidgetListener needs widgetLayout, and
 * onIntent reads the listener's scroll view before creating the style widget and adding the
 * settings layout. onShow adds the style widget as a TimeTickNotifier listener and registers the
 * notifier in a runnable posted 300 ms later, while onHide and onStateChanged unregister it and
 * clear its listeners.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.ScreenUtil;
import com.talvelor.ui.cover.style.StyleViewFactory;
import com.talvelor.ui.cover.widget.SlideUnlockWidget;
import com.talvelor.ui.cover.widget.TimeTickNotifier;
import com.talvelor.ui.cover.widget.WidgetLifecycle;
import com.talvelor.ui.cover.widget.WidgetMainLayout;

import java.util.List;

public class MainLayout extends RelativeLayout implements WidgetLifecycle {
    /**
     * Handed to the style widget only when the scroll view has more than two pages.
     */
    private ReportClickListener clickListener = new ReportClickListener(MainLayout.this);
    StyleViewFactory styleController = new StyleViewFactory();
    TimeTickNotifier widgetController = new TimeTickNotifier();
    private WeatherGuideController widgetHost = new WeatherGuideController(this);
    ScreenPageController widgetListener;
    SettingsLayout settingsLayout;
    private SlideUnlockWidget slideUnlock;
    private WidgetMainLayout widgetLayout;



    public MainLayout(Context context) {
        this(context, null);
    }

    public MainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void refreshWidgets() {
        // Unregisters the tick notifier and drops all its listeners, so the next onShow adds the
        // style widget back before registering again.
        widgetController.unregister();
        widgetController.clearListeners();
    }

    @Override
    public void onShow() {
        styleController.getWidget().onShow();
        widgetLayout.onShow();
        releaseStyle();
        widgetController.addListener(styleController.getWidget());
        // Registering is deferred by posting ShowWidgetRunnable 300 ms ahead on this view's queue.
        postDelayed(new ShowWidgetRunnable(this), 300L);
        slideUnlock.stopShine();
        // Stopping first makes the shine restart from the beginning with no delay.
        slideUnlock.startShineDelayed(0L);
    }

    @Override
    public void onStateChanged(int state) {
        styleController.getWidget().onStateChanged(state);
        refreshWidgets();
        slideUnlock.stopShine();
        widgetLayout.onStateChanged(state);
        // A state change while the weather guide is up removes it and records it as done through
        // markWeatherGuideDone.
        if (widgetHost.isGuideShowing()) {
            widgetHost.removeGuide();
            WeatherGuideController.markWeatherGuideDone();
        }
    }

    @Override
    public void onIntent(Intent intent) {
        // With two or fewer pages in the scroll view the widget gets no click listener; e.g. 3
        // pages gives it ReportClickListener.
        View.OnClickListener listener = widgetListener.getScrollView().getChildCount() <= 2 ? null
                : clickListener;
        styleController.createWidget(this, listener);
        styleController.getWidget().onIntent(intent);
        widgetLayout.onIntent(intent);
        // Inflated with attachToRoot false so that addView below is what adds it to this layout.
        settingsLayout = (SettingsLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.locker_settings_layout, this, false);
        // Touches on the settings layout close the panel when it is open and are consumed only in
        // that case.
        settingsLayout.setOnTouchListener(new SettingsTouchListener(this));
        addView(settingsLayout);
    }

    public final void setWidgetListener(ScreenPageController listener) {
        widgetListener = listener;
        // widgetLayout is found in onFinishInflate, so this must be called after inflation.
        widgetLayout.setWidgetCallback(listener);
    }

    public final void updateMessages(List list, int hasAd, int hasRecommend) {
        if (widgetLayout != null) {
            widgetLayout.updateCharging(list, hasAd, hasRecommend);
        }
    }

    public final void onScrollState(boolean isScreenOff) {
        if (widgetLayout != null) {
            widgetLayout.onScrollState(isScreenOff);
        }
    }

    @Override
    public void onHide() {
        styleController.getWidget().onHide();
        widgetLayout.onHide();
        refreshWidgets();
        slideUnlock.stopShine();
    }

    public final void releaseStyle() {
        if (styleController != null) {
            styleController.refresh();
        }
    }

    public final void onPageShow() {
        if (widgetLayout != null) {
            widgetLayout.showChargingAnimation();
        }
    }

    public final void onPageHide() {
        if (widgetLayout != null) {
            widgetLayout.hideChargingAnimation();
        }
    }

    public final void onPageStart() {
        if (widgetLayout != null) {
            widgetLayout.stopCharging();
        }
    }

    public final void onPageStop() {
        if (widgetLayout != null) {
            widgetLayout.registerBatteryListener();
        }
    }

    public final void onPageDestroy() {
        if (widgetLayout != null) {
            widgetLayout.releaseCharging();
        }
    }

    public final WeatherGuideController getWidgetHost() {
        return widgetHost;
    }

    public final boolean isSettingsShown() {
        // Calls hideSettings, so true means the panel was open and has now been closed; false when
        // onIntent has not created settingsLayout yet.
        return settingsLayout != null ? settingsLayout.hideSettings() : false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.slideUnlock = (SlideUnlockWidget) findViewById(R.id.slide_unlock_layout);
        this.widgetLayout = (WidgetMainLayout) findViewById(R.id.locker_main);

        // On API 18 and up the widget area is pushed down by the status bar height, e.g. a
        // topMargin of 0 with a 72 px bar becomes 72.
        if (Build.VERSION.SDK_INT >= 18) {
            LayoutParams layoutParams = (LayoutParams) widgetLayout.getLayoutParams();
            layoutParams.topMargin += ScreenUtil.getStatusBarHeight(getContext());
        }
        // WidgetAddListener uses widgetListener, so setWidgetListener must run before any message
        // result arrives.
        widgetLayout.setMessageCallback(new WidgetAddListener(this));
    }
}
