/*
 * Sets the hashtag list and the activity's divider view to the same visibility. Both are shown
 * when the result is true and hidden when it is false, so the two always change together.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

final class DividerVisibilityCallback implements Callback<Boolean> {

	final CommunityFragment fragment;

	DividerVisibilityCallback(CommunityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(Boolean visible) {
		if (visible) {
			fragment.hashTagListView.setVisibility(View.VISIBLE);
			fragment.getActivity().findViewById(R.id.divider).setVisibility(View.VISIBLE);
		} else {
			fragment.hashTagListView.setVisibility(View.GONE);
			fragment.getActivity().findViewById(R.id.divider).setVisibility(View.GONE);
		}
	}
}
