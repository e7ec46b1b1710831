package com.talvelor.ui.cover.widget;

/**
 * Ends the list animation then updates the cards when the animation ends.
 */
final class PageEndFinishListener extends com.a.a.c {
    private SwipeCallback owner;

    PageEndFinishListener(final SwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final com.a.a.a animator) {
        super.a(animator);
        this.owner.owner.listView.setAnimating(false);
        this.owner.owner.updateCards();
    }
}
