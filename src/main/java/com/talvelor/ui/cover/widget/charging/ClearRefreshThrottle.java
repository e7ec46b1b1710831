/*
 * ThrottledRunner whose refresh step invalidates the clear view, so redraw requests follow its
 * interval rule.
 */
package com.talvelor.ui.cover.widget.charging;

final class ClearRefreshThrottle extends ThrottledRunner {

    private ChargingClear clear;

    ClearRefreshThrottle(ChargingClear instance) {
        clear = instance;
    }

    @Override
    protected final void onRefresh() {
        clear.invalidate();
    }
}
