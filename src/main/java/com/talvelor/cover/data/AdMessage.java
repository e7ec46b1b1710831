/*
 * Base for cover messages that show an ad view: every instance carries one fixed title, and any
 * message with that title counts as the same, so a merge hides the old ad view and adopts the
 * incoming view and action. The view provider supplies what is displayed.
 */
package com.talvelor.cover.data;

import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;
import com.talvelor.ui.cover.cards.ViewProvider;

public abstract class AdMessage extends KAbstractMultiMessage {
    private ViewProvider viewHolder;
    private View adView;

    public AdMessage(ViewProvider viewHolder, IMessageAction action) {
        this.viewHolder = viewHolder;
        setAction(action);
        setTitle("com.cmcm.screensaver.message.ad");
    }

    @Override
    public boolean isSameMessage(IMessage message) {
        // Matching is by title only, so any two ad messages merge; the other message must have a
        // non-null title or equals throws NullPointerException.
        return message != null && message.getTitle().equals("com.cmcm.screensaver.message.ad");
    }

    @Override
    protected void onMessageChange(IMessage message) {
        if (message instanceof AdMessage) {
            // Hides the previous ad view before taking over the incoming message's view and
            // action.
            if (adView != null) adView.setVisibility(View.GONE);
            adView = ((AdMessage) message).adView;
            setAction(message.getAction());
        }
    }

    @Override
    protected void onMessageRemove(IMessage message) {
    }

    @Override
    protected void onMessageAdd(IMessage message) {
    }

    public final ViewProvider getViewHolder() {
        return viewHolder;
    }
}
