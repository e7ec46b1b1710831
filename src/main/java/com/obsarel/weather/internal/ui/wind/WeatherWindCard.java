/*
 * Hosts the wind view inside a card and connects the shared WindAnimationController singleton to
 * the card's layout, scroll and lifecycle callbacks. createView inflates the layout, onViewCreated
 * keeps the inflated view, and updateData passes the first day's direction and speeds to it.
 * onLayoutChanged stores the view's vertical position in the controller, and onScrolled compares
 * that position with the visible bottom edge to start or stop the animation. onShow reloads the
 * wind bitmaps and onPause recycles them; the other lifecycle calls stop the animation.
 */
package com.obsarel.weather.internal.ui.wind;

import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.DataCard;
import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshLayout;
import com.obsarel.weather.utils.DensityUtils;

public class WeatherWindCard extends DataCard {

    /**
     * Set only in onViewCreated and null before that, so the layout callback and refreshWind check
     * it first.
     */
    private WeatherWindCardView windCardView;

    @Override
    protected final void onViewCreated(View rawView) {
        this.windCardView = (WeatherWindCardView) rawView;
    }

    @Override
    public final void onLayoutChanged(View v, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (windCardView != null) {

            // Only the y value is read later, by onScrolled, so the width is passed as 0; the
            // height is the view's top inside the card plus the card's own top.
            WindAnimationController.getInstance().setViewSize(
                    0,
                    windCardView.getTop() + v.getTop());
        }
    }

    @Override
    public final void onScrolled(PullRefreshLayout view, int l, int t, int oldl,
            int oldt) {
        // The animation runs once the scrolled offset plus the screen height reaches the stored
        // top. For example, t=400 on a 1920-pixel screen gives 2320, which is at least a top of
        // 2200, so it starts.
        if (t + DensityUtils.getScreenHeight() >= WindAnimationController.getInstance()
                .getViewSize().y) {
            WindAnimationController.getInstance().startAnimation();
        } else {
            WindAnimationController.getInstance().stopAnimation();
        }
    }

    @Override
    public final void updateData(WeatherDailyData[] weatherDailyDatas,
            WeatherAlertData[] weatherAlertDatas,
            WeatherHourlyData[] weatherHourlyDatas,
            WeatherSunPhaseTimeData weatherSunPhaseTimeData) {
        // Only index 0, the first day, is shown; a null or empty array leaves the view with its
        // previous text.
        if (weatherDailyDatas != null && weatherDailyDatas.length > 0) {
            windCardView.updateWind(weatherDailyDatas[0].getWd(),
                    weatherDailyDatas[0].getKph(),
                    weatherDailyDatas[0].getMph());
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater,
            View container) {
        return inflater.inflate(R.layout.obsarel_weather_card_weather_wind, null);
    }

    @Override
    public final void onShow() {

        // Decodes again any bitmaps that onPause recycled, so the next draw has images.
        WindAnimationController.getInstance().reloadBitmaps();
    }

    @Override
    public final void onHide() {
        WindAnimationController.getInstance().stopAnimation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WindAnimationController.getInstance().stopAnimation();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // WindView.onDraw skips recycled bitmaps, so nothing is drawn until onShow reloads them.
        WindAnimationController.getInstance().recycleBitmaps();
    }

    @Override
    public final void onStop() {
        WindAnimationController.getInstance().stopAnimation();

    }

    @Override
    public final void onReset() {
        WindAnimationController.getInstance().stopAnimation();
    }

    /**
     * 刷新
     */
    public void refreshWind() {
        // Replays the values cached by the last updateWind, which also re-reads the speed-unit
        // setting.
        if (windCardView != null) {
            windCardView.refresh();
        }
    }
}
