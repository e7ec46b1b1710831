package com.dorvonix.util;

import android.view.View;
import android.view.ViewGroup;

import com.dorvonix.widget.ItemAdapter;
import com.dorvonix.widget.SwipeItemHolder;

/**
 * Gives swipe code the list container, its adapter, the holder for an item view and a way to
 * create item views.
 */
public interface ListViewWrapper {

	/**
	 * get container
	 * 
	 * @return ViewGroup
	 */
	public ViewGroup getContainer();
	
	public ItemAdapter getItemAdapter();
	
	public SwipeItemHolder getItemHolder(View itemView);
	
	/**
	 * create view by view type
	 * 
	 * @param itemViewType
	 * @param position
	 * @return view
	 */
	public View createView(int itemViewType, int position);

}
