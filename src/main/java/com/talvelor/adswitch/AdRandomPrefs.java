/*
 * Supplies two random values that stay fixed across calls. Each is read from a shared preference;
 * on first use, when the preference is missing, the value comes from getTimeBasedId and is saved.
 */
package com.talvelor.adswitch;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

public class AdRandomPrefs {
    static int getSwitchAdRandom() {
        int prefInt = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("locker_switch_ad_ad_random", -1);
        // -1 is the "not stored yet" marker passed as the preference default.
        if (prefInt == -1) {
            prefInt = ScreenSaverUtils.getTimeBasedId();
            ScreenSaverSharedDepend.getSharedInstance().setPrefInt("locker_switch_ad_ad_random", prefInt);
        }
        return prefInt;
    }

    static int getBitCardAdRandom() {
        int prefInt = ScreenSaverSharedDepend.getSharedInstance().getPrefInt("locker_bit_card_ad_random", -1);
        // Same read-or-create pattern as getSwitchAdRandom, but under its own key, so the two
        // values are drawn independently.
        if (prefInt == -1) {
            prefInt = ScreenSaverUtils.getTimeBasedId();
            ScreenSaverSharedDepend.getSharedInstance().setPrefInt("locker_bit_card_ad_random", prefInt);
        }
        return prefInt;
    }
}
