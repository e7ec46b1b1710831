/*
 * Runnable that calls update on the shared WeatherAnimManager instance each time it runs; it is
 * built with a WeatherMainLayout reference.
 */
package com.obsarel.weather.internal.ui;

import com.obsarel.weather.internal.ui.anim.WeatherAnimManager;

class AnimUpdateTask implements Runnable {
    final WeatherMainLayout owner;

    AnimUpdateTask(WeatherMainLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeatherAnimManager.getInstance().update();
    }
}
