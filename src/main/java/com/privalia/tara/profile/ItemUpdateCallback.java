/*
 * Replaces the adapter's item at the captured position with the fresh feed data returned by a
 * request.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;

final class ItemUpdateCallback implements Callback<CommunityData> {

	final int position;
	final CommunityFragment fragment;

	ItemUpdateCallback(CommunityFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void onResult(CommunityData data) {
		fragment.feedAdapter.updateItem(position, data);
	}
}
