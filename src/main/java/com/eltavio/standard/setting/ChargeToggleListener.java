/*
 * Writes the charge-lock toggle's new state straight into the screen saver enabled flag and logs
 * it. The notification toggle's state and dimming follow that flag only when SettingHandler next
 * handles message 1.
 */
package com.eltavio.standard.setting;

import android.widget.CompoundButton;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.cmcm.common.log.CMLog;

class ChargeToggleListener implements CompoundButton.OnCheckedChangeListener {
        final SettingActivity activity;

        ChargeToggleListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ScreenSaverConfigManager.getInstance(activity).setScreenSaverEnabled(isChecked);
            CMLog.logDebug(SettingActivity.TAG, "setScreenSaverEnabled " + isChecked);
        }
}
