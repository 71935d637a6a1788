/*
 * Maps the pressed row to an item; for a shown item it sets linksDisabled, redraws the rows and
 * opens the copy dialog.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press on a translation offers to copy its text, except on hidden ones.
 */
final class TranslationItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final TranslationActivity activity;

	TranslationItemLongClickListener(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Header rows come first in ListView positions: with one header, position 3 is item 2, and
		// the header itself gives -1, which the check skips.
		int index = position - activity.listView.getHeaderViewsCount();
		if (index >= 0 && index < activity.timelineItems.size() && !activity.timelineItems.get(index).isHideChoose()) {
			activity.adapter.linksDisabled = true;
			activity.adapter.notifyDataSetChanged();
			activity.showCopyDialog(activity.timelineItems.get(index).getContents());
		}
		return true;
	}
}
