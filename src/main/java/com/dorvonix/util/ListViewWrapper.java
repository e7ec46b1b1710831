package com.dorvonix.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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
	
	public RecyclerView.Adapter getItemAdapter();
	
	public RecyclerView.ViewHolder getItemHolder(View itemView);

	/**
	 * The item view under the given point of the container, or null.
	 */
	public View findChildViewUnder(int x, int y);
	
	/**
	 * create view by view type
	 * 
	 * @param itemViewType
	 * @param position
	 * @return view
	 */
	public View createView(int itemViewType, int position);

}
