/*
 * Shows the view supplied by an AdMessage's ViewProvider by moving it into the card container. The
 * view is attached at most once per holder; after that, each bind only resets the swipe layout.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;
import android.view.ViewGroup;

import com.dorvonix.swipedismiss.SwipeItemLayout;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.talvelor.cover.data.AdMessage;

/**
 * Holder that shows the ad view provided by an {@link AdMessage}.
 */
public final class ScreenAdHolder extends CardHolder {

    public ScreenAdHolder(View parent) {
        super(parent);
    }

    /**
     * Becomes true after the first successful attach and stays true for the holder's lifetime.
     */
    private boolean bound = false;

    @Override
    public final void bind(KMultiMessage message) {
        AdMessage item = (AdMessage) message;

        SwipeItemLayout layout = (SwipeItemLayout) itemView;
        layout.reset();

        new StringBuilder("********** AdHolder onBind ").append(bound);
        ViewProvider holder = item.getViewHolder();
        if (!bound) {
            View screenItemView = null;
            if (holder != null) {
                screenItemView = holder.getView();

                new StringBuilder("********** AdHolder onBind ")
                        .append(bound).append("  ScreenItemView");
            }

            // With no provider or no view, bound stays false and the next bind tries again.
            if (screenItemView != null) {
                container.removeAllViews();

                // Make sure no parent exists
                ViewGroup vg = (ViewGroup) screenItemView.getParent();
                // A view can have only one parent, and addView throws IllegalStateException if it
                // is still attached elsewhere.
                if (vg != null) {
                    vg.removeView(screenItemView);
                }

                container.addView(screenItemView);
                bound = true;
            }
        }
    }
}
