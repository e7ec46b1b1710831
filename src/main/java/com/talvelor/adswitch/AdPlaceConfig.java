/*
 * Decides which pair of ad ids the lock screen uses. It reads two stored random values from
 * AdRandomPrefs and compares them with cloud settings, and the result is one of three id pairs.
 * The single instance runs init once when it is created, and refresh runs it again. init only
 * fills the fields when the shared dependency instance exists; otherwise the ids stay 0 and the
 * place type stays at its -1 sentinel.
 */
package com.talvelor.adswitch;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

public final class AdPlaceConfig {
    /**
     * Serves two roles: it is the cutoff in rollPlaceType and the default for the cloud
     * "immediate_switch_probability" value.
     */
    private static final int DEFAULT_AD_PLACE_ID_THRESHOLD = 10000;

    private int adMessageId;
    private int sysAdId;
    /**
     * -1 means no place type has been chosen yet. init and getCachedPlaceType replace it with 0 or
     * 1.
     */
    private int cachedPlaceType = -1;

    private AdPlaceConfig() {
        init();
    }

    /**
     * Package-private constructor used by AdPlaceConfigHolder; the byte argument is ignored.
     */
    AdPlaceConfig(byte unused) {
        this();
    }

    public static AdPlaceConfig getInstance() {
        return AdPlaceConfigHolder.instance;
    }

    /**
     * Picks one of three id pairs: place type 1 gives 3/6; otherwise an interval of 0 gives 2/5;
     * otherwise 1/4. For example, a type of 0 with an interval of 1000 selects 1 and 4.
     */
    private boolean init() {
        if (ScreenSaverSharedDepend.getSharedInstance() == null) {
            return false;
        } else {
            this.cachedPlaceType = rollPlaceType();
            int interval = getSwitchInterval();
            if (this.cachedPlaceType == 1) {
                this.adMessageId = 3;
                this.sysAdId = 6;
            } else if (interval == 0) {
                this.adMessageId = 2;
                this.sysAdId = 5;
            } else {
                this.adMessageId = 1;
                this.sysAdId = 4;
            }

            ScreenSaverUtils.logVerbose("KPlaceIdGenerate", " msgADId : "
                    + this.adMessageId
                    + " sysADId: "
                    + this.sysAdId
                    + " Interval: "
                    + interval);

            return true;
        }
    }

    /**
     * If the stored switch random is below the cloud probability (default 10000), returns 0, which
     * means switch immediately. Otherwise returns the cloud "switch_interval" (default 1000),
     * which AdSwitchDetector uses as a delay in milliseconds.
     */
    public final int getSwitchInterval() {
        int cloudCfgIntValue = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue("lock_ad_place_id_key", "immediate_switch_probability", DEFAULT_AD_PLACE_ID_THRESHOLD);
        return AdRandomPrefs.getSwitchAdRandom() < cloudCfgIntValue ? 0 : ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue("lock_ad_place_id_key", "switch_interval", 1000);
    }

    /**
     * Gives 0 when the stored bit-card random is below 10000, and 1 otherwise.
     */
    public final int rollPlaceType() {
        return AdRandomPrefs.getBitCardAdRandom() < DEFAULT_AD_PLACE_ID_THRESHOLD ? 0 : 1;
    }

    /**
     * Rolls lazily here in case init returned early and left the -1 sentinel in place.
     */
    public final int getCachedPlaceType() {
        if (this.cachedPlaceType == -1) {
            this.cachedPlaceType = rollPlaceType();
        }
        return this.cachedPlaceType;
    }

    /**
     * Runs the selection again with the current cloud values. The random inputs come from
     * AdRandomPrefs, which keeps its first draw.
     */
    public final void refresh() {
        init();
    }
}
