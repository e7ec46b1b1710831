package com.drarivik.screensavernew.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alterel.screensaversdk.cloudconfig.CloudConfigApplier;
import com.alterel.screensaversdk.cloudconfig.CloudConfigAssets;
import com.alterel.screensaversdk.cloudconfig.CloudConfigHelper;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.talvelor.ad.policy.AdPolicyManager;
import com.talvelor.net.AdDownloadCallback;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AdStub;
import stubs.server.CloudConfigStub;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenSaverApplicationTest.WorkerProcessApplication.class)
public class ScreenSaverAdsTest {
    private static StubServer server;
    private final List<String> results = new ArrayList<String>();
    private AdCardGroup downloaded;
    private Application app;

    private final AdDownloadCallback callback = new AdDownloadCallback() {
        @Override
        public void onDownloadSuccess(AdCardGroup adData) {
            downloaded = adData;
            results.add("success");
        }

        @Override
        public void onDownloadFailure(AdCardGroup adData) {
            results.add("failure");
        }
    };

    /**
     * The config server switches the ads on with a daily limit of one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        AdStub.install(server);
        CloudConfigStub.clear();
        CloudConfigStub.install(server);
        // Ads are on, with no wait after install and a daily limit of one; the limit test counts
        // on that one.
        CloudConfigStub.putItem(CloudConfigAssets.CONFIG_TYPE, "oem_standard",
                "{\"turn_on_all_ad\":1,\"ad_delay_after_new_install\":0,\"limit_daily_ad_amount\":1}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared together with the server, so a later test class does not pick up this class's
        // config server.
        System.clearProperty("cloudconfig.server");
    }

    /**
     * The config fetched at the app's start is applied as the screen saver's open applies it.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Waits at most 100 × 100 ms = 10 s for the config fetched at start. It stops as soon as
        // the ad switch reads nonzero, and after the 10 s it applies whatever has arrived.
        for (int i = 0; i < 100 && CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_TURN_ON_ALL_AD, 0) == 0; i++) {
            Thread.sleep(100);
        }
        CloudConfigApplier.applyConfig(app);
    }

    @After
    public void tearDown() {
        // What the stand-in was handed and did not give out stays out of the next test.
        com.cmcm.adsdk.f loader = new com.cmcm.adsdk.f(app, "");
        while (loader.b() != null) {
            continue;
        }
        // The manager is a single instance, so it is reset after every test. The looper is then
        // drained so the test's queued main-thread work does not run in the next test.
        ScreenSaverAdManager.getInstance().unInit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void offerAd(String title) {
        // Both image URLs point at the stub server, which serves icon.png and cover.png.
        com.cmcm.adsdk.f.offerAd(new com.cmcm.adsdk.nativead.a(title, "Charge faster", "Install",
                server.url("ad") + "/icon.png", server.url("ad") + "/cover.png", 4.5));
    }

    private void awaitResult() throws InterruptedException {
        // Waits at most 500 × 20 ms = 10 s and stops at the first result. The main looper is idled
        // each round so posted callbacks can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * With the ads switched on, the ad handed to the SDK has its images downloaded from the image
     * host into the ad cache, and the cover then gets it from the manager.
     */
    @Test
    public void adImagesAreDownloadedIntoTheAdCache() throws Exception {
        offerAd("Boost");

        assertNotNull(ScreenSaverAdManager.getInstance().requestAd(app, ISSNativeAdFetcher.POS_MSG_BIG, callback));
        awaitResult();

        assertEquals("[success]", results.toString());
        File cache = new File(app.getCacheDir(), "screensaver_ad_cache");
        assertFalse(downloaded.getItems().isEmpty());
        for (Object item : downloaded.getItems()) {
            // Each item holds the path of a downloaded image in its name field. An importance of 1
            // marks the icon; any other value marks the cover.
            File image = new File(((ScreenSaverUtils) item).getPkgName());
            assertEquals(cache, image.getParentFile());
            String served = ((ScreenSaverUtils) item).getImportance() == 1 ? "icon.png" : "cover.png";
            // The cached file must match what the stub served, byte for byte.
            assertArrayEquals(Files.readAllBytes(AdStub.file(served).toPath()), Files.readAllBytes(image.toPath()));
        }
        AdCardGroup shown = ScreenSaverAdManager.getInstance().getAd(app, ISSNativeAdFetcher.POS_MSG_BIG, true, null);
        assertEquals("Boost", shown.getNativeAd().getTitle());
    }

    /**
     * An ad asked for the wallpaper is kept for it once its images are in.
     */
    @Test
    public void wallpaperAdIsKeptForTheWallpaper() throws Exception {
        offerAd("Wall");
        ScreenSaverAdManager.getInstance().requestAd(app, ISSNativeAdFetcher.POS_WALLPAPER, callback);
        awaitResult();

        assertEquals("[success]", results.toString());
        AdCardGroup shown = ScreenSaverAdManager.getInstance().getAd(app, ISSNativeAdFetcher.POS_WALLPAPER, true, null);
        assertEquals("Wall", shown.getNativeAd().getTitle());
    }

    /**
     * Past the daily limit the ad SDK is not asked for an ad even when it has one, and once the
     * count is over the limit the ad policy refuses requests outright.
     */
    @Test
    public void requestsStopPastTheDailyLimit() throws Exception {
        offerAd("First");
        ScreenSaverAdManager.getInstance().requestAd(app, ISSNativeAdFetcher.POS_MSG_BIG, callback);
        awaitResult();
        // After the first ad the count is 1, equal to the limit, which the policy still allows.
        assertTrue(AdPolicyManager.getInstance().canRequestAd());
        results.clear();

        offerAd("Second");
        // The refusal comes at once: the failure is already recorded without waiting.
        assertNull(ScreenSaverAdManager.getInstance().requestAd(app, ISSNativeAdFetcher.POS_MSG_BIG, callback));
        assertEquals("[failure]", results.toString());
        // The count is now over the limit, so the policy refuses outright.
        assertFalse(AdPolicyManager.getInstance().canRequestAd());
        assertNull(ScreenSaverAdManager.getInstance().requestAd(app, ISSNativeAdFetcher.POS_MSG_BIG, callback));
        assertNotNull(new com.cmcm.adsdk.f(app, "").b());
    }
}
