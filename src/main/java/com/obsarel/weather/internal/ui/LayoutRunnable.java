package com.obsarel.weather.internal.ui;

import java.util.Iterator;

/**
 * Posted by scheduleUpdate when the page shows: each card finds its place on screen and shows
 * itself again.
 */
class LayoutRunnable implements Runnable {
    final LinearLayoutForListView view;

    LayoutRunnable(LinearLayoutForListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        for (Iterator i = view.cards.iterator(); i.hasNext(); ) {
            Card card = (Card) i.next();
            // Only a BaseCard can place itself; every card is refreshed either way.
            if (card instanceof BaseCard) {
                ((BaseCard) card).updatePosition();
            }
            card.refresh();
        }
    }
}
