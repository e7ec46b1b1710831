/*
 * Checks that CloudConfigApplier copies the served cloud config into ScreenSaverConfigManager. A
 * stub server serves one config item, and the test starts the fetch and waits until the ad switch
 * key arrives. It then applies the config and reads the ad settings back.
 */
package com.alterel.screensaversdk.cloudconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.CloudConfigStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigApplierTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Stub items are cleared first so items from an earlier test cannot leak in.
        CloudConfigStub.clear();
        CloudConfigStub.install(server);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes the property naming the config server so it does not outlive this test's stopped
        // server.
        System.clearProperty("cloudconfig.server");
    }

    /**
     * The ad settings follow the served config: hours become milliseconds and the ad switch opens
     * both ad paths.
     */
    @Test
    public void adSettingsFollowTheServedConfig() throws Exception {
        CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, "oem_standard",
                "{\"ad_delay_after_new_install\":5,\"delay_ad_after_user_close\":2,\"turn_on_all_ad\":1}");
        CloudConfigHelper.initCloudConfig(app, true, true);
        // The fetch completes in the background. The loop polls up to 100 times, 100 ms apart,
        // until turn_on_all_ad reads 1, which shows the served item has arrived.
        for (int i = 0; i < 100 && CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_TURN_ON_ALL_AD, 0) == 0; i++) {
            Thread.sleep(100);
        }
        CloudConfigApplier.applyConfig(app);

        ScreenSaverConfigManager config = ScreenSaverConfigManager.getInstance(app);
        // Hours are stored as milliseconds: 5 h gives 5 × 3 600 000 = 18 000 000 ms, and the 2 h
        // delay after a user close gives 7 200 000 ms.
        assertEquals(5 * 3600000L, config.getFirstAdDelayTime());
        assertEquals(2 * 3600000L, config.getRequestNewAdPeriod());
        assertTrue(config.getAllowRequestNewAd());
        assertTrue(config.getAllowGetAdFromCache());
    }
}
