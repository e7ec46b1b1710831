/*
 * Runs onRefresh, which subclasses override, either at once or at most once per interval.
 */
package com.talvelor.ui.cover.widget.charging;

public class ThrottledRunner {

    private long lastRunTime = 0;
    /**
     * Defaults to 15 ms; the constructor keeps this default for zero or negative values.
     */
    private int intervalMillis = 15;

    public ThrottledRunner() {
    }

    public ThrottledRunner(int intervalMillis) {
        if (intervalMillis > 0) {
            this.intervalMillis = intervalMillis;
        }
    }

    protected void onRefresh() {
    }

    public final synchronized void requestRefresh(boolean immediate) {
        if (immediate) {
            onRefresh();
        } else if (isTimeUp()) {
            lastRunTime = System.currentTimeMillis();
            onRefresh();
        }
    }

    private boolean isTimeUp() {
        return System.currentTimeMillis() - lastRunTime >= intervalMillis;
    }
}
