/*
 * Supplies city suggestions to the city input's drop-down. CitySuggestFilter fills items with
 * LocationInfo results, and each row shows that location's full name.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.logic.LocationInfo;

import java.util.ArrayList;

class CitySuggestAdapter extends ArrayAdapter implements Filterable {

	final KCitySelectLayout layout;

	ArrayList items;

	public CitySuggestAdapter(KCitySelectLayout layout, Context context) {
		super(context, R.layout.obsarel_weather_list_item, R.id.item_name);
		this.layout = layout;
	}

	public String getCityNameAt(int index) {
		String item = null;
		// A null list, or an index at or past the end, yields null.
		if (items != null && index < items.size()) {
			LocationInfo li = (LocationInfo) items.get(index);
			item = li.getFullName();
		}
		return item;
	}

	public LocationInfo getCityAt(int index) {
		LocationInfo item = null;
		if (items != null && index < items.size()) {
			item = (LocationInfo) items.get(index);
		}
		return item;
	}

	@Override
	public int getCount() {
		// The count comes from items, not from ArrayAdapter's own list, which this constructor
		// leaves empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public Filter getFilter() {
		return new CitySuggestFilter(this);
	}

	@Override
	public Object getItem(int position) {
		// Returns the full-name string, while getCityAt gives the LocationInfo itself.
		return getCityNameAt(position);
	}

}
