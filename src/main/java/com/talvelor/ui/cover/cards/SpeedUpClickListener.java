/*
 * Card click handler that only plays CardHolder's horizontal shake on the clicked view.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;

final class SpeedUpClickListener implements View.OnClickListener {
    SpeedUpClickListener(SpeedUpCardHolder holder) {
    }

    @Override
    public final void onClick(View v) {
        CardHolder.shake(v);
    }
}
