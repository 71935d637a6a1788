/*
 * Keeps a single horizontal LinearLayout as the scroll view's only child and refills it from the
 * adapter. The adapter's onChanged triggers a refill through the observer. Each refill attaches a
 * new click listener to every view, and that listener reads adapter and itemClickListener through
 * these package fields.
 */
package com.privalia.tara.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the adapter's views that scrolls sideways; a tap on one tells the item click listener
 * its position. The row is built again whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

	private final LinearLayout row;
	/**
	 * Package-visible so HorizontalListItemClickListener can read it.
	 */
	ListAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRow();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row);
	}

	public void setAdapter(ListAdapter adapter) {
		// Dropping the old observer stops the previous adapter from refilling this row.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fillRow();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}

	/** How far the row is scrolled, in pixels. */
	public int getCurrentX() {
		return getScrollX();
	}

	public void scrollTo(int x) {
		// Animates the scroll, unlike the inherited scrollTo(x, y).
		smoothScrollTo(x, 0);
	}

	private void fillRow() {
		// Every item view is created anew with no recycled view, and any click listener the
		// adapter set on it is replaced.
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, row);
			item.setOnClickListener(new HorizontalListItemClickListener(this, i));
			row.addView(item);
		}
	}
}
