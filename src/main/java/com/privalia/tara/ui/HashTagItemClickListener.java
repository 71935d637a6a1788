/*
 * Toggles a hash tag on click: a selected tag is deselected and reported as removed, and an
 * unselected one is selected and reported as added.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

final class HashTagItemClickListener implements AdapterView.OnItemClickListener {
	final CommunityExportMessageActivity activity;

	HashTagItemClickListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions beyond the hash tag list are ignored.
		if (position < activity.hashTags.size()) {
			// Set first so that HashTagTextWatcher skips its next pass and clears the flag.
			activity.hasHashTagChanges = true;

			if (activity.hashTags.get(position).isSelected()) {
				activity.onSelectHashTag(false, position);
				activity.hashTagRemovedByUser(activity.hashTags.get(position).getName());
			} else {
				activity.onSelectHashTag(true, position);
				activity.hashTagAddedByUser(activity.hashTags.get(position).getName());
			}
		}
	}
}
