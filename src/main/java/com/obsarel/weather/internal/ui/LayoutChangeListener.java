/*
 * Passes each layout change of the view it is attached to on to the owner's card list, with the
 * new and old bounds. Nothing happens while the owner has no card list yet.
 */
package com.obsarel.weather.internal.ui;

import android.view.View;

/**
 * Hands the card list's layout changes on to its cards.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    final WeatherMainLayout owner;

    LayoutChangeListener(WeatherMainLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (owner.cardListView != null) {
            owner.cardListView.dispatchLayout(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
}
