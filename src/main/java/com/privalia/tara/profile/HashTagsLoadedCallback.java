/*
 * Appends the server's tags behind the "all" entry only while hashTags holds fewer than 2 entries,
 * so later page loads do not add them again.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

final class HashTagsLoadedCallback implements ListCallback<HashTagData> {
	final CommunityFragment owner;

	HashTagsLoadedCallback(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onLoaded(ArrayList<HashTagData> hashTagList) {
		if ((this.owner.hashTags == null)
				|| (this.owner.hashTags.size() < 2)) {
			this.owner.hashTags.addAll(hashTagList);
			this.owner.hashTagAdapter.notifyDataSetChanged();
		}
		return;
	}
}
