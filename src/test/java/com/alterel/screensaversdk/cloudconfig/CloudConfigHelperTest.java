/*
 * Checks which served values CloudConfigHelper exposes. Items are read from this build's section,
 * oem_standard, and keys from another section are ignored. Keys that are not served return the
 * caller's default, and the request carries product id 1043. The stub server is started and
 * cleared fresh for each test.
 */
package com.alterel.screensaversdk.cloudconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.CloudConfigStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigHelperTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        CloudConfigStub.clear();
        CloudConfigStub.install(server);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cloudconfig.server");
    }

    /**
     * The values come from what the config server serves for this build's section and config type;
     * a key it does not serve keeps the caller's default.
     */
    @Test
    public void valuesComeFromTheServedSection() throws Exception {
        CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, "oem_standard",
                "{\"turn_on_weather_enterance\":1,\"tip\":\"charge\"}");
        // A second section whose turn_on_all_ad must stay unseen by this build.
        CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, "oem_other", "{\"turn_on_all_ad\":1}");
        CloudConfigHelper.initCloudConfig(app, true, true);
        // Waits up to ten seconds for the background fetch by polling the weather switch, which
        // the served item sets to 1.
        for (int i = 0; i < 100 && CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_WEATHER_ENTRANCE, 0) == 0; i++) {
            Thread.sleep(100);
        }

        assertEquals(1, CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName, CloudConfigHelper.KEY_WEATHER_ENTRANCE, 0));
        assertEquals("charge", CloudConfigHelper.getCloudString(CloudConfigHelper.oemName, "tip", ""));
        // turn_on_all_ad exists only under oem_other, so the default 0 comes back.
        assertEquals(0, CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName, CloudConfigHelper.KEY_TURN_ON_ALL_AD, 0));
        // This key is not served at all, so DEFAULT_FIRST_AD_DELAY_HOURS comes back; this
        // assertion fixes that default at 48.
        assertEquals(48, CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_FIRST_AD_DELAY, CloudConfigHelper.DEFAULT_FIRST_AD_DELAY_HOURS));
        // The first request the stub recorded carries the product id.
        assertTrue(CloudConfigStub.requests.get(0).contains("productid=1043"));
    }
}
