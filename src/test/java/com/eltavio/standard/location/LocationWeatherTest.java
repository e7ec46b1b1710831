package com.eltavio.standard.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.eltavio.standard.boot.BootActivity;
import com.obsarel.weather.controler.WeatherDataManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;
import stubs.server.WeatherStub;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenSaverApplicationTest.WorkerProcessApplication.class)
public class LocationWeatherTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        WeatherStub.install(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("weather.server");
    }

    /**
     * In ":worker", with no Google Play services and no Baidu fix, the fix Android's
     * LocationManager has reaches the weather when the charging screen opens: the weather server
     * names the city there.
     */
    @Test
    public void androidsFixGivesTheWeatherItsCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.87);
        fix.setLongitude(151.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        Robolectric.buildActivity(BootActivity.class).create();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<ScreenSaver2Activity> cover =
                Robolectric.buildActivity(ScreenSaver2Activity.class, started).setup();
        // What the cover asks for when its weather page is entered.
        ScreenSaverNewDepend.getsScreenSaverWeatherDepend().updateWeather();
        String city = null;
        for (int i = 0; i < 100 && !"Sydney".equals(city); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            city = WeatherDataManager.getInstance().getWeatherDataFetcher().getCityName();
        }
        assertEquals("Sydney", city);
        cover.pause().stop().destroy();
    }
}
