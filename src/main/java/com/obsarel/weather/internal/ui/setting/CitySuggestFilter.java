/*
 * Runs the city search for the drop-down. performFiltering, on the Filter's worker thread, posts
 * the searching view and calls searchCities. publishResults, on the UI thread, either installs the
 * results or picks the idle, network-error or no-result view and clears the list.
 */
package com.obsarel.weather.internal.ui.setting;

import android.widget.Filter;

import com.obsarel.weather.utils.NetworkUtils;

import java.util.ArrayList;

class CitySuggestFilter extends Filter {

  final CitySuggestAdapter adapter;

  CitySuggestFilter(CitySuggestAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    final FilterResults results = new FilterResults();
    if (constraint != null) {
      // The view change is posted to the layout's handler because this method runs off the UI
      // thread.
      adapter.layout.handler.post(new ShowSearchingRunnable(this));
      ArrayList list = adapter.layout.searchCities(constraint.toString());
      results.values = list;
      results.count = list.size();
    }
    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    boolean renewed = results != null && results.count > 0;
    if (renewed) {
      try {
        adapter.items = (ArrayList) results.values;
        adapter.layout.showIdle();
        adapter.notifyDataSetChanged();
      } catch (ClassCastException e) {
        e.printStackTrace();
      }
    } else {
      // Text shorter than the input's threshold counts as idle, not as a failed search.
      if (!adapter.layout.cityInput.enoughToFilter()) {
        adapter.layout.showIdle();
      } else {
        if (!NetworkUtils.isNetworkAvailable(adapter.layout.context)) {
          adapter.layout.showNetworkError();
        } else {
          adapter.layout.showNoResult();
        }
      }
      adapter.items = null;
      adapter.notifyDataSetInvalidated();
    }
  }
}
