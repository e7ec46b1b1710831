package com.talvelor.ui.cover.widget;

/**
 * Ends the list animation then resets the owner when the animation ends.
 */
final class PageEndResetListener extends com.a.a.c {

    private SwipeCallback owner;

    PageEndResetListener(final SwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final com.a.a.a animator) {
        super.a(animator);
        this.owner.owner.listView.setAnimating(false);
        this.owner.owner.resetAuto();
    }
}
