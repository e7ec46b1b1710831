/*
 * Holds a fixed set of weather cards as vertical child views, with a parallel cards list, and fans
 * events out to them. populateCards builds the layout once from the card objects made in the
 * constructor, placing the two ad cards at slots read from the settings fetcher; clearCards tears
 * it down and re-arms populateCards. Scroll, layout, attach, detach and data events from the
 * hosting layout go to every card in list order. Deferred work is queued with removeCallbacks
 * followed by post, so a burst of requests leaves one pending runnable of each kind.
 */
package com.obsarel.weather.internal.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.logic.WeatherLogger;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.ad.AdCardBase;
import com.obsarel.weather.internal.ui.ad.NormalAdCard;
import com.obsarel.weather.internal.ui.detail.WeatherDetailPresenter;
import com.obsarel.weather.internal.ui.hourly.ShaderPagerView;
import com.obsarel.weather.internal.ui.hourly.WeatherHourlyCard;
import com.obsarel.weather.internal.ui.hourly.WeatherHourlyCardView;
import com.obsarel.weather.internal.ui.lifeindex.LifeIndexCard;
import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshLayout;
import com.obsarel.weather.internal.ui.pulltorefresh.PullScrollListener;
import com.obsarel.weather.internal.ui.wind.WeatherWindCard;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher2;
import com.obsarel.weather.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 天气卡片管理
 */
public final class LinearLayoutForListView extends LinearLayout implements PullScrollListener {

    /**
     * Cards in display order; a list index can differ from the child view index when addView fails
     * or the requested index is past the end.
     */
    List cards = new ArrayList();

    private final Runnable layoutRunnable = new LayoutRunnable(this);

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and natural height; this one
     * params object is shared by every card added.
     */
    private LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(-1, -2);
    private RealTimeWeatherCard realTimeCard = null;
    private WeatherAlertCard alertCard = null;
    private TipsCard tipsCard = null;

    WeatherHourlyCard hourlyCard = null;
    private TodayTomorrowCard tomorrowCard = null;
    private WeeklyWeatherCard weeklyCard = null;
    private WeatherDetailPresenter detailCard = null;
    private LifeIndexCard outdoorIndexCard = null;
    private LifeIndexCard lifeIndexCard = null;
    private LifeIndexCard sportsIndexCard = null;
    private WeatherWindCard windCard = null;
    private NormalAdCard ad1Card = null;
    private NormalAdCard ad2Card = null;

    /**
     * Set by beginScroll and cleared by endScroll, so each gesture notifies the cards once at each
     * end.
     */
    private boolean scrolling = false;
    /**
     * Guards onAttached and onDetached so refresh and detach reach the cards once per attach
     * cycle.
     */
    private boolean attached = false;
    private Runnable updateRunnable = new UpdateRunnable(this);

    /**
     * Posted by setHourCardDown for true and false respectively; because that method removes both
     * before posting, only one of them is ever pending.
     */
    private Runnable hourCardDownRunnable = new HourCardDownRunnable(this);
    private Runnable hourCardUpRunnable = new LayoutRefreshTask(this);

    /**
     * False until populateCards runs and reset by clearCards, so populateCards rebuilds only after
     * a clear.
     */
    private boolean cardsInitialized = false;

    Context context;
    private ShaderPagerView hourlyViewPage;

    public LinearLayoutForListView(Context context) {
        super(context);
        this.context = context;
        initMargins();
        // context is assigned first because the cards built in initCards receive this field.
        initCards();
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initMargins();
        initCards();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LinearLayoutForListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initMargins();
        initCards();
    }

    /**
     * Log label for a card, found by identity against the card fields; "null" for a null card and
     * the simple class name for any other card.
     */
    private String getCardName(Card card) {
        String name = "null";
        if (card == realTimeCard) {
            name = "RealTimeWeather";
        } else if (card == alertCard) {
            name = "Alert";
        } else if (card == tipsCard) {
            name = "Tips";
        } else if (card == hourlyCard) {
            name = "Hourly";
        } else if (card == tomorrowCard) {
            name = "Tomorrow";
        } else if (card == weeklyCard) {
            name = "Weekly";
        } else if (card == detailCard) {
            name = "Detail";
        } else if (card == outdoorIndexCard) {
            name = "OutdoorIndex";
        } else if (card == lifeIndexCard) {
            name = "LifeIndex";
        } else if (card == sportsIndexCard) {
            name = "SportsIndex";
        } else if (card == windCard) {
            name = "Wind";
        } else if (card == ad1Card) {
            name = "Ad1";
        } else if (card == ad2Card) {
            name = "Ad2";
        } else if (card != null) {
            name = card.getClass().getSimpleName();
        }
        return name;
    }

    /**
     * Clears every child of the view's current parent, not only the card view, so the view can
     * later be added here without already having a parent.
     */
    private void removeCardFromParent(Card card) {
        if (card != null) {
            View v = card.getView();
            if (v !=null ) {
                ViewParent parent = v.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) parent;
                    vg.removeAllViews();
                }
            }
        }
    }

    private void initMargins() {
        // 10 dp on the left, top and right and none at the bottom, so cards are spaced by their
        // top margins.
        int margin = DensityUtils.dpToPx(10.0f);
        cardLayoutParams.setMargins(margin, margin, margin, 0);
    }

    private void initCards() {
        // Card objects are made once here and reused by every populateCards call; only their views
        // are attached and detached.
        realTimeCard = new RealTimeWeatherCard(context);
        alertCard = new WeatherAlertCard(context);
        tipsCard = TipsCard.getInstance(context);
        hourlyCard = new WeatherHourlyCard(context);
        tomorrowCard = new TodayTomorrowCard(context);
        weeklyCard = new WeeklyWeatherCard(context);
        detailCard = new WeatherDetailPresenter();
        outdoorIndexCard = new LifeIndexCard(context, 2);
        lifeIndexCard = new LifeIndexCard(context, 0);
        sportsIndexCard = new LifeIndexCard(context, 1);
        windCard = new WeatherWindCard();
        ad1Card = new NormalAdCard(context, AdStyle.NORMAL_1);
        ad2Card = new NormalAdCard(context, AdStyle.NORMAL_2);
    }

    private void removeCardViews() {
        removeCardFromParent(realTimeCard);
        removeCardFromParent(alertCard);
        removeCardFromParent(tipsCard);
        removeCardFromParent(hourlyCard);
        removeCardFromParent(tomorrowCard);
        removeCardFromParent(weeklyCard);
        removeCardFromParent(detailCard);
        removeCardFromParent(outdoorIndexCard);
        removeCardFromParent(lifeIndexCard);
        removeCardFromParent(sportsIndexCard);
        removeCardFromParent(windCard);
        removeCardFromParent(ad1Card);
        removeCardFromParent(ad2Card);
    }

    private void checkCardStates() {
        if (tomorrowCard != null && tomorrowCard.cardView != null && tomorrowCard.cardView.getVisibility() != GONE){
            byte state = tomorrowCard.state;
        }
        if (hourlyCard != null && hourlyCard.cardView != null && hourlyCard.cardView.getVisibility() != GONE){
            byte state = hourlyCard.state;
        }
        if (weeklyCard != null && weeklyCard.cardView != null && weeklyCard.cardView.getVisibility() != GONE){
            byte state = weeklyCard.state;
        }
        if (detailCard != null && detailCard.cardView != null && detailCard.cardView.getVisibility() != GONE){
            byte state = detailCard.state;
        }
        if (ad1Card != null && ad1Card.cardView != null && ad1Card.cardView.getVisibility() != GONE){
            byte state = ad1Card.state;
        }
        if (windCard != null && windCard.cardView != null && windCard.cardView.getVisibility() != GONE){
            byte state = windCard.state;
        }
        if (lifeIndexCard != null && lifeIndexCard.cardView != null && lifeIndexCard.cardView.getVisibility() != GONE){
            byte state = lifeIndexCard.state;
        }
        if (sportsIndexCard != null && sportsIndexCard.cardView != null && sportsIndexCard.cardView.getVisibility() != GONE){
            byte state = sportsIndexCard.state;
        }
        if (outdoorIndexCard != null && outdoorIndexCard.cardView != null && outdoorIndexCard.cardView.getVisibility() != GONE){
            byte state = outdoorIndexCard.state;
        }
        if (ad2Card != null && ad2Card.cardView != null && ad2Card.cardView.getVisibility() != GONE){
            byte state = ad2Card.state;
        }
        if (tipsCard != null && tipsCard.cardView != null && tipsCard.cardView.getVisibility() != GONE){
            byte state = tipsCard.state;
        }
    }

    /**
     * Inflates the card, detaches its view from any old parent with logging, inserts it at index
     * or appends it, and records the card in cards. -1 means append; lower values are rejected
     * with -1, as is a card whose view is null. Returns the list index used.
     */
    public final int addCard(Card card, int index) {
        if (index < -1) {
            return -1;
        }

        View v = card.inflate2(LayoutInflater.from(context), null);
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) parent;
                String name = getCardName(card);
                WeatherLogger.logError("LinearLayoutForListView", "Parent not null: " + name);
                parentView.removeView(v);
            }
            parent = v.getParent();
            if (parent != null) {
                String name = getCardName(card);
                WeatherLogger.logError("LinearLayoutForListView", "Parent still not null: " + name);
            }
            if (v instanceof WeatherHourlyCardView) {
                if (hourlyViewPage != null) {
                    ((WeatherHourlyCardView) v).setViewPage(hourlyViewPage);
                }
            }
            // An index at or past the child count appends the view, e.g. index 20 with 12 children
            // goes to the end.
            int viewIndex = index >= getChildCount() ? -1 : index;
            // A failed addView is only logged; the card still enters the cards list below.
            try {
                addView(v, viewIndex, this.cardLayoutParams);
            } catch (IllegalStateException e) {
                String name = getCardName(card);
                WeatherLogger.logError("LinearLayoutForListView", "Parent addView IllegalStateException: " + name);
            }
            // Example: with 11 cards, index 5 inserts at 5 and returns 5, while index 20 appends
            // and returns 11.
            if (index != -1 && index < cards.size()) {
                cards.add(index, card);
            } else {
                cards.add(card);
                index = cards.size() - 1;
            }
            // Lets setVisibility2 on the card ask this layout for a layout pass.
            if (card instanceof BaseCard) {
                ((BaseCard) card).setParentLayout(this);
            }
            return index;
        }
        return -1;
    }

    /**
     * Ends a scroll begun by beginScroll: drops the layout transition on API 11 and up, refreshes
     * each BaseCard's state and position before onResume goes to each card, then clears the flag.
     * Calls made while not scrolling do nothing.
     */
    public final void endScroll() {
        if (scrolling) {
            if (Build.VERSION.SDK_INT >= 11) {
                setLayoutTransition(null);
            }
            if (cards != null && cards.size() > 0) {
                Iterator i = cards.iterator();
                while (i.hasNext()) {
                    Card listener = (Card) i.next();
                    if (listener instanceof BaseCard) {
                        ((BaseCard) listener).updatePosition();
                    }
                }
            }
            checkCardStates();
            if (cards != null && cards.size() > 0) {
                Iterator i = cards.iterator();
                while (i.hasNext()) {
                    Card listener = (Card) i.next();
                    listener.onResume();
                }
            }
            this.scrolling = false;
        }
    }

    /**
     * Only the first call of a scroll passes the scrolled pixels to each card's onScrollStarted;
     * later calls are ignored until endScroll.
     */
    public final void beginScroll(int scrolledPixels) {
        if (!scrolling) {
            scrolling = true;
            if (cards != null && cards.size() > 0) {
                Iterator i = cards.iterator();
                while (i.hasNext()) {
                    Card listener = (Card) i.next();
                    listener.onScrollStarted(scrolledPixels);
                }
            }
        }
    }

    public final void dispatchLayout(View changed, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        if (cards != null && cards.size() > 0) {
            Iterator i = cards.iterator();
            while (i.hasNext()) {
                ((Card) i.next()).onLayoutChanged(changed, l, t, r, b, oldl, oldt, oldr, oldb);
            }
        }
    }

    /**
     * The card's view and list entry are removed together, then a layout pass is queued.
     */
    public final void removeCard(BaseCard card) {
        removeView(card.cardView);
        cards.remove(card);
        scheduleLayoutUpdate();
    }

    public final void addCard(Card card) {
        addCard(card, -1);
    }

    @Override
    public final void onScrolled(PullRefreshLayout pullRefreshLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (cards != null && cards.size() > 0) {
            Iterator i = cards.iterator();
            while (i.hasNext()) {
                Card listener = (Card) i.next();
                listener.onScrolled(pullRefreshLayout, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        }
    }

    /**
     * Passes the data to each DataListener card in list order, then moves the hourly card down
     * when the tips card is visible and up otherwise. With no cards it only logs an error and
     * leaves the hourly card as it is.
     */
    public final void updateCards(WeatherDailyData[] dailyData, WeatherAlertData[] alertData, WeatherHourlyData[] hourlyData, WeatherSunPhaseTimeData sunData) {
        if (cards != null && cards.size() > 0) {
            Iterator i = cards.iterator();
            while (i.hasNext()) {
                Card listener = (Card) i.next();
                if (listener instanceof DataListener) {
                    String name = getCardName(listener);
                    WeatherLogger.logDebug("LinearLayoutForListView", "Updating card: " + name);
                    ((DataListener) listener).updateData(dailyData,alertData, hourlyData, sunData);
                }
            }
            if (tipsCard != null && tipsCard.getView() != null && tipsCard.getView().getVisibility() == VISIBLE) {
                setHourCardDown(true);
            } else {
                setHourCardDown(false);
            }
        } else {
            WeatherLogger.logError("LinearLayoutForListView", "Updating cards failed: no cards");
        }
    }

    /**
     * Refreshes each card once per attach cycle; BaseCard.refresh posts its onShow. A second call
     * before onDetached does nothing.
     */
    public final void onAttached() {
        if (!attached) {
            attached = true;
            if (cards != null && cards.size() > 0) {
                Iterator i = cards.iterator();
                while (i.hasNext()) {
                    Card listener = (Card) i.next();
                    listener.refresh();
                }
            }
        }
    }

    /**
     * Pauses and drops every card, removes all child views and re-arms populateCards; the card
     * objects in the fields remain for reuse.
     */
    public final void clearCards() {
        if (cards != null && cards.size() > 0) {
            Iterator i = cards.iterator();
            while (i.hasNext()) {
                ((Card) i.next()).onPause();
            }
            cards.clear();
        }
        removeAllViews();
        cardsInitialized = false;
    }

    /**
     * Runs only when not yet populated. Views are removed here and from any other parent, the
     * eleven fixed cards are appended at list positions 0 to 10, and then the ad cards are
     * inserted.
     */
    public final void populateCards() {
        if (!cardsInitialized) {
            removeAllViews();
            removeCardViews();
            addCard(realTimeCard);
            addCard(alertCard);
            addCard(tipsCard);
            addCard(hourlyCard);
            addCard(tomorrowCard);
            addCard(weeklyCard);
            addCard(detailCard);
            addCard(outdoorIndexCard);
            addCard(lifeIndexCard);
            addCard(sportsIndexCard);
            addCard(windCard);

            // Default ad slots; a settings fetcher that implements IWeatherSettingDataFetcher2 can
            // override them, and -1 leaves that ad out.
            int ad1Position = 5;
            int ad2Position = 8;
            //get ad positions from the settings fetcher if it provides them
            IWeatherSettingDataFetcher  fetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
            if (fetcher instanceof IWeatherSettingDataFetcher2) {
                ad1Position = ((IWeatherSettingDataFetcher2) fetcher).getAdPosition(AdStyle.NORMAL_1);
                ad2Position = ((IWeatherSettingDataFetcher2) fetcher).getAdPosition(AdStyle.NORMAL_2);
            }
            // Slots 0 to 3 hold the real-time, alert, tips and hourly cards, so any value of 3 or
            // less other than -1 falls back to the default; e.g. 2 becomes 5, and so does -4.
            if (ad1Position <= 3 && ad1Position != -1) {
                ad1Position = 5;
            }
            if (ad2Position <= 3 && ad2Position != -1) {
                ad2Position = 8;
            }

            // ad1 goes in first, so ad2's index counts it. With the defaults, ad1 lands at 5 ahead
            // of the weekly card and ad2 at 8 ahead of the outdoor index card. setDisplayState
            // gets the returned index, or -1 when no view was inflated.
            if (ad1Position != -1) {
                ad1Card.setDisplayState(addCard(ad1Card, ad1Position));
            }
            if (ad2Position != -1) {
                ad2Card.setDisplayState(addCard(ad2Card, ad2Position));
            }

            // One layout pass is queued for all the cards added above.
            scheduleLayoutUpdate();
            cardsInitialized = true;
        }
    }

    public final void updateWindCard() {
        if (windCard != null) {
            windCard.refreshWind();
        }
    }

    /**
     * Queues layoutRunnable only when cards exist; removing it first keeps at most one run
     * pending.
     */
    public final void scheduleUpdate() {
        if (cards != null && cards.size() > 0) {
            removeCallbacks(layoutRunnable);
            post(layoutRunnable);
        }
    }

    /**
     * Drops a pending scheduleUpdate run and calls onReset on each card.
     */
    public final void cancelPendingUpdate() {
        removeCallbacks(layoutRunnable);
        if (cards != null && cards.size() > 0) {
            Iterator i = cards.iterator();
            while (i.hasNext()) {
                ((Card) i.next()).onReset();
            }
        }
    }

    /**
     * Mirrors onAttached: each card's detach, which for BaseCard cancels a pending onShow and
     * calls onHide, runs once per attach cycle.
     */
    public final void onDetached() {
        if (attached) {
            if (cards != null && cards.size() > 0) {
                Iterator i = cards.iterator();
                while (i.hasNext()) {
                    ((Card) i.next()).detach();
                }
            }
            attached = false;
        }
    }

    /**
     * Asks each ad card to refresh if it is visible; other cards are skipped.
     */
    public final void refreshAds() {
        if (cards != null && cards.size() > 0) {
            Iterator i = cards.iterator();
            while (i.hasNext()) {
                Card card = (Card) i.next();
                if (card instanceof AdCardBase) {
                    ((AdCardBase) card).refreshIfVisible();
                }
            }
        }
    }

    /**
     * Repeated calls before the queue runs leave a single pending updateRunnable;
     * BaseCard.setVisibility2 and the card methods here call this.
     */
    public final void scheduleLayoutUpdate() {
        removeCallbacks(updateRunnable);
        post(updateRunnable);
    }

    /**
     * Both direction runnables are removed before one is posted, so only the latest request of a
     * burst runs; a layout pass is queued afterwards in either case.
     */
    public final void setHourCardDown(boolean down) {
        if (down) {
            removeCallbacks(hourCardDownRunnable);
            removeCallbacks(hourCardUpRunnable);
            post(hourCardDownRunnable);
        } else {
            removeCallbacks(hourCardDownRunnable);
            removeCallbacks(hourCardUpRunnable);
            post(hourCardUpRunnable);
        }
        scheduleLayoutUpdate();
    }
}
