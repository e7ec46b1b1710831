/*
 * Drives the weather page of the charging screen under Robolectric. The test opens the screen on a
 * charger, swipes to the page at index 2 and checks the text of its cards against the forecast the
 * stub serves. It then stays on that same page through a wind-unit change sent as a broadcast, the
 * ten-day list, a pull-down refresh checked against the stub's request log, and the header's back
 * button. The screen is closed after each test, so nothing opened here carries into the next one.
 */
package com.obsarel.weather.internal.ui;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivik.screensavernew.ChargingScreenTest;
import com.obsarel.weather.R;
import com.obsarel.weather.config.ConfigProvider;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.receiver.DataChangedBroadcastReceiver;
import com.talvelor.ui.cover.widget.ScrollableView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.WeatherStub;

import static com.drarivik.screensavernew.ChargingScreenTest.run;
import static com.drarivik.screensavernew.ChargingScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The runner starts ChargingScreenTest's WeatherOnApplication as the application, so its start-up
 * setup is in place before the screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingScreenTest.WeatherOnApplication.class)
public class WeatherPageTest {

    @After
    public void closeScreen() {
        // Closes the charging screen the test opened through ChargingScreenTest.
        ChargingScreenTest.close();
    }

    /**
     * J23: on the charging screen in London, a swipe shows the weather page with the fetched
     * forecast in its cards: the alert in effect, the hours, today and tomorrow, the detail card
     * with its labels, the life index, the wind and the 10 days. J24: the wind unit written through
     * the provider shows on its broadcast. The header's back button returns to the main page, and a
     * pull down on the card list fetches the weather again.
     */
    @Test
    public void pageShowsTheFetchedWeatherInItsCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The lock_content view holds the pages that swipe and getCurrentPage act on.
        ScrollableView pages = (ScrollableView) ChargingScreenTest.openOnCharger(64)
                .findViewById(com.drarivik.screensavernew.R.id.lock_content);
        ChargingScreenTest.swipe(pages, -1);
        // The wait lets the swipe settle and the page fill before its views are read.
        run(1000);
        // The weather page is the third child; after the back button, the current page is expected
        // to be 1.
        View page = pages.getChildAt(2);

        // The real-time temperature reads "18" with no degree sign, while the hourly strip below
        // shows the same value as "18°".
        assertEquals("London", text(page, R.id.obsarel_weather_view_weather_location_city));
        assertEquals("18", text(page, R.id.obsarel_weather_card_real_time_weather_view_temperature));
        assertEquals("Sunny", text(page, R.id.obsarel_weather_card_real_time_weather_view_des));
        assertEquals("AQI 35", text(page, R.id.obsarel_weather_card_real_time_weather_view_pm25));

        // The first alert slot must be visible; its description is checked only by how it starts.
        View alertItem = page.findViewById(R.id.obsarel_weather_card_alert_layout_stub1);
        assertEquals(View.VISIBLE, alertItem.getVisibility());
        assertEquals("Winter storm warning", text(alertItem, R.id.obsarel_weather_card_alert_item_view_alert_title));
        assertTrue(text(alertItem, R.id.obsarel_weather_card_alert_item_view_alert_des).startsWith("Heavy snow"));
        // Showing the alert also sets a flag in WeatherConfig's default store; false as the
        // fallback makes a missing key fail the check.
        assertTrue(WeatherConfig.getDefault().getBoolean("sdk_has_new_alert", false));

        ViewGroup hours = (ViewGroup) page.findViewById(R.id.bounce_linearlayout);
        // 28 hourly items are expected, and the first one is labelled "Now" with the current
        // temperature.
        assertEquals(28, hours.getChildCount());
        assertEquals("Now", text(hours.getChildAt(0), R.id.week_weather_hour_date));
        assertEquals("18°", text(hours.getChildAt(0), R.id.week_weather_hour_temp));

        // Today and tomorrow read as "low / high°", for example 11 and 24 for today.
        assertEquals("11 / 24°", text(page, R.id.obsarel_weather_card_today_tomorrow_small_content_1));
        assertEquals("12 / 25°", text(page, R.id.obsarel_weather_card_today_tomorrow_small_content_2));
        assertEquals("Feels like", text(page, R.id.obsarel_weather_card_detail_view_temperature_text));
        assertEquals("Humidity", text(page, R.id.obsarel_weather_card_detail_view_humidity_text));
        assertEquals("55%", text(page, R.id.obsarel_weather_card_detail_view_humidity_per));
        // The view with the visibility id carries the Pressure label, so these ids name a slot and
        // not the value shown in it.
        assertEquals("Pressure", text(page, R.id.obsarel_weather_card_detail_view_visibility_text));
        assertEquals("UV index", text(page, R.id.obsarel_weather_card_detail_view_uv_text));
        assertEquals("Going out", text(page, R.id.weather_life_index_title));
        assertEquals("Not needed", text(page, R.id.weather_life_index_warming_1));
        // Checked with contains, because the end of this text carries the speed in the unit set
        // below.
        assertTrue(text(page, R.id.weather_wind_from).contains("from the north"));

        // mph, the second of the units the settings list.
        ConfigProvider.writeInt(app, "sdk_fahrenheit_unit_6", 1);
        // setPackage limits the broadcast to this app; the unit is written first so the page finds
        // mph when it reacts.
        app.sendBroadcast(new Intent(DataChangedBroadcastReceiver.ACTION_SETTING_WIND_SPEED_UNIT_CHANGE).setPackage(app.getPackageName()));
        run(300);
        // After the unit change, the same text must end with the speed in mph.
        assertTrue(text(page, R.id.weather_wind_from).endsWith("6 mph"));

        // The ten-day view shows only after this click; its date column then holds one child per
        // day, and the first reads "Today".
        page.findViewById(R.id.week_weather_card_button_10day).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.week_weather_card_10day_view).getVisibility());
        ViewGroup tenDays = (ViewGroup) page.findViewById(R.id.week_weather_card_10day_date_view);
        assertEquals(10, tenDays.getChildCount());
        assertEquals("Today", ((TextView) tenDays.getChildAt(0)).getText().toString());

        // Clearing the log means the check below matches only a request sent by the pull refresh,
        // not one from the earlier page load.
        WeatherStub.requests.clear();
        View pullView = page.findViewById(R.id.obsarel_weather_layout_pull_refresh_scrollview);
        // Every event shares this down time, and each one is 20 ms after the one before.
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes down at y 100, moves to 150, 300 and 500, then lifts at 500: a 400 px
        // pull downward over 80 ms at x 100.
        float[] ys = {100, 150, 300, 500, 500};
        for (int i = 0; i < actions.length; i++) {
            // The events go straight to the pull-refresh scroll view rather than through the
            // window.
            pullView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, actions[i], 100, ys[i], 0));
        }
        // Polls until some request's text includes "forecasts"; a false result fails the test.
        assertTrue(ChargingScreenTest.runUntil(() -> WeatherStub.requests.toString().contains("forecasts")));

        // After the back click and a 1000 ms wait, the pager is expected back on page 1.
        page.findViewById(R.id.obsarel_weather_view_weather_header_back).performClick();
        run(1000);
        assertEquals(1, pages.getCurrentPage());
    }
}
