package com.obsarel.weather;

import android.content.Context;

import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.ILocationDataFetcher;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;
import com.obsarel.weather.internal.ui.setting.KWeatherSetFetcherImpl;
import com.obsarel.weather.platform.IAppInfo;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.IInfocReporter;
import com.obsarel.weather.platform.ISDKLogger;
import com.obsarel.weather.utils.DensityUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.server.StubServer;
import stubs.server.WeatherStub;

import static org.junit.Assert.assertTrue;

/**
 * Test setup: the weather part keeps process-wide singletons, so each test starts them afresh on
 * its own Application, with the host's env factory, settings and location handed in as a host
 * app would.
 */
public final class WeatherTestEnv implements IEnvFactory, ILocationDataFetcher {
    private final Context context;
    private final double latitude;
    private final double longitude;

    private WeatherTestEnv(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Starts the stub server with the weather handler; the caller stops it with stopServer.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start();
        WeatherStub.install(server);
        return server;
    }

    public static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty("weather.server");
    }

    public static WeatherTestEnv start(double latitude, double longitude) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[][] singletons = {
                {"com.obsarel.weather.controler.PlatformEnvManager", "instance"},
                {"com.obsarel.weather.config.PrefsStore", "instance"},
                {"com.obsarel.weather.config.WeatherConfig", "contextInstance"},
                {"com.obsarel.weather.controler.WeatherDataManager", "instance"},
                {"com.obsarel.weather.controler.WeatherPanelManager", "instance"},
                {"com.obsarel.weather.internal.logic.WeatherManager", "instance"},
                {"com.obsarel.weather.internal.logic.WeatherRequestManager", "instance"},
                {"com.obsarel.weather.internal.logic.LocationRequest2", "instance"},
                {"com.obsarel.weather.internal.logic.WeatherLogger", "logger"},
                {"com.obsarel.weather.bussiness.AdManager", "sInstance"},
                {"com.obsarel.weather.internal.ui.TipsCard", "sInstance"},
                {"com.obsarel.weather.infoc.InfocTableConfig", "instance"},
        };
        for (String[] singleton : singletons) {
            setStatic(Class.forName(singleton[0]), singleton[1], null);
        }
        WeatherTestEnv env = new WeatherTestEnv(context, latitude, longitude);
        Field envFactory = PlatformEnvManager.class.getDeclaredField("envFactory");
        envFactory.setAccessible(true);
        envFactory.set(PlatformEnvManager.getInstance(), env);
        Constructor<WeatherConfig> constructor = WeatherConfig.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        setStatic(WeatherConfig.class, "defaultInstance", constructor.newInstance());
        PlatformEnvManager.getInstance().setEnvFactory(env);
        DensityUtils.displayMetrics = context.getResources().getDisplayMetrics();
        WeatherDataManager.getInstance().setLocationDataFetcher(env);
        WeatherDataManager.getInstance().setWeatherSettingDataFetcher(new KWeatherSetFetcherImpl());
        return env;
    }

    /**
     * Fetches the weather for this env's location through the stub server, as the host does on
     * start, and waits for the forecast to arrive.
     */
    public KWeatherDataFetcherImpl fetch() throws Exception {
        final KWeatherDataFetcherImpl fetcher = new KWeatherDataFetcherImpl();
        WeatherDataManager.getInstance().setWeatherDataFetcher(fetcher);
        fetcher.Init(false);
        waitFor(() -> fetcher.getWeatherSevenDaysData(10) != null);
        return fetcher;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper until the condition holds, while the requests run on their threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public ISDKLogger getLogger() {
        return null;
    }

    @Override
    public IAppInfo getAppInfo() {
        return null;
    }

    @Override
    public IInfocReporter productInfocReporter() {
        return null;
    }

    @Override
    public void requestNewDatas() {
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
