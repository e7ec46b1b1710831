/*
 * Hosts the weather page. inflateView builds the view tree once and wires the header clicks,
 * pull-to-refresh and card list. After that, enterPage, resumePage, pausePage/suspendPage and
 * leavePage move the page through its lifecycle. Data and environment callbacks all funnel into
 * requestUpdate, which posts a single pending update task, and only while the layout is inited and
 * visible. The data fields are pushed to the card list by bindCardData. The inited flag guards
 * setup, and enterTime with reported let leavePage skip the stay-time report when one was already
 * sent since the last entry.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.infoc.LeaveEvent;
import com.obsarel.weather.infoc.UpSlideEvent;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.logic.WeatherLogger;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.anim.WeatherAnimManager;
import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshLayout;
import com.obsarel.weather.internal.ui.pulltorefresh.PullToRefreshScrollView;
import com.obsarel.weather.receiver.WeatherView;

public class WeatherMainLayout extends RelativeLayout implements View.OnClickListener, WeatherView {

    /**
     * Shared by every instance; it starts at 4, and onClick sets it to 3 when the back button is
     * pressed.
     */
    public static int sState = 4;

    public PullToRefreshScrollView pullRefreshView;
    private Context context;
    private boolean inited;
    private boolean pageActive;
    IUIEventListener uiEventListener;
    LinearLayoutForListView cardListView;
    private TextView cityText;
    /**
     * Position id passed to each listener callback and to the analytics events; it is set by
     * enterPage or setPosId.
     */
    int posId;
    private WeatherAnimHostView animHostView;
    /**
     * Wall-clock time set in markEntered; reportStayTime subtracts it from the current time to get
     * whole seconds spent on the page.
     */
    private long enterTime;

    /**
     * These four data fields start null and are handed to updateCards exactly as they stand when
     * bindCardData runs; package access lets other classes in this package fill them.
     */
    WeatherDailyData[] dailyData;
    WeatherAlertData[] alertData;
    WeatherSunPhaseTimeData sunData;
    WeatherHourlyData[] hourlyData;
    /**
     * markEntered clears all four loaded flags; resetLoadFlags sets the daily, alert and sun flags
     * back to true but leaves hourlyLoaded unchanged.
     */
    boolean dailyLoaded;
    boolean hourlyLoaded;
    boolean alertLoaded;
    boolean sunLoaded;
    /**
     * Starts true so a leavePage before any enterPage sends no report; markEntered clears it for
     * each new visit.
     */
    private boolean reported;

    /**
     * Lets pausePage act only once until resumePage clears the flag, so cards are not detached
     * twice.
     */
    private boolean paused;

    public WeatherMainLayout(Context context) {
        this(context, null);
    }

    public WeatherMainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherMainLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        // Every view reference stays null until inflateView runs, which is why the methods below
        // null-check before using them.
        pullRefreshView = null;
        posId = 0;
        uiEventListener = null;
        dailyData = null;
        alertData = null;
        hourlyData = null;
        sunData = null;
        cityText = null;
        cardListView = null;
        animHostView = null;
        dailyLoaded = false;
        alertLoaded = false;
        sunLoaded = false;
        this.pageActive = false;
        hourlyLoaded = false;
        this.context = context;
        inited = false;
        paused = false;
        reported = true;
    }

    private void reportStayTime() {
        reported = true;
        // Integer division drops the fraction: entering at 10000 ms and leaving at 12999 ms gives
        // 2999 / 1000 = 2 seconds.
        int stayTime = (int) ((System.currentTimeMillis() - enterTime) / 1000);
        new LeaveEvent().setIsFrom(posId).setStayTime(stayTime).report();
    }

    /**
     * Returns null when WeatherDataManager has no fetcher; otherwise it asks the fetcher for the
     * given number of days.
     */
    final WeatherDailyData[] getDailyData(int days) {
        IWeatherDataFetcher fetcher = WeatherDataManager.getInstance()
                .getWeatherDataFetcher();
        if (fetcher != null) {
            return fetcher.getWeatherSevenDaysData(days);
        }
        return null;
    }

    /**
     * The empty string returned without a fetcher makes refreshCityName show the locating text
     * instead of a name.
     */
    private String getCity() {
        IWeatherDataFetcher fetcher = WeatherDataManager.getInstance()
                .getWeatherDataFetcher();
        if (fetcher != null) {
            return fetcher.getCityName();
        } else {
            return "";
        }
    }

    /**
     * Requests 36 hours of hourly data; returns null when no fetcher is registered.
     */
    final WeatherHourlyData[] getHourlyData() {
        IWeatherDataFetcher fetcher = WeatherDataManager.getInstance()
                .getWeatherDataFetcher();
        if (fetcher != null) {
            return fetcher.getWeatherHourlyData(36);
        }
        return null;
    }

    final Handler getMainHandler() {
        return PlatformEnvManager.getInstance().getMainHandler();
    }

    final WeatherSunPhaseTimeData getSunData() {
        IWeatherDataFetcher fetcher = WeatherDataManager.getInstance()
                .getWeatherDataFetcher();
        if (fetcher != null) {
            return fetcher.getWeatherSunPhaseTimeData();
        }
        return null;
    }

    final WeatherAlertData[] getWeatherAlertDatas() {
        IWeatherDataFetcher fetcher = WeatherDataManager.getInstance()
                .getWeatherDataFetcher();
        if (fetcher != null) {
            return fetcher.getWeatherAlertData();
        }
        return null;
    }

    /**
     * Runs from inflateView before inited becomes true, so the listeners attach once.
     * pullRefreshView must already be found here, because it is dereferenced without a check.
     */
    private void setupRefresh() {
        if (!inited) {
            pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));
            PullRefreshLayout refreshLayout = pullRefreshView
                    .getRefreshableView();
            if (refreshLayout != null) {
                refreshLayout.setScrollViewListener(new ScrollListener(this));
            }
        }
    }

    /**
     * Finds the header views and routes the setting, back and city clicks to onClick. It sets the
     * city text to the locating string until refreshCityName replaces it.
     */
    private void initHeader() {
        if (inited) {
            return;
        }
        pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.obsarel_weather_layout_pull_refresh_scrollview);

        ViewGroup layoutHeader = (ViewGroup) findViewById(R.id.obsarel_weather_layout_weather_header);
        cityText = (TextView) findViewById(R.id.obsarel_weather_view_weather_location_city);
        if (layoutHeader != null) {
            ImageView settingImageView = (ImageView) layoutHeader
                    .findViewById(R.id.obsarel_weather_view_weather_header_setting);
            ImageView backView = (ImageView) layoutHeader
                    .findViewById(R.id.obsarel_weather_view_weather_header_back);
            if (settingImageView != null) {
                settingImageView.setOnClickListener(this);
            }

            if (backView != null) {
                backView.setOnClickListener(this);
            }
        }
        if (cityText != null) {
            cityText.setText(context.getResources().getText(
                    R.string.obsarel_weather_main_layout_location_locating));
            cityText.setOnClickListener(this);
        }

        // With a translucent status bar on API 18 or later, the method returns here and keeps the
        // top margins as inflated; otherwise both margins below are zeroed.
        if (Build.VERSION.SDK_INT >= 18) {
            if (com.obsarel.weather.utils.StatusBarUtils.isTranslucentStatusBar(getContext())) {
                return;
            }
        }
        if (layoutHeader != null) {
            ViewGroup.LayoutParams layoutParams = layoutHeader.getLayoutParams();
            // Only these three LayoutParams types are handled; a header under any other parent
            // type keeps its margin.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = 0;
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = 0;
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
            }
        }
        if (pullRefreshView != null) {
            ViewGroup.LayoutParams layoutParams = pullRefreshView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = 0;
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = 0;
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
            }
            pullRefreshView.invalidate();
        }
    }

    /**
     * Builds the cards, then binds whatever the data fields hold at that moment, which may still
     * be null.
     */
    private void initCardList() {
        if (inited) {
            return;
        }
        cardListView = (LinearLayoutForListView) findViewById(R.id.obsarel_weather_layout_card_listview);
        if (cardListView != null) {
            // addOnLayoutChangeListener exists only from API 11, so older devices get no
            // layout-change listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                cardListView.addOnLayoutChangeListener(new LayoutChangeListener(
                        this));
            }
            cardListView.populateCards();
            bindCardData();
        }
    }

    final void bindCardData() {
        if (cardListView != null) {
            cardListView.updateCards(dailyData, alertData, hourlyData,
                    sunData);
        }
    }

    /**
     * Starts a new visit: it resets the timer, marks the page active, clears all four loaded flags
     * and arms the stay-time report.
     */
    private void markEntered() {
        enterTime = System.currentTimeMillis();
        pageActive = true;
        dailyLoaded = false;
        alertLoaded = false;
        sunLoaded = false;
        hourlyLoaded = false;
        reported = false;
    }

    /**
     * Marks the page inactive so a second leavePage does nothing until the next enterPage or
     * resumePage.
     */
    private void resetLoadFlags() {
        pageActive = false;
        dailyLoaded = true;
        alertLoaded = true;
        sunLoaded = true;
    }

    /**
     * A card refresh only redraws the wind card, not the whole list.
     */
    @Override
    public final void onCardsRefresh() {
        if (cardListView != null) {
            cardListView.updateWindCard();
        }
    }

    /**
     * Clicks are ignored before inflation, while hidden, or with no listener. The setting button
     * reports stay time first, which sets reported so the following leavePage skips its own
     * report. Action codes 5 and 4 label the setting and city events.
     */
    @Override
    public final void onClick(View v) {
        if (!inited || !isLayoutVisible()) {
            return;
        }
        if (uiEventListener == null) {
            return;
        }
        if (v.getId() == R.id.obsarel_weather_view_weather_header_back) {
            WeatherLogger.logDebug("WeatherMainLayout", "点击了返回键");
            uiEventListener.onBackButtonClicked(posId);
            sState = 3;
        } else if (v.getId() == R.id.obsarel_weather_view_weather_header_setting) {
            reportStayTime();
            uiEventListener.onSettingButtonClicked(posId);
            new UpSlideEvent().setIsAction(5).report();
        } else if (v.getId() == R.id.obsarel_weather_view_weather_location_city) {
            uiEventListener.onCityChangeButtonClicked(posId);
            new UpSlideEvent().setIsAction(4).report();
        }

    }

    private boolean isLayoutVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Always makes the layout visible, then inflates and sets up only on the first successful
     * call. If inflation throws InflateException, inited stays false and a later call retries.
     * setupRefresh must come after initHeader, which finds pullRefreshView.
     */
    public void inflateView() {
        if (!isLayoutVisible()) {
            setVisibility(View.VISIBLE);
        }
        if (!inited) {
            try {
                View.inflate(context, R.layout.obsarel_weather_main_layout, this);
            } catch (InflateException e) {
                e.printStackTrace();
                return;
            }
            initHeader();
            initCardList();
            animHostView = (WeatherAnimHostView) findViewById(R.id.obsarel_weather_anim_host);
            setupRefresh();
            // Set last, because initHeader and initCardList return early once inited is true.
            inited = true;
        }
    }

    /**
     * Before inflation the view fields are null, so only markEntered and the posId update take
     * effect and requestUpdate declines. beginScroll receives the new id because posId is stored
     * first.
     */
    public final void enterPage(int id) {
        WeatherLogger.logDebug("WeatherMainLayout", "(1). 进入天气页");
        if (pullRefreshView != null) {
            pullRefreshView.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        }
        markEntered();
        this.posId = id;
        if (cardListView != null) {
            cardListView.beginScroll(posId);
        }
        requestUpdate();
    }

    /**
     * Scrolls the content back to the top; it is skipped before inflation, when pullRefreshView is
     * still null.
     */
    public void resetScroll() {
        if (inited) {
            pullRefreshView.getRefreshableView().scrollTo(0, 0);
        }
    }

    /**
     * Clears paused, then reattaches the cards and lets animations run again.
     */
    public final void resumePage() {
        paused = false;
        WeatherAnimManager.getInstance().setPaused(false);
        WeatherLogger.logDebug("WeatherMainLayout", "(2). 天气恢复显示");
        if (cardListView != null) {
            cardListView.onAttached();
        }
        pageActive = true;
        onCardsShown();
    }

    /**
     * Looks the view up on each call instead of using cityText, so before inflation it finds
     * nothing and returns.
     */
    public void clearCityDrawable() {
        TextView locationCity = (TextView) findViewById(R.id.obsarel_weather_view_weather_location_city);
        if (locationCity != null) {
            locationCity.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Acts only while the page is active, as set by enterPage or resumePage. It ends card
     * scrolling, reports stay time unless it was already reported, then clears pageActive.
     */
    public void leavePage() {
        if (pageActive) {
            WeatherLogger.logDebug("WeatherMainLayout", "(4). 离开天气页面");
            if (cardListView != null) {
                cardListView.endScroll();
            }
            if (!reported) {
                reportStayTime();
            }
            resetLoadFlags();
        }
    }

    public void pauseCards() {
        if (cardListView != null) {
            cardListView.clearCards();
        }
    }

    /**
     * Runs only when not already paused, and sets paused until resumePage clears it.
     */
    public void pausePage() {
        if (!paused) {
            paused = true;
            WeatherLogger.logDebug("WeatherMainLayout", "(3). 天气页暂停");
            if (cardListView != null) {
                cardListView.onDetached();
            }
            suspendPage();
        }
    }

    public int getPosId() {
        return posId;
    }

    public IUIEventListener getUIEventListener() {
        return uiEventListener;
    }

    /**
     * Called from resumePage so the card list schedules its own update once cards are back on
     * screen.
     */
    final void onCardsShown() {
        if (cardListView != null) {
            cardListView.scheduleUpdate();
        }
    }

    /**
     * Kept as one instance so that removeCallbacks in suspendPage can match it.
     */
    private Runnable cleanupTask = new AnimUpdateTask(this);

    /**
     * Pauses and stops animations through the shared WeatherAnimManager, so it affects every
     * animation that manager drives, not only this page. Only resumePage un-pauses the manager
     * again.
     */
    public void suspendPage() {
        WeatherAnimManager.getInstance().setPaused(true);
        WeatherAnimManager.getInstance().stopAll();

        removeCallbacks(cleanupTask);

        if (cardListView != null) {
            cardListView.cancelPendingUpdate();
        }

    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    public void setSettingIconVisibility(int visibility) {
        View settingView = findViewById(R.id.obsarel_weather_view_weather_header_setting);
        if (settingView != null) {
            settingView.setVisibility(visibility);
        }
    }

    public void setUIEventListener(IUIEventListener listener) {
        uiEventListener = listener;
    }

    /**
     * Returns true only when inited and the fetcher gives a non-empty name. Otherwise, when
     * inited, it shows the locating text, and it returns false.
     */
    protected boolean refreshCityName() {
        if (inited) {
            String city = getCity();
            if (!TextUtils.isEmpty(city)) {
                cityText.setText(city);
                return true;
            } else {
                cityText.setText(context.getResources().getText(
                        R.string.obsarel_weather_main_layout_location_locating));
            }
        }
        return false;
    }

    @Override
    public final void onDataLoaded() {
        requestUpdate();
    }

    @Override
    public void onIdle() {
    }

    /**
     * One shared task: removing it before posting collapses several requests made before it runs
     * into a single run, e.g. a network change and a time change in the same frame.
     */
    private Runnable refreshTask = new WeatherUpdateTask(this);
    /**
     * Update requests are dropped, only logged, before inflation or while the layout is not
     * VISIBLE.
     */
    public final void requestUpdate() {
        if (inited && isLayoutVisible()) {
            removeCallbacks(refreshTask);
            post(refreshTask);
        } else {
            WeatherLogger.logDebug("WeatherMainLayout",
                    "updateWeather: will not update");
        }
    }

    /**
     * Each environment change simply requests an update and so shares requestUpdate's guards.
     */
    @Override
    public void onNetworkChanged() {
        requestUpdate();
    }

    @Override
    public void onLocationChanged() {
        requestUpdate();
    }

    @Override
    public void onCityChanged() {
        requestUpdate();
    }

    @Override
    public void onTimeChanged() {
        requestUpdate();
    }

    public final void refreshAds() {
        if (cardListView != null) {
            cardListView.refreshAds();
        }
    }
}
