package com.obsarel.weather.receiver;

import android.app.AlarmManager;
import android.content.Context;

import com.obsarel.weather.WeatherTestEnv;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.StubServer;
import stubs.server.WeatherStub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmWeatherUpdateTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherTestEnv.startServer();
    }

    @After
    public void tearDown() {
        WeatherTestEnv.stopServer(server);
    }

    /**
     * J22/J25: the host's Init(true) sets an hourly alarm; when it fires, the manifest receiver
     * fetches the forecast again.
     */
    @Test
    public void hourlyAlarmReachesTheReceiverAndFetchesAgain() throws Exception {
        WeatherTestEnv.start(51.49, -0.10);
        final KWeatherDataFetcherImpl fetcher = new KWeatherDataFetcherImpl();
        WeatherDataManager.getInstance().setWeatherDataFetcher(fetcher);
        fetcher.Init(true);
        WeatherTestEnv.waitFor(() -> fetcher.getWeatherSevenDaysData(10) != null);

        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(3600000L, alarm.getIntervalMs());

        // An hour later the throttle lets the unforced request through.
        WeatherConfig.getDefault().setWeatherUpdateTime(System.currentTimeMillis() - 3600000L);
        final int requestsBefore = WeatherStub.requests.size();
        alarm.operation.send();
        WeatherTestEnv.waitFor(() -> WeatherStub.requests.size() > requestsBefore
                && WeatherStub.requests.get(WeatherStub.requests.size() - 1).startsWith("GET /weather/api/forecasts"));
    }
}
