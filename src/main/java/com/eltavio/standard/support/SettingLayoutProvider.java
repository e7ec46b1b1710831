package com.eltavio.standard.support;

import com.eltavio.standard.launcher.R;

/**
 * Exposes the layout id used by the settings screen.
 */
public class SettingLayoutProvider {

    /**
     * Returns the layout id for the settings screen.
     */
    public static int getLayoutId() {
        return R.layout.activity_setting;
    }
}
