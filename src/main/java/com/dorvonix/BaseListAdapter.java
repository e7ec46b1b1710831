/*
 * Holds a RecyclerView adapter's backing list and pairs each change to it with the matching
 * RecyclerView notification; the raw List accepts any Object.
 */
package com.dorvonix;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * basic list adapter
 * 
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter {

	protected List items;

	protected BaseListAdapter() {
		this(null);
	}

	protected BaseListAdapter(List items) {
		// A null list becomes an empty ArrayList, so the item count starts at zero instead of
		// failing.
		if(items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList();
		}
	}
	
	
	@Override
	public int getItemCount() {
		return items.size();
	}	
	

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when it moves.
		return position;
	}
	
	/**
	 * order change
	 * 
	 * @param fromPosition
	 * @param toPosition
	 */
	public void moveItem(int fromPosition, int toPosition) {
		if(fromPosition == toPosition) {
			notifyItemChanged(fromPosition);
		} else {
			Object obj = items.remove(fromPosition);
			notifyItemRemoved(fromPosition);
			// toPosition indexes the list after the removal: moving 0 to 2 in [a,b,c] gives
			// [b,c,a].
			items.add(toPosition, obj);
			notifyItemInserted(toPosition);
		}
		
	}
	
	public void addItem(int position, Object obj) {
		items.add(position, obj);
		notifyItemInserted(position);
	}	
	
	public boolean addItem(Object obj) {
		boolean result = items.add(obj);
		notifyItemInserted(items.size() - 1);
		return result;
	}

	public int size() {
		return items.size();
	}
	
	public Object getItem(int position) {
		return items.get(position);
	}

	
	public Object removeItem(int position) {
		Object obj = items.remove(position);
		notifyItemRemoved(position);
		return obj;
	}
	
	/**
	 * Returns the live list; changes made through it send no notification.
	 */
	public List getItems() {
		return items;
	}
}
