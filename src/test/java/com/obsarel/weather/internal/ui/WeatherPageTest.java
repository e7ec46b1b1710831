package com.obsarel.weather.internal.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.WeatherTestEnv;
import com.obsarel.weather.bussiness.INativeAd;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeatherPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherTestEnv.startServer();
    }

    @After
    public void tearDown() {
        WeatherTestEnv.stopServer(server);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * J23: the page the host creates through WeatherPanelManager inflates its cards and shows the
     * fetched forecast in them.
     */
    @Test
    public void pageShowsFetchedWeatherInItsCards() throws Exception {
        WeatherTestEnv.start(51.49, -0.10).fetch();
        WeatherPanelManager.getInstance().init(RuntimeEnvironment.getApplication());
        WeatherViewWrapper wrapper = WeatherPanelManager.getInstance().createWeatherPanel(false);
        View page = wrapper.getWeatherView();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        wrapper.init();
        wrapper.enter(1);
        ShadowLooper.idleMainLooper();

        assertEquals("London", text(page, R.id.obsarel_weather_view_weather_location_city));
        assertEquals("18", text(page, R.id.obsarel_weather_card_real_time_weather_view_temperature));
        assertEquals("Sunny", text(page, R.id.obsarel_weather_card_real_time_weather_view_des));
        assertEquals("AQI 35", text(page, R.id.obsarel_weather_card_real_time_weather_view_pm25));

        View alertItem = page.findViewById(R.id.obsarel_weather_card_alert_layout_stub1);
        assertEquals(View.VISIBLE, alertItem.getVisibility());
        assertEquals("Winter storm warning", text(alertItem, R.id.obsarel_weather_card_alert_item_view_alert_title));
        assertTrue(text(alertItem, R.id.obsarel_weather_card_alert_item_view_alert_des).startsWith("Heavy snow"));

        ViewGroup hours = (ViewGroup) page.findViewById(R.id.bounce_linearlayout);
        assertEquals(28, hours.getChildCount());
        assertEquals("Now", text(hours.getChildAt(0), R.id.week_weather_hour_date));
        assertEquals("18°", text(hours.getChildAt(0), R.id.week_weather_hour_temp));

        assertEquals("11 / 24°", text(page, R.id.obsarel_weather_card_today_tomorrow_small_content_1));
        assertEquals("12 / 25°", text(page, R.id.obsarel_weather_card_today_tomorrow_small_content_2));
        assertEquals("55%", text(page, R.id.obsarel_weather_card_detail_view_humidity_per));
        assertEquals("Going out", text(page, R.id.weather_life_index_title));
        assertEquals("Not needed", text(page, R.id.weather_life_index_warming_1));
        assertTrue(text(page, R.id.weather_wind_from).contains("from the north"));

        page.findViewById(R.id.week_weather_card_button_10day).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.week_weather_card_10day_view).getVisibility());
        ViewGroup tenDays = (ViewGroup) page.findViewById(R.id.week_weather_card_10day_date_view);
        assertEquals(10, tenDays.getChildCount());
        assertEquals("Today", ((TextView) tenDays.getChildAt(0)).getText().toString());
    }

    /**
     * J23: an ad handed in by the host's ad fetcher has its images downloaded (through the shared
     * thin downloader) and then shows in the first ad card.
     */
    @Test
    public void adCardShowsTheHostsAdOnceItsImagesAreDownloaded() throws Exception {
        final byte[] png = Files.readAllBytes(new File("src/main/res/drawable/obsarel_weather_windcard_leaf.png").toPath());
        server.handle("adimage", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        final String images = server.url("adimage");
        WeatherTestEnv.start(51.49, -0.10).fetch();
        WeatherDataManager.getInstance().setNativeAdFetcher(() -> new TestAd(images));
        WeatherPanelManager.getInstance().init(RuntimeEnvironment.getApplication());
        WeatherViewWrapper wrapper = WeatherPanelManager.getInstance().createWeatherPanel(false);
        final View page = wrapper.getWeatherView();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        wrapper.init();
        wrapper.enter(1);

        WeatherTestEnv.waitFor(() -> page.findViewById(R.id.weather_ad_title) != null
                && "Ad title".equals(text(page, R.id.weather_ad_title)));
        View adCard = (View) page.findViewById(R.id.weather_ad_title).getParent().getParent().getParent();
        assertEquals(View.VISIBLE, adCard.getVisibility());
        assertEquals("Install", ((Button) page.findViewById(R.id.weather_ad_button)).getText().toString());
    }

    /**
     * J23: the header's city, settings and back buttons and a pull down on the card list reach
     * the host's IUIEventListener with the page's entry id.
     */
    @Test
    public void headerButtonsAndPullToRefreshReachTheHost() throws Exception {
        WeatherTestEnv.start(51.49, -0.10).fetch();
        WeatherPanelManager.getInstance().init(RuntimeEnvironment.getApplication());
        WeatherViewWrapper wrapper = WeatherPanelManager.getInstance().createWeatherPanel(false);
        final List<String> events = new ArrayList<String>();
        wrapper.setUIEventListener(new IUIEventListener() {
            public void onSettingButtonClicked(int id) {
                events.add("setting " + id);
            }

            public void onSettingBackButtonClicked(int id) {
                events.add("setting back " + id);
            }

            public void onBackButtonClicked(int id) {
                events.add("back " + id);
            }

            public void onCityChangeButtonClicked(int id) {
                events.add("city " + id);
            }

            public void onPullDownRefreshed(int id) {
                events.add("pulled " + id);
            }
        });
        View page = wrapper.getWeatherView();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        wrapper.init();
        wrapper.enter(7);
        ShadowLooper.idleMainLooper();

        page.findViewById(R.id.obsarel_weather_view_weather_location_city).performClick();
        page.findViewById(R.id.obsarel_weather_view_weather_header_setting).performClick();
        page.findViewById(R.id.obsarel_weather_view_weather_header_back).performClick();

        View pullView = page.findViewById(R.id.obsarel_weather_layout_pull_refresh_scrollview);
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {100, 150, 300, 500, 500};
        for (int i = 0; i < actions.length; i++) {
            pullView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, actions[i], 100, ys[i], 0));
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("city 7", "setting 7", "back 7", "pulled 7"), events);
    }

    /**
     * The host's ad as the ad fetcher hands it in: two images on the test's image server.
     */
    private static final class TestAd implements INativeAd {
        private final String images;

        TestAd(String images) {
            this.images = images;
        }

        public int getAdType() {
            return 1;
        }

        public String getIconUrl() {
            return images + "/icon.png";
        }

        public String getCoverUrl() {
            return images + "/cover.png";
        }

        public Bitmap getIcon() {
            return null;
        }

        public String getTitle() {
            return "Ad title";
        }

        public String getBody() {
            return "Ad body";
        }

        public String getCallToAction() {
            return "Install";
        }

        public boolean isValidAd() {
            return true;
        }

        public void registerViewForInteraction(View view, Runnable runnableOnClicked) {
        }

        public void unRegisterView() {
        }

        public void onPreShow(int iMaxDisplayNum) {
        }

        public void onShowed(int iMaxDisplayNum) {
        }

        public int getDisplayCount() {
            return 0;
        }

        public boolean isClicked() {
            return false;
        }
    }
}
