package com.obsarel.weather.internal.ui.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.WeatherTestEnv;
import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;
import stubs.server.WeatherStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeatherSettingTest {
    private StubServer server;
    private View page;
    private View settings;

    @Before
    public void setUp() throws Exception {
        server = WeatherTestEnv.startServer();
        WeatherTestEnv.start(51.49, -0.10).fetch();
        WeatherPanelManager.getInstance().init(RuntimeEnvironment.getApplication());
        WeatherViewWrapper wrapper = WeatherPanelManager.getInstance().createWeatherPanel(true);
        page = wrapper.getWeatherView();
        settings = wrapper.getSettingView();
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(page);
        root.addView(settings);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        wrapper.init();
        wrapper.enter(1);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        WeatherTestEnv.stopServer(server);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Opens a row's picker and taps the option with the given label.
     */
    private void choose(int rowId, String label) {
        settings.findViewById(rowId).performClick();
        ViewGroup options = (ViewGroup) settings.findViewById(R.id.option_rg);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = (TextView) options.getChildAt(i);
            if (label.equals(option.getText().toString())) {
                option.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * J24: the unit pickers store the choice, and the page shows its values in the new units.
     */
    @Test
    public void unitChoicesShowOnThePage() {
        assertEquals("18", text(page, R.id.obsarel_weather_card_real_time_weather_view_temperature));

        choose(R.id.setting_temperature_layout, "Fahrenheit (°F)");
        assertEquals("Fahrenheit (°F)", text(settings, R.id.setting_temperature_desc_tv));
        assertEquals("64", text(page, R.id.obsarel_weather_card_real_time_weather_view_temperature));

        choose(R.id.setting_wind_speed_layout, "mph");
        assertEquals("mph", text(settings, R.id.setting_wind_speed_tv));
        assertTrue(text(page, R.id.weather_wind_from).endsWith("6 mph"));
    }

    /**
     * J24: a search lists the stub's matching cities, one with no match shows the no-result view,
     * and picking a city fetches its weather for the page.
     */
    @Test
    public void citySearchListsMatchesAndPickingOneFetchesIt() throws Exception {
        settings.findViewById(R.id.setting_city_layout).performClick();
        final AutoCompleteTextView input = (AutoCompleteTextView) settings.findViewById(R.id.city_auto_complete);
        final View errorLayout = settings.findViewById(R.id.search_error_layout);

        input.setText("zzz");
        WeatherTestEnv.waitFor(() -> errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("No city found", text(settings, R.id.error_text));

        input.setText("new");
        final ListAdapter adapter = input.getAdapter();
        WeatherTestEnv.waitFor(() -> adapter.getCount() > 0);
        assertEquals(2, adapter.getCount());
        assertEquals("New York", adapter.getItem(0));
        assertEquals("Newcastle", adapter.getItem(1));

        ((KCitySelectLayout) settings.findViewById(R.id.root_city_select)).onItemClick(null, null, 0, 0);
        WeatherTestEnv.waitFor(() -> "New York".equals(text(page, R.id.obsarel_weather_view_weather_location_city)));
        assertTrue(WeatherStub.requests.get(WeatherStub.requests.size() - 1).contains("&cc=US-NY-NYC&"));
    }
}
