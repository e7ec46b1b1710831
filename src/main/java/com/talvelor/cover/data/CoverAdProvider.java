/*
 * Decides when to fetch a lock-screen ad and posts it as a message to observers such as
 * CoverMessageManager. A bright-screen request either shows an ad fetched with the false flag and
 * starts AdSwitchDetector, whose later onAction fetches with the true flag, or fetches with the
 * true flag at once. Each ad found goes through updateAdToUi, which builds the message for the
 * cached place type and fills reports. The requestSucceeded flag is shared with
 * AdDownloadListener: a failed fetch clears it so the next finished download retries, and
 * onScreenWake and refreshAd set it back.
 */
package com.talvelor.cover.data;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageAbstractProvider;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.ScreenSaverAdManager;
import com.drarivik.screensavernew.business.type.AdCardGroup;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.adswitch.AdPlaceConfig;
import com.talvelor.adswitch.AdSwitchDetector;
import com.talvelor.adswitch.AdSwitchListener;
import com.talvelor.chargereport.AdShowReport;
import com.talvelor.chargereport.ChargeAdsReport;
import com.talvelor.chargereport.ResultsReport;
import com.talvelor.chargereport.SharedIntHolder;
import com.talvelor.net.AdDownloadCallback;

/**
 * 广告请求控制
 *
 */
public class CoverAdProvider extends KMessageAbstractProvider implements
        AdSwitchListener {

    private static final String TAG = CoverAdProvider.class.getSimpleName();

    /**
     * Created lazily by getInstance while holding LOCK.
     */
    private static CoverAdProvider instance;

    private static final Object LOCK = new Object();

    public static String lockerPackage = "com.cmcm.screensaver.locker";

    /**
     * False only after a fetch found no ad. AdDownloadListener reads it under the instance lock to
     * decide on a retry; it starts true so no retry happens before a failure.
     */
    boolean requestSucceeded = true;

    /**
     * Passed to every getAd call, so download completions for these fetches come back to this
     * provider.
     */
    private AdDownloadCallback adListener = new AdDownloadListener(this);
    private AdSwitchDetector adRequestHelper = new AdSwitchDetector(this);

    private CoverAdProvider() {
    }

    public static CoverAdProvider getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CoverAdProvider();
            }
            return instance;
        }

    }

    private void updateAdToUi(final AdCardGroup info,
            boolean isTriggeredByOutTime) {
        if (info == null) {
            ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "update ad to UI : ad is null");
            return;
        } else {
            ChargeAdsReport r = new ChargeAdsReport();
            ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "update ad to UI :  ad title is :"
                    + info.getNativeAd().getTitle());
            int placeId = info.getPosition();
            BigAdMessage bigAd = null;
            BigAdMessage2 bigAd2 = null;
            // Type 0 posts a BigAdMessage and type 1 a BigAdMessage2; any other type posts
            // nothing, though the report object is still filled below.
            int type = AdPlaceConfig.getInstance().getCachedPlaceType();
            if (type == 0) {
                bigAd = new BigAdMessage(info);
                bigAd.setNeedRemove(true);
                // Posted with change type 0, which MessageHandler routes to changeMessage, so the
                // message is added when no matching entry exists yet.
                onMessageChange(0, bigAd);
                r.setAdType(2);
                ResultsReport.getInstance().setAdType(2);
            } else if (type == 1) {
                bigAd2 = new BigAdMessage2(info);
                bigAd2.setNeedRemove(true);
                onMessageChange(0, bigAd2);
                r.setAdType(1);
                ResultsReport.getInstance().setAdType(1);
            }
            r.setResource(SharedIntHolder.getState());
            r.setAdState(1);
            r.setPlacementId(placeId);
            // Only requestNewAd passes true here; only then is the load report sent and the show
            // report timed and scheduled.
            if (isTriggeredByOutTime) {
                int count = CoverMessageManager.getInstance().totalCount();
                // One message is left out of the count when any exist, e.g. three queued messages
                // report 2 and an empty list reports 0.
                r.setInfoNum(count > 0 ? count - 1 : count);
                r.report2(true);

                AdShowReport.getInstance().setPlacementId(placeId);
                if (info.getNativeAd() != null) {
                    AdShowReport.getInstance().setAdType(
                            info.getNativeAd().getAdType());
                }
                AdShowReport.getInstance().setResource(
                        SharedIntHolder.getState());
                AdShowReport.showStartTime = System.currentTimeMillis();
                AdShowReport.getInstance().scheduleReport();
            }
        }
    }

    /**
     * 新请求广告的处理
     *
     * @return requset is succeed or not
     */
    boolean requestNewAd(int placeId) {
        // This local shadows the field; callers store the returned value into requestSucceeded
        // themselves.
        boolean requestSucceeded = false;

        Context context = ScreenSaverSharedDepend.getSharedInstance()
                .getAppContext();
        AdCardGroup info = ScreenSaverAdManager.getInstance().getAd(context,
                placeId, true, adListener);
        ScreenSaverUtils.logDebug(this, "SS_AD_REQUEST", "handle new ad request: placeId "
                + placeId + " adinfo " + info
                + "  title is:"
                + (info != null ? info.getNativeAd().getTitle() : ""));
        if (info != null) {
            // Enabling must come before posting, since BigAdMessage2.bindView registers the ad
            // only for enabled groups.
            info.setEnabled(true);
            ScreenSaverUtils.logVerbose(TAG, "[ad request] : handleNewAdRequest2: info title"
                    + info.getNativeAd().getTitle());

            updateAdToUi(info, true);
            requestSucceeded = true;
        }
        return requestSucceeded;
    }

    /**
     * Null messages are dropped; others go out with change type 0 like the ad messages.
     */
    final void postMessage(AdMessage msg) {
        if (msg != null) {
            onMessageChange(0, msg);
        }
    }

    public final void onBrightScreenRequest(RequestTrigger trigger) {
        int placeId = AdSwitchDetector.typeToId(trigger);

        int delayShow = AdPlaceConfig.getInstance().getSwitchInterval();

        int type = AdPlaceConfig.getInstance().getCachedPlaceType();

        ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST",
                "bright screen ad request:  delayShow: " + delayShow +
                        " placeId: " + placeId + ", type:" + trigger + "  ");
        // Place type 1 ignores the switch interval and always takes the immediate fetch path
        // below.
        if (type == 1) {
            delayShow = 0;
        }
        if (delayShow > 0) {
            Context context = ScreenSaverSharedDepend.getSharedInstance()
                    .getAppContext();
            AdCardGroup info = ScreenSaverAdManager.getInstance().getAd(
                    context, placeId, false, adListener);
            ScreenSaverUtils.logDebug(this, "SS_AD_REQUEST", "handle old ad request: placeId "
                    + placeId + "adinfo: "
                    + info
                    + "  title is:"
                    + (info != null ? info.getNativeAd().getTitle() : "")
            );
            if (info != null) {
                info.setEnabled(true);
                ScreenSaverUtils.logVerbose(TAG, "[ad request] : handleOldAdRequest2: info title"
                        + info.getNativeAd().getTitle());
                updateAdToUi(info, false);
                requestSucceeded = true;
            } else {
                requestSucceeded = false;
            }
            // The switch timer starts only after an ad was shown; when it fires, onAction replaces
            // that ad with a fresh fetch.
            if (requestSucceeded) {
                adRequestHelper.start(trigger);
            }
        } else {
            // With no interval the fetch result is stored; on false, the next finished download
            // triggers a retry through AdDownloadListener.
            requestSucceeded = requestNewAd(placeId);

        }

    }

    public final void onScreenWake() {
        // Setting the flag keeps pending downloads from triggering a retry after wake; the place
        // config is then refreshed.
        requestSucceeded = true;
        AdPlaceConfig.getInstance().refresh();
    }


    @Override
    public final void onAction(RequestTrigger trigger) {
        // Called by AdSwitchDetector when the interval elapses; the trigger maps to a placement id
        // the same way as in onBrightScreenRequest.
        int placeId = AdSwitchDetector.typeToId(trigger);
        ScreenSaverUtils.logToFile(this, "SS_AD_REQUEST", "delay ad request: TaskType " +
                trigger + "  placeId:"
                + placeId);
        requestSucceeded = requestNewAd(placeId);
    }

    public synchronized final void refreshAd() {
        // Stops the switch timer and cancels any pending retry, holding the same monitor
        // AdDownloadListener uses.
        adRequestHelper.stop();
        requestSucceeded = true;
    }
}
