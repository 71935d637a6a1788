/*
 * Handles the result of a hide or tag action on a feed row. Once the returned hide count reaches
 * AppPreferences.maxItems, the row is removed. Otherwise, an untagged result updates the row's
 * hidden flag and count. While debugEnabled is set, each result sends the next entry of the
 * fragment's defaultTags, so the list is consumed from front to back.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.util.AppPreferences;

final class HideResultCallback implements Callback<CommunityData> {

	final int position;
	final String debugTag;
	final long hideInput;
	final boolean hidden;
	final CommunityFragment fragment;

	HideResultCallback(CommunityFragment fragment, int position, String debugTag, boolean hidden, long retryTag) {
		this.fragment = fragment;
		this.position = position;
		this.debugTag = debugTag;
		this.hidden = hidden;
		this.hideInput = retryTag;
	}

	@Override
	public final void onResult(CommunityData data) {
		// Checked first, so a row at the limit is removed whatever the tag.
		if (data.getHideCount() >= AppPreferences.maxItems) {
			fragment.feeds.remove(position);
			fragment.feedAdapter.notifyDataSetChanged();
		} else if (debugTag == null) {
			((CommunityData) fragment.feeds.get(position)).setHidden(hidden);
			((CommunityData) fragment.feeds.get(position)).setHideCount(data.getHideCount());
			fragment.feedAdapter.notifyDataSetChanged();
			fragment.measureListHeight();
			if (AppPreferences.debugEnabled && fragment.defaultTags != null && fragment.defaultTags.size() > 0)
				CommunityFragment.sendFeedAction(fragment, hideInput, (String) fragment.defaultTags.get(0), hidden, position);
		} else if (debugTag != null && AppPreferences.debugEnabled && fragment.defaultTags != null
				&& fragment.defaultTags.size() > 0) {
			// Drops the tag that was just sent before sending the next one. For example, with
			// defaultTags [a, b]: the untagged result sends a, a's result removes a and sends b,
			// and b's result removes b and stops.
			fragment.defaultTags.remove(0);
			if (fragment.defaultTags != null && fragment.defaultTags.size() > 0)
				CommunityFragment.sendFeedAction(fragment, hideInput, (String) fragment.defaultTags.get(0), hidden, position);
		} else if (data.getHideCount() >= AppPreferences.maxItems) {
			fragment.feeds.remove(position);
			fragment.feedAdapter.notifyDataSetChanged();
		}
	}
}
