/*
 * Each instance binds one row view to its fixed position in the HorizontalListView.
 */
package com.privalia.tara.view;

import android.view.View;

/**
 * A tap on one of the row's views tells the list's item click listener its position.
 */
final class HorizontalListItemClickListener implements View.OnClickListener {

	HorizontalListItemClickListener(HorizontalListView listView, int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	final public void onClick(View v) {
		if (listView.itemClickListener != null) {
			// The parent argument is null, and the id is read from the list's current adapter at
			// the moment of the tap.
			listView.itemClickListener.onItemClick(null, v, position, listView.adapter.getItemId(position));
		}
	}

	final HorizontalListView listView;
	final int position;
}
