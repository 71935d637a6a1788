/*
 * Second step after CommunityDataCallback. It stores the fetched hash tags on the activity and
 * hands the same list to the adapter. Each tag whose name equals one of the post's existing tags
 * is marked selected, and the list is then refreshed.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.HashTagData;

import java.util.ArrayList;

final class HashTagDataCallback implements ListCallback<HashTagData> {
	final CommunityDataCallback owner;

	HashTagDataCallback(CommunityDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(ArrayList<HashTagData> data) {
		owner.activity.hashTags = data;
		owner.activity.hashTagAdapter.hashTags = owner.activity.hashTags;
		owner.activity.hashTagListView.setAdapter(owner.activity.hashTagAdapter);

		// This name comparison is case-sensitive. A null or empty contentsHashTags leaves every
		// tag as loaded.
		if (owner.activity.contentsHashTags != null
				&& owner.activity.contentsHashTags.size() > 0) {
			for (HashTagData tagData : owner.activity.hashTags) {
				for (String hashTag : owner.activity.contentsHashTags) {
					if (tagData.getName().equals(hashTag)) {
						tagData.setSelected(true);
					}
				}
			}
		}

		owner.activity.hashTagAdapter.notifyDataSetChanged();
	}
}
