/*
 * Maps a screen id to a pixel size: id 1 reads the application's display metrics, and any other id
 * gets a fixed 1200 by 1200.
 */
package com.obsarel.weather.internal.ui;

import android.content.res.Resources;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.utils.Size;

public class ScreenSizes {
    public static Size getScreenSize(int scrId) {
        Size size;
        switch (scrId) {
            case 1 :
                // Uses the application context from PlatformEnvManager, so the caller does not
                // supply one.
                Resources resources = PlatformEnvManager.getInstance().getApplicationContext().getResources();
                int width = resources.getDisplayMetrics().widthPixels;
                int height = resources.getDisplayMetrics().heightPixels;
                size = new Size(width, height);
                break;
            default :
                size = new Size(1200, 1200);
                break;
        }
        return size;
    }
}
