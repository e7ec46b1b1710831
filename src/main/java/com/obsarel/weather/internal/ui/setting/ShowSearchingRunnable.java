/*
 * Posted from the filter's worker thread so that showSearching runs on the handler's thread.
 */
package com.obsarel.weather.internal.ui.setting;

class ShowSearchingRunnable implements Runnable {

  final CitySuggestFilter filter;

  ShowSearchingRunnable(CitySuggestFilter filter) {
    this.filter = filter;
  }

  @Override
  public void run() {
    filter.adapter.layout.showSearching();
  }
}
