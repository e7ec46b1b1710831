package com.obsarel.weather.internal.logic;

import com.obsarel.weather.WeatherTestEnv;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.model.WeatherAlertData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import stubs.server.WeatherStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        WeatherStub.install(server);
        WeatherStub.requests.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("weather.server");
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
}
