package com.talvelor.ui.cover.cards;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.nineoldandroids.view.ViewHelper;
import android.support.v7.widget.RecyclerView;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;

public abstract class CardHolder extends RecyclerView.ViewHolder {
    protected ViewGroup container;

    public CardHolder(View itemView) {
        super(itemView);
        // Subclasses look up their views in this container, so layouts must provide this id.
        container = (ViewGroup) itemView.findViewById(R.id.messenger_font);
    }

    /**
     * Shake the view horizontally, offset is 1/20 width of the view
     *
     * @param view view
     */
    public static void shake(final View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        // Offset is 1/20 of the width, for example 36px for a 720px view; a zero-width view does
        // not move.
        Animation alphaAnimation = new TranslateAnimation(0, view
                .getWidth() / 20, 0, 0);
        // One cycle moves out, crosses to the other side and comes back to rest.
        alphaAnimation.setInterpolator(new CycleInterpolator(1));
        alphaAnimation.setDuration(400);
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Default implementation of this method, resets the container's
     * horizontal translation.
     */
    public void bind(KMultiMessage msg) {
        float translationX = ViewHelper.getTranslationX(container);
        // Clears any horizontal offset left by a swipe on a recycled view.
        if (translationX != 0f) {
            ViewHelper.setTranslationX(container, 0);
        }
    }
}
