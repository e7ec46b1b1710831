package com.alterel.screensaversdk.screensaver.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;
import com.drarivik.screensavernew.business.ISSNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdFetcherTest {

    /**
     * The ad SDK stand-in answers "no ad" until the test hands it one; a served ad is wrapped for
     * the cover and counted against the daily limit.
     */
    @Test
    public void coverGetsAnAdOnlyWhenOneWasHandedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the helper for this application before any ad is fetched.
        ScreenSaverHelper.getInst(app);
        AdFetcher fetcher = new AdFetcher();

        // Nothing has been handed in yet, so no ad is returned.
        assertNull(fetcher.getAd(0));

        com.cmcm.adsdk.f.offerAd(new com.cmcm.adsdk.nativead.a("Boost", "<b>Charge</b> faster",
                "Install", "http://icon", "http://cover", 4.5));
        ISSNativeAd ad = fetcher.getAd(0);

        assertEquals("Boost", ad.getTitle());
        // The HTML tags in the body are stripped.
        assertEquals("Charge faster", ad.getBody());
        // The served ad counts once against the daily request limit.
        assertEquals(1, ScreenSaverPrefs.getInstance(app).getAdRequestCount());
    }
}
