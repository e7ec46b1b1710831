/*
 * Runnable that removes the list layout's hourly card and adds it back through addCard, passing 3
 * as the second argument.
 */
package com.obsarel.weather.internal.ui;

class LayoutRefreshTask implements Runnable {

    final LinearLayoutForListView view;
    LayoutRefreshTask(LinearLayoutForListView linearLayoutForListView) {
        this.view = linearLayoutForListView;
    }

    @Override
    public final void run() {
        this.view.removeCard(this.view.hourlyCard);
        this.view.addCard(this.view.hourlyCard, 3);
    }
}
