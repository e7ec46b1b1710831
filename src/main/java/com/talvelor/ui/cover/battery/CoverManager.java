/*
 * Shows one cover at a time inside the static container, through a single shared instance; show
 * does nothing until the container is set. show dims the container, adds a full-size clickable
 * blocker and then the cover's view, and passes itself to the cover as its Checkable. Covers close
 * through isReady, which runs hide.
 */
package com.talvelor.ui.cover.battery;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.ui.cover.support.Checkable;
import com.talvelor.ui.cover.support.StyleView;

public final class CoverManager implements Checkable {
    private static CoverManager instance;
    private boolean backgroundDimmed;
    public static ViewGroup container;
    private StyleView currentCover;
    private View coverView;
    private View blockerView;

    public static CoverManager getInstance() {
        if (instance == null) {
            instance = new CoverManager();
        }
        return instance;
    }

    public final void show(StyleView viewWrapper, boolean gotFocus) {
        // Dimming and focus happen even when an equal cover is already showing; only the view work
        // is skipped then.
        if (container != null) {
            backgroundDimmed = true;
            // ARGB value: alpha 0x80 gives black at about half opacity.
            container.setBackgroundColor(0x80000000);
            if (container != null) {
                container.requestFocus();
                if (!viewWrapper.equals(currentCover)) {
                    currentCover = viewWrapper;
                    coverView = currentCover.createView(container);
                    if (coverView != null) {
                        coverView.setAnimation(currentCover.getShowAnimation());
                        blockerView = new View(container.getContext());
                        // This clickable, transparent, MATCH_PARENT (-1) blocker is added before
                        // the cover, so it sits beneath it and takes the taps meant for content
                        // behind.
                        blockerView.setClickable(true);
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
                        blockerView.setLayoutParams(lp);
                        blockerView.setBackgroundColor(0x00000000);
                        container.addView(blockerView);
                        container.addView(coverView);
                        // Called after the view is added, so covers that fill their views in
                        // setCallback find them already created.
                        currentCover.setCallback(this);
                    }
                }
            }
        }
    }

    public final boolean hasCover() {
        return currentCover != null;
    }

    public final boolean hide() {
        if (currentCover != null) {
            container.clearChildFocus(coverView);
            // The cover drops its Checkable first, so its buttons can no longer reach this
            // manager.
            currentCover.recycle();
            coverView.setAnimation(currentCover.getHideAnimation());
            container.removeView(blockerView);
            container.removeView(coverView);
            if (backgroundDimmed) {
                backgroundDimmed = false;
                container.setBackgroundColor(0x00000000);
            }
            currentCover = null;
            return true;
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        return hide();
    }
}
