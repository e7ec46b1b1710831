/*
 * Cancel-button handler for the app guide card; it only forwards to the card's dismiss listener,
 * if one is set.
 */
package com.talvelor.cover.data;

import android.view.View;

final class GuideCancelClickListener implements View.OnClickListener {
    private AppGuideCard owner;

    GuideCancelClickListener(AppGuideCard appGuideCard) {
        owner = appGuideCard;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onDismiss();
        }
    }
}
