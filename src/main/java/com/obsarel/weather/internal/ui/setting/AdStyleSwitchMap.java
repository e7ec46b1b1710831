/*
 * Maps each AdStyle ordinal to a fixed case number: NORMAL_1 to 1, NORMAL_2 to 2 and LIST_MULTIPLE
 * to 3, while every other style keeps the default 0.
 */
package com.obsarel.weather.internal.ui.setting;

import com.obsarel.weather.bussiness.AdStyle;

class AdStyleSwitchMap {
    static final int[] $SwitchMap$com$obsarel$weather$bussiness$AdStyle = new int[AdStyle.values().length];

    static {
        // Each assignment is guarded, so a constant absent from AdStyle at run time leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$obsarel$weather$bussiness$AdStyle[AdStyle.NORMAL_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obsarel$weather$bussiness$AdStyle[AdStyle.NORMAL_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obsarel$weather$bussiness$AdStyle[AdStyle.LIST_MULTIPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
