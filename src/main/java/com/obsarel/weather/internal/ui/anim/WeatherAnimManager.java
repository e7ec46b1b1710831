package com.obsarel.weather.internal.ui.anim;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the page's AnimationControllers: one frame per update, paused while the page is away
 * and stopped when it is suspended.
 */
public class WeatherAnimManager {
    private static WeatherAnimManager instance;
    /**
     * Holds AnimationControllers untyped; update and setRunning cast each entry.
     */
    private final List controllers = new ArrayList();
    private boolean paused = false;
    private int frame = 0;
    private int scrollY = 0;

    public static synchronized WeatherAnimManager getInstance() {
        if (instance == null) {
            instance = new WeatherAnimManager();
        }
        return instance;
    }

    /**
     * Animations run only while the page's top is in view.
     */
    public synchronized void onScroll(int scrollY) {
        this.scrollY = scrollY;
        // E.g. scrollY 0 runs, scrollY 40 stops, whatever the pause state was before.
        setRunning(!paused && scrollY <= 0);
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        setRunning(!paused && scrollY <= 0);
    }

    public synchronized void stopAll() {
        setRunning(false);
        // Controllers are told to stop before the list forgets them.
        controllers.clear();
    }

    /**
     * Moves every controller on by one frame unless paused.
     */
    public synchronized void update() {
        // Only the pause stops frames; a page scrolled away from its top still advances them.
        if (paused) {
            return;
        }
        // One count shared by all controllers and never reset, not even by stopAll.
        frame++;
        for (Object controller : controllers) {
            ((AnimationController) controller).setFrame(frame);
        }
    }

    private void setRunning(boolean running) {
        for (Object controller : controllers) {
            ((AnimationController) controller).setRunning(running);
        }
    }
}
