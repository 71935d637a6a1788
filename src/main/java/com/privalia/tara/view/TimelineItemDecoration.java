/*
 * Gives every item the same offsets, chosen only by the type passed in, whatever the item's
 * position.
 */
package com.privalia.tara.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between timeline items: types 0 and 1 are lists, with space below each row; 2 and 3 are
 * grids, with space on every side.
 */
public class TimelineItemDecoration extends RecyclerView.ItemDecoration {

	private final int spacing;
	private final int type;

	public TimelineItemDecoration(int spacing, int type) {
		this.spacing = spacing;
		this.type = type;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (type == 0 || type == 1) {
			outRect.set(0, 0, 0, spacing);
		} else {
			// Every type other than 0 and 1 takes this branch: neighbouring grid items end up 2 ×
			// spacing apart, while the outer edges get spacing once.
			outRect.set(spacing, spacing, spacing, spacing);
		}
	}
}
