package com.obsarel.weather.internal.logic;

import com.obsarel.weather.WeatherTestEnv;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.IWeatherDataAdapter;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.net.simplehttp.SimpleHttpClient;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.utils.ExternalWeatherDataAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;
import stubs.server.WeatherStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherTestEnv.startServer();
        WeatherStub.requests.clear();
    }

    @After
    public void tearDown() {
        WeatherTestEnv.stopServer(server);
    }

    /**
     * J22: a location near London gives the stub's London city code, then its forecast, which the
     * app reads back through WeatherDataManager and the fetcher.
     */
    @Test
    public void fetchForLocationGivesCityAndForecast() throws Exception {
        KWeatherDataFetcherImpl fetcher = WeatherTestEnv.start(51.49, -0.10).fetch();

        assertEquals("GB-LND", WeatherConfig.getDefault().getCityCode());
        assertEquals("London", fetcher.getCityName());
        assertTrue(WeatherStub.requests.get(0).startsWith("POST /weather/api/city/locate?lat=51.49&lng=-0.1"));
        assertTrue(WeatherStub.requests.get(1).startsWith("GET /weather/api/forecasts?f="));
        assertTrue(WeatherStub.requests.get(1).contains("&cc=GB-LND&"));
        assertTrue(WeatherRequestManager.getCacheFile().exists());

        WeatherDataManager data = WeatherDataManager.getInstance();
        assertEquals(18, data.getCurWeatherTemp());
        assertEquals(24, data.getTodayTmpHigh());
        assertEquals(11, data.getTodayTmpLow());
        assertEquals(24, data.getCurWeatherType());
        assertEquals(10, fetcher.getWeatherSevenDaysData(10).length);
        assertEquals(36, fetcher.getWeatherHourlyData(36).length);
        assertEquals("06:45", fetcher.getWeatherSunPhaseTimeData().getSr());
        WeatherAlertData[] alerts = fetcher.getWeatherAlertData();
        assertEquals(1, alerts.length);
        assertEquals("Winter storm warning", alerts[0].getHeadline());
        assertEquals(103, alerts[0].getSeverity());
    }

    /**
     * J22: in the external-data mode the host hands in the forecast bodies (slot 1 the current
     * city, slot 2 the secondary one), and WeatherDataManager answers the same queries from them.
     */
    @Test
    public void externalDataModeFeedsTheSameQueries() throws Exception {
        WeatherTestEnv.start(51.49, -0.10);
        final String forecasts = System.getProperty("weather.server") + "/api/forecasts?cc=";
        final String london = SimpleHttpClient.get(forecasts + "GB-LND", 5000, null);
        final String paris = SimpleHttpClient.get(forecasts + "FR-PAR", 5000, null);
        ExternalWeatherDataAdapter fetcher = new ExternalWeatherDataAdapter(new IWeatherDataAdapter() {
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
        WeatherDataManager.getInstance().setWeatherDataFetcher(fetcher);

        fetcher.Init(false);

        WeatherDataManager data = WeatherDataManager.getInstance();
        assertEquals("London", fetcher.getCityName());
        assertEquals(18, data.getCurWeatherTemp());
        assertEquals(24, data.getTodayTmpHigh());
        assertEquals(18, data.getSecondaryTmp());
        assertEquals(11, data.getSecondaryTmpLow());
        assertEquals(10, fetcher.getWeatherSevenDaysData(10).length);
        assertEquals(1, fetcher.getWeatherAlertData().length);
    }

    /**
     * The request listener hears 1 for a forecast that parses, 3 for a city the server has no
     * forecast for (rc 0), and 2 when the server can't be reached; the last good forecast stays.
     */
    @Test
    public void requestResultsReachTheListener() throws Exception {
        KWeatherDataFetcherImpl fetcher = WeatherTestEnv.start(51.49, -0.10).fetch();
        final List<Integer> results = Collections.synchronizedList(new ArrayList<Integer>());
        WeatherDataManager.getInstance().setWeatherRequestListener(results::add);

        fetcher.requestWeather(true);
        WeatherTestEnv.waitFor(() -> results.size() == 1);

        IWeatherSettingDataFetcher settings = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
        settings.setCityAutoDetermine(false);
        settings.setCityCode("ZZ-NONE");
        fetcher.requestWeather(true);
        WeatherTestEnv.waitFor(() -> results.size() == 2);

        WeatherTestEnv.stopServer(server);
        fetcher.requestWeather(true);
        WeatherTestEnv.waitFor(() -> results.size() == 3);

        assertEquals(Arrays.asList(1, 3, 2), results);
        assertEquals(18, WeatherDataManager.getInstance().getCurWeatherTemp());
    }
}
