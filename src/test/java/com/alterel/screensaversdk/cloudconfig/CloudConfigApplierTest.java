package com.alterel.screensaversdk.cloudconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.drarivik.cloudconfig.deepcloudconfig.CloudConfigManager;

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
        CloudConfigStub.clear();
        CloudConfigStub.install(server);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cloudconfig.server");
    }

    private void fetchAndApply() throws Exception {
        CloudConfigHelper.initCloudConfig(app, true, true);
        CloudConfigManager.getInstance().awaitRefresh(10000);
        CloudConfigApplier.applyConfig(app);
    }

    /**
     * The ad settings follow the served config: hours become milliseconds and the ad switch opens
     * both ad paths.
     */
    @Test
    public void adSettingsFollowTheServedConfig() throws Exception {
        CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, "oem_standard",
                "{\"ad_delay_after_new_install\":5,\"delay_ad_after_user_close\":2,\"turn_on_all_ad\":1}");
        fetchAndApply();

        ScreenSaverConfigManager config = ScreenSaverConfigManager.getInstance(app);
        assertEquals(5 * 3600000L, config.getFirstAdDelayTime());
        assertEquals(2 * 3600000L, config.getRequestNewAdPeriod());
        assertTrue(config.getAllowRequestNewAd());
        assertTrue(config.getAllowGetAdFromCache());
    }

    /**
     * With nothing served the defaults hold and the ads stay off.
     */
    @Test
    public void defaultsHoldWhenNothingIsServed() throws Exception {
        fetchAndApply();

        ScreenSaverConfigManager config = ScreenSaverConfigManager.getInstance(app);
        assertEquals(48 * 3600000L, config.getFirstAdDelayTime());
        assertEquals(72 * 3600000L, config.getGetAdFromCachePeriod());
        assertFalse(config.getAllowRequestNewAd());
    }
}
