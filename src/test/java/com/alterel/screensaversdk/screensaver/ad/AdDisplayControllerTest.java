/*
 * Walks AdDisplayController through its gates, using the shared ScreenSaverConfigManager. A fresh
 * state allows both requests and the cache, while a first show more recent than the first-ad delay
 * blocks requests. A slide-dismiss blocks both until the period check is turned off. The ad switch
 * turned off blocks requests again.
 */
package com.alterel.screensaversdk.screensaver.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDisplayControllerTest {

    /**
     * Ads wait for the first-ad delay after the first show, stop for the period after the user
     * slides one away, and stay off while the ad switch is off.
     */
    @Test
    public void adPolicyFollowsTheDelaysAndTheSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenSaverConfigManager config = ScreenSaverConfigManager.getInstance(app);
        AdDisplayController controller = new AdDisplayController(app);
        assertTrue(controller.allowRequestAd());
        assertTrue(controller.allowGetAdFromCache());

        config.setFirstShowTime(System.currentTimeMillis());
        config.setFirstAdDelayTime(48 * 3600000L);
        assertFalse(controller.allowRequestAd());
        // Setting the first show 49 hours back against a 48-hour delay puts it past the wait.
        config.setFirstShowTime(System.currentTimeMillis() - 49 * 3600000L);
        assertTrue(controller.allowRequestAd());

        controller.onAdSlideDismiss();
        assertFalse(controller.allowRequestAd());
        assertFalse(controller.allowGetAdFromCache());
        // With the period check off, the earlier dismissal no longer blocks requests.
        config.setEnableRequestNewAdByPeriod(false);
        assertTrue(controller.allowRequestAd());

        config.setAllowRequestNewAd(false);
        assertFalse(controller.allowRequestAd());
    }
}
