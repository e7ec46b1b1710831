package com.obsarel.weather.internal.logic;

import android.app.AlarmManager;
import android.content.Context;

import com.drarivik.screensavernew.ChargingScreenTest;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.IWeatherDataAdapter;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.net.simplehttp.SimpleHttpClient;
import com.obsarel.weather.utils.ExternalWeatherDataAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.WeatherStub;

import static com.drarivik.screensavernew.ChargingScreenTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingScreenTest.CoverApplication.class)
public class WeatherFetchTest {

    /**
     * J22 in ":worker", with the weather set up as the charging screen sets it up. With no fix yet
     * it asks for the city an earlier run stored: the request listener hears 1 for London's
     * forecast, 3 for a city the server has no forecast for (rc 0), and 2 when the server gives no
     * answer, while the last good forecast stays. Then, with a fix in Paris that the screen's attach
     * asks for, the hourly alarm fetches again: the locate server names Paris, and its own forecast
     * is cached and read back, with its 24 hours and its alerts of three days, the latest first. In
     * the external-data mode the host's London and Paris bodies (slot 1 the current city, slot 2
     * the secondary one) answer the same queries.
     */
    @Test
    public void fetchesTheStoredThenTheLocatedCitysForecast() throws Exception {
        // The weather is set up as the charging screen sets it up.
        ScreenSaverNewDepend.getsScreenSaverWeatherDepend().initWeatherPanel();
        WeatherDataManager data = WeatherDataManager.getInstance();
        IWeatherDataFetcher fetcher = data.getWeatherDataFetcher();
        // Synchronized because the listener may be called from the fetch thread.
        List<Integer> results = Collections.synchronizedList(new ArrayList<Integer>());
        data.setWeatherRequestListener(results::add);
        // The stub server's base URL. It is kept so the real server can be restored after pointing
        // at a dead path.
        String server = System.getProperty("weather.server");
        WeatherConfig.getDefault().setCityCode("GB-LND");
        fetcher.requestWeather(true);
        // Each request is awaited before the next so the results keep the order 1, 3, 2.
        runUntil(() -> results.size() == 1);
        WeatherConfig.getDefault().setCityCode("ZZ-NONE");
        fetcher.requestWeather(true);
        runUntil(() -> results.size() == 2);
        WeatherConfig.getDefault().setCityCode("GB-LND");
        // A path the stub does not answer, so the request fails with 2.
        System.setProperty("weather.server", server.replace("/weather", "/none"));
        fetcher.requestWeather(true);
        runUntil(() -> results.size() == 3);
        assertEquals(Arrays.asList(1, 3, 2), results);
        // The failed and empty requests leave London's forecast, 18 degrees, in place.
        assertEquals(18, data.getCurWeatherTemp());

        System.setProperty("weather.server", server);
        // A fix in Paris that the attach below asks for.
        ChargingScreenTest.locate(48.85, 2.35);
        ScreenSaverNewDepend.getScreenSaverCardInflater().onActivityAttach(null);
        // Clears the stub's log so that entry 0 is the locate call made by the alarm's fetch.
        WeatherStub.requests.clear();
        // An hour later the throttle lets the alarm's unforced request through.
        WeatherConfig.getDefault().setWeatherUpdateTime(System.currentTimeMillis() - 3600000L);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Fires only the weather-update alarm, after checking that it repeats hourly.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if ("com.obsarel.weather.receiver.AlarmWeatherUpdate".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                assertEquals(3600000L, alarm.getIntervalMs());
                alarm.operation.send();
            }
        }
        // At least 4, since further callbacks may follow the alarm's request.
        assertTrue(runUntil(() -> results.size() >= 4));
        assertEquals(1, (int) results.get(3));
        assertEquals("FR-PAR", WeatherConfig.getDefault().getCityCode());
        assertEquals("Paris", fetcher.getCityName());
        // The fix's coordinates reach the locate server.
        assertTrue(WeatherStub.requests.get(0).startsWith("POST /weather/api/city/locate?lat=48.85&lng=2.35"));
        // The forecast request uses the city code the locate server returned.
        assertTrue(WeatherStub.requests.toString().contains("&cc=FR-PAR&"));
        assertTrue(WeatherRequestManager.getCacheFile().exists());
        assertEquals(21, data.getCurWeatherTemp());
        assertEquals(26, data.getTodayTmpHigh());
        assertEquals(14, data.getTodayTmpLow());
        assertEquals(28, data.getCurWeatherType());
        assertEquals(10, fetcher.getWeatherSevenDaysData(10).length);
        // Asking for 36 hours gives 24, as many as the forecast has.
        assertEquals(24, fetcher.getWeatherHourlyData(36).length);
        assertEquals("07:05", fetcher.getWeatherSunPhaseTimeData().getSr());
        WeatherAlertData[] alerts = fetcher.getWeatherAlertData();
        // The latest alert comes first.
        assertEquals(3, alerts.length);
        assertEquals("Flood warning", alerts[0].getHeadline());
        assertEquals("Thunderstorm warning", alerts[1].getHeadline());
        assertEquals("Heat warning", alerts[2].getHeadline());
        assertEquals(104, alerts[0].getSeverity());

        // Raw forecast bodies fetched from the stub, for the external adapter to serve.
        String forecasts = server + "/api/forecasts?cc=";
        String london = SimpleHttpClient.get(forecasts + "GB-LND", 5000, null);
        String paris = SimpleHttpClient.get(forecasts + "FR-PAR", 5000, null);
        // Slot 1 is the current city (London); any other slot is the secondary city (Paris).
        ExternalWeatherDataAdapter external = new ExternalWeatherDataAdapter(new IWeatherDataAdapter() {
            @Override
            public String getCityName(int modelId) {
                return modelId == 1 ? "London" : "Paris";
            }

            @Override
            public String getCityCode(int modelId) {
                return modelId == 1 ? "GB-LND" : "FR-PAR";
            }

            @Override
            public String getWeatherJson(int modelId) {
                return modelId == 1 ? london : paris;
            }
        });
        // The data manager reads from the external adapter once it is set, so the values below
        // come from its bodies.
        data.setWeatherDataFetcher(external);
        external.Init(false);

        assertEquals("London", external.getCityName());
        assertEquals(18, data.getCurWeatherTemp());
        assertEquals(24, data.getTodayTmpHigh());
        // The secondary values come from Paris's body.
        assertEquals(21, data.getSecondaryTmp());
        assertEquals(14, data.getSecondaryTmpLow());
        assertEquals(10, external.getWeatherSevenDaysData(10).length);
        assertEquals(1, external.getWeatherAlertData().length);
    }
}
