/*
 * Handles taps in the tag bar, keeping selectedTags in step with the selected flags in hashTags.
 * Entry 0 is "all": choosing it clears every other choice, while other entries toggle and turn
 * "all" off. Each change resets page to 1 and calls loadFeeds to refetch with the new filter.
 */
package com.privalia.tara.profile;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

final class HashTagItemClickListener implements AdapterView.OnItemClickListener {
	final CommunityFragment owner;

	HashTagItemClickListener(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (position < this.owner.hashTags.size()) {
			// Tapping "all" while it is already selected changes nothing.
			if ((position == 0) && !(this.owner.hashTags.get(0).isSelected())) {
				if (this.owner.selectedTags == null)
					this.owner.selectedTags = new ArrayList<String>();
				else
					this.owner.selectedTags.clear();
				for (HashTagData data : this.owner.hashTags) {
					data.setSelected(false);
				}

				this.owner.hashTags.get(0).setSelected(true);
				this.owner.hashTagAdapter.notifyDataSetChanged();
				this.owner.page = 1;
				this.owner.loadFeeds();
				
			} else {
				if (position > 0) {
					this.owner.hashTags.get(0).setSelected(false);

					if (this.owner.hashTags.get(position).isSelected()) {
						this.owner.hashTags.get(position).setSelected(false);
						this.owner.selectedTags.remove(this.owner.hashTags
								.get(position).getName());
						// Unselecting the last chosen tag falls back to "all": e.g. with [a]
						// selected, tapping a leaves selectedTags empty and "all" selected again.
						if ((this.owner.selectedTags == null)
								|| (this.owner.selectedTags.size() <= 0))
						{
							if (owner.selectedTags == null)
								owner.selectedTags = new ArrayList<String>();
							else
								owner.selectedTags.clear();
							for (HashTagData data : owner.hashTags) {
								data.setSelected(false);
							}

							owner.hashTags.get(0).setSelected(true);
							owner.hashTagAdapter.notifyDataSetChanged();
							owner.page = 1;
							owner.loadFeeds();
							
						} else {
							this.owner.hashTagAdapter.notifyDataSetChanged();
							owner.page = 1;
							owner.loadFeeds();
						}
					} else {
						// Several tags can be chosen at once; each name is added to the filter.
						this.owner.hashTags.get(position).setSelected(true);
						this.owner.selectedTags.add(this.owner.hashTags.get(
								position).getName());
						owner.hashTagAdapter.notifyDataSetChanged();
						owner.page = 1;
						owner.loadFeeds();
						
					}
				}
			}
		}
	}
}
