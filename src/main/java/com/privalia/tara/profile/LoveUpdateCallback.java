/*
 * Applies a love-toggle result to the feed at the saved position. The counts are copied from the
 * response, while the chosen flag is inverted locally instead of being read from the response. The
 * adapter is then told to redraw.
 */
package com.privalia.tara.profile;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommunityData;

final class LoveUpdateCallback implements Callback<CommunityData> {

	final int position;
	final FeedActionHandler parent;

	LoveUpdateCallback(FeedActionHandler feedActionHandler, int position) {
		this.parent = feedActionHandler;
		this.position = position;
	}

	@Override
	public final void onResult(CommunityData data) {
		((CommunityData) parent.fragment.feeds.get(position)).setLoveUcount(data.getLoveUcount());
		((CommunityData) parent.fragment.feeds.get(position)).setLoveUcountStr(data.getLoveUcountStr());
		((CommunityData) parent.fragment.feeds.get(position)).setLoveUchoose(!((CommunityData) parent.fragment.feeds
				.get(position)).isLoveUchoose());
		parent.fragment.feedAdapter.notifyDataSetChanged();
	}
}
